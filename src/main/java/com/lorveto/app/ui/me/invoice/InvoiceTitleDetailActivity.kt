/*
 * Shows one invoice title, fetched by its id, in either a company layout or a personal layout.
 * initView registers with EventBus, routes debounced taps on the copy and edit buttons to onClick,
 * and sets the detail request as the state layout's refresh callback before showing loading. A
 * result that is ok fills the views in disposeResult and shows content. A failure or a result that
 * is not ok shows a message and the error state. An update event for the same id calls refresh on
 * that state layout.
 */
package com.lorveto.app.ui.me.invoice

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityInvoiceTitleDetailBinding
import com.lorveto.app.event.InvoiceTitleUpdateEvent
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.res.InvoiceTitle
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class InvoiceTitleDetailActivity : BaseActivity<ActivityInvoiceTitleDetailBinding>(),
    View.OnClickListener {

    /**
     * Filled by the router's injection object from the navigation value named titleId. It is also
     * the id sent in the query, passed to the edit screen, and compared against update events.
     */
    @Autowired(name = "titleId", description = "发票抬头ID")
    @JvmField
    var titleId: String? = null

    override fun getViewBinding(): ActivityInvoiceTitleDetailBinding {
        return ActivityInvoiceTitleDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // EventBus throws when an object registers twice, so the check lets initView run more than
        // once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Debouncing drops rapid repeat taps, so one tap cannot open the edit screen twice.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.tvCopyPersonalName,
                binding.tvCopyPersonalTaxCode,
                binding.tvCopyCompanyName,
                binding.tvCopyCompanyTaxCode,

                binding.tvYes
            ), this
        )
        binding.stateLayout
            .onRefresh {
                getInvoiceTitleDetail()
            }
            .showLoading()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no event reaches an activity that is being torn
        // down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_yes -> {
                TheRouter.build("zyy/invoice_title/edit")
                    .withString("titleId", titleId)
                    .navigation(this)
            }

            // Copies the text the view currently shows, so the result is whatever disposeResult
            // last wrote there.
            R.id.tv_copy_personal_name -> {
                ClipboardUtils.copyText(binding.tvPersonalName.text)
                showMessage("已复制")
            }

            R.id.tv_copy_personal_tax_code -> {
                ClipboardUtils.copyText(binding.tvPersonalTaxCode.text)
                showMessage("已复制")
            }

            R.id.tv_copy_company_name -> {
                ClipboardUtils.copyText(binding.tvCompanyName.text)
                showMessage("已复制")
            }

            R.id.tv_copy_company_tax_code -> {
                ClipboardUtils.copyText(binding.tvCompanyTaxCode.text)
                showMessage("已复制")
            }
        }
    }

    private fun getInvoiceTitleDetail() {
        // lifecycleScope cancels the request if the activity is destroyed before the response
        // arrives.
        lifecycleScope.launch {
            RxHttp.get("api/auth/invoice/title/detail")
                .addQuery("id", titleId)
                .toAwait<HttpResult<InvoiceTitle>>()
                .awaitResult()
                .onSuccess {
                    // A reply can fail two ways: the server returns a result that is not ok, with
                    // its own message, or the call throws. Both end in the error state, from which
                    // the layout can refresh again.
                    if (it.isOk()) {
                        disposeResult(it.data)
                        binding.stateLayout.showContent()
                    } else {
                        showMessage(it.msg)
                        binding.stateLayout.showError()
                    }
                }.onFailure {
                    showMessage(it.getErrorMsg())
                    binding.stateLayout.showError()
                }
        }
    }

    private fun disposeResult(data: InvoiceTitle) {
        // The value 3170 selects the company layout. Every other value falls through to the
        // personal layout.
        if (data.header_type == 3170) {
            binding.clPersonalName.visibility = View.GONE
            binding.clPersonalTaxCode.visibility = View.GONE

            binding.clCompanyName.visibility = View.VISIBLE
            binding.clCompanyTaxCode.visibility = View.VISIBLE
            binding.tvCompanyName.text = data.invoice_name
            binding.tvCompanyTaxCode.text = data.tax_code
            // Each optional company row is hidden when its value is null or empty. For example, an
            // addr of "" sets clAddress to GONE instead of showing a blank row.
            if (data.addr.isNullOrEmpty()) {
                binding.clAddress.visibility = View.GONE
            } else {
                binding.clAddress.visibility = View.VISIBLE
                binding.tvCompanyAddress.text = data.addr
            }
            if (data.tel.isNullOrEmpty()) {
                binding.clPhone.visibility = View.GONE
            } else {
                binding.clPhone.visibility = View.VISIBLE
                binding.tvCompanyPhone.text = data.tel
            }
            if (data.bank.isNullOrEmpty()) {
                binding.clBank.visibility = View.GONE
            } else {
                binding.clBank.visibility = View.VISIBLE
                binding.tvCompanyBank.text = data.bank
            }
            if (data.bank_account.isNullOrEmpty()) {
                binding.clBankCode.visibility = View.GONE
            } else {
                binding.clBankCode.visibility = View.VISIBLE
                binding.tvCompanyBankNo.text = data.bank_account
            }
        } else {
            // Every company row is set to GONE here because a refresh may switch the type, leaving
            // rows visible from the earlier layout.
            binding.clPersonalName.visibility = View.VISIBLE
            binding.tvPersonalName.text = data.invoice_name
            if (data.tax_code.isNullOrEmpty()) {
                binding.clPersonalTaxCode.visibility = View.GONE
            } else {
                binding.clPersonalTaxCode.visibility = View.VISIBLE
                binding.tvPersonalTaxCode.text = data.tax_code
            }

            binding.clCompanyName.visibility = View.GONE
            binding.clCompanyTaxCode.visibility = View.GONE

            binding.clAddress.visibility = View.GONE
            binding.clPhone.visibility = View.GONE
            binding.clBank.visibility = View.GONE
            binding.clBankCode.visibility = View.GONE
        }
    }

    @Subscribe
    fun onInvoiceTitleUpdateEvent(event: InvoiceTitleUpdateEvent) {
        // Events for other titles are ignored. When both ids are null, they compare equal and
        // still trigger a refresh.
        if (event.titleId == titleId) {
            binding.stateLayout.refresh()
        }
    }
}
