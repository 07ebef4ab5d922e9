/*
 * Shows a paged list of invoice titles loaded from a JSON POST endpoint, and lets the user open a
 * title, pick one to return to the caller, or start a new one. initView registers with EventBus
 * and sets up the list adapter and the refresh layout. Refresh and load-more both change the
 * shared page counter and then call getInvoiceTitleList, which replaces or appends rows depending
 * on that counter. An InvoiceTitleUpdateEvent triggers a refresh, and onDestroy removes the
 * registration made in initView.
 */
package com.lorveto.app.ui.me.invoice

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.utils.getDp
import com.lxj.xpopup.XPopup
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityInvoiceTitleBinding
import com.lorveto.app.databinding.ItemInvoiceTitleBinding
import com.lorveto.app.event.InvoiceTitleUpdateEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.InvoiceTitle
import com.lorveto.app.ui.common.CommonConfirmCallback
import com.lorveto.app.ui.common.CommonConfirmPopup
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class InvoiceTitleActivity : BaseActivity<ActivityInvoiceTitleBinding>() {

    /**
     * Page to request next, starting at 1. Refresh resets it to 1, load-more increments it before
     * the request, and a failed load-more rolls it back.
     */
    private var page = 1

    /**
     * Only true switches row clicks into select mode; null and false both open the detail screen.
     */
    @Autowired(name = "isSelect", description = "是否选择")
    @JvmField
    var isSelect: Boolean? = null

    override fun getViewBinding() = ActivityInvoiceTitleBinding.inflate(layoutInflater)

    override fun initView() {
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Debouncing drops rapid repeat taps, so one burst opens only one edit screen.
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            TheRouter.build("zyy/invoice_title/edit")
                .navigation(this)
        }
        binding.rvInvoiceTitle.linear().dividerSpace(10.getDp()).setup {
            addType<InvoiceTitle>(R.layout.item_invoice_title)
            onClick(R.id.cl_root) {
                val invoiceTitle = getModel<InvoiceTitle>()
                // In select mode, hand the chosen title id back to the caller
                if (isSelect == true) {
                    val intent = Intent()
                    // The caller must read the chosen id under the key "titleId".
                    intent.putExtra("titleId", invoiceTitle.id)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    TheRouter.build("zyy/invoice_title/detail")
                        .withString("titleId", invoiceTitle.id)
                        .navigation(this@InvoiceTitleActivity)
                }
            }
            onClick(R.id.tv_delete) {
                val binding = getBinding<ItemInvoiceTitleBinding>()
                // Closes the row's swipe menu first, so it is not left open behind the confirm
                // popup.
                binding.swipe.quickClose()
                confirmDeleteInvoiceTitle()
            }
            onBind {
                val invoiceTitle = getModel<InvoiceTitle>()
                val binding = getBinding<ItemInvoiceTitleBinding>()
                binding.tvTitle.text = invoiceTitle.invoice_name
                // Only the value 1 marks the default title; any other value hides the label.
                if (invoiceTitle.is_default == 1){
                    binding.tvDefaultLabel.visibility = View.VISIBLE
                }else{
                    binding.tvDefaultLabel.visibility = View.GONE
                }
                // A null or empty tax code hides the whole tax line instead of showing an empty
                // prefix.
                if (invoiceTitle.tax_code.isNullOrEmpty()){
                    binding.tvTaxCode.visibility = View.GONE
                }else{
                    binding.tvTaxCode.visibility = View.VISIBLE
                    binding.tvTaxCode.text = "税号:  ${invoiceTitle.tax_code}"
                }
            }
        }
        binding.refreshLayout
            .onRefresh {
                page = 1
                getInvoiceTitleList()
            }
            .onLoadMore {
                page++
                getInvoiceTitleList()
            }
            .showLoading()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private fun getInvoiceTitleList() {
        lifecycleScope.launch {
            RxHttp.postJson("api/auth/invoice/title/list")
                .add("page", page)
                .toAwait<HttpResult<PageResult<InvoiceTitle>>>()
                .awaitResult { result ->
                    if (result.isOk) {
                        // Page 1 replaces the whole list so stale rows are dropped on refresh;
                        // later pages are appended.
                        if (page == 1) {
                            // An empty first page shows the empty state and leaves the old models
                            // in place.
                            if (result.data.rows.isNullOrEmpty()) {
                                binding.refreshLayout.showEmpty()
                            } else {
                                binding.refreshLayout.showContent()
                                binding.rvInvoiceTitle.setModels(result.data.rows)
                            }
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvInvoiceTitle.addModels(result.data.rows)
                        }
                        // For example, pageNum 3 with totalPage 3 marks no more data and stops
                        // load-more, while pageNum 2 of 3 keeps it enabled.
                        binding.refreshLayout.setNoMoreData(result.data.pageNum >= result.data.totalPage)
                    } else {
                        showMessage(result.msg)
                        // Undoes the onLoadMore increment so a retry asks for the same page; page
                        // 1 is never decremented.
                        if (page > 1) page--
                        binding.refreshLayout.showError()
                    }
                }
                .onFailure {
                    // Transport failures are handled the same way as a server error.
                    showMessage(it.getErrorMsg())
                    if (page > 1) page--
                    binding.refreshLayout.showError()
                }
        }
    }

    private fun confirmDeleteInvoiceTitle(){
        XPopup.Builder(this)
            .asCustom(CommonConfirmPopup(this, content = "确定要删除发票抬头吗?", callback = object : CommonConfirmCallback{
                override fun onYes() {

                }
            }))
            .show()
    }

    @Subscribe()
    fun onInvoiceTitleUpdateEvent(event: InvoiceTitleUpdateEvent) {
        // Refreshing resets page to 1 and reloads, so edits made on other screens appear here.
        binding.refreshLayout.refresh()
    }
}
