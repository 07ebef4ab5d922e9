/*
 * Shows the signed-in user's invoice applications as a paged list that supports pull-to-refresh
 * and load-more, and opens a detail screen when a row is tapped. The refresh layout's callbacks
 * set the shared page counter and call getInvoiceRecord. That method posts the page number and
 * either replaces the list, appends to it, or shows the empty or error state. An
 * InvoiceRecordUpdateEvent from EventBus reloads the list. The activity is registered with
 * EventBus in initView and unregistered in onDestroy.
 */
package com.lorveto.app.ui.me.invoice

import android.graphics.Typeface
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.absoluteSize
import com.itxca.spannablex.span
import com.itxca.spannablex.spannable
import com.itxca.spannablex.style
import com.itxca.spannablex.utils.dp
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityInvoiceRecordBinding
import com.lorveto.app.databinding.ItemInvoiceRecordBinding
import com.lorveto.app.event.InvoiceRecordUpdateEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.InvoiceRecord
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class InvoiceRecordActivity: BaseActivity<ActivityInvoiceRecordBinding>() {

    /**
     * Next page to request, starting at 1; it is changed before each fetch and rolled back when a
     * later page fails.
     */
    private var page = 1

    override fun getViewBinding() = ActivityInvoiceRecordBinding.inflate(layoutInflater)

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when it is not already registered.
        EventBus.getDefault().run { if (!isRegistered(this@InvoiceRecordActivity)) register(this@InvoiceRecordActivity) }

        binding.rvInvoiceRecord.linear().dividerSpace(10.dp).setup {
          addType<InvoiceRecord>(R.layout.item_invoice_record)
          // Passes the tapped record's id as recordId so the detail screen can load that record.
          onClick(R.id.cl_root) {
              val bean = getModel<InvoiceRecord>()
              TheRouter
                  .build("zyy/invoice_record/detail")
                  .withString("recordId",bean.id)
                  .navigation(context)

          }
          onBind {
              val binding = getBinding<ItemInvoiceRecordBinding>()
              val bean = getModel<InvoiceRecord>()
              binding.tvDataTime.setText(TimeUtils.millis2String(bean.apply_time))
              binding.tvTitle.setText(bean.invoice_header)
              // A record with is_invoice() equal to 1 gets the issued label in grey; any other
              // value gets the applied label in a red tone.
              if (bean.is_invoice() == 1) {
                  binding.tvStatus.setText("已开票")
                  binding.tvStatus.setTextColor(ColorUtils.getColor(R.color.c999999))
              }else{
                  binding.tvStatus.setText("已申请")
                  binding.tvStatus.setTextColor(ColorUtils.getColor(R.color.cec7a8a))
              }

              // Draws the currency sign at 10 and the bold amount at 12, so the number stands out.
              binding.tvMoney.setText(spannable {
                  span("￥") { absoluteSize(10) }
                  span("${bean.invoice_amount}") { absoluteSize(12);style(Typeface.BOLD) }
              })



          }

        }

        binding.refreshLayout
            .onRefresh {
                page = 1
                getInvoiceRecord()
            }
            .onLoadMore {
                // The page is raised before the request, so getInvoiceRecord asks for the next
                // page.
                page++
                getInvoiceRecord()
            }
            .showLoading()
    }

    override fun onDestroy() {
        EventBus.getDefault().run { if (isRegistered(this@InvoiceRecordActivity)) unregister(this@InvoiceRecordActivity) }
        super.onDestroy()
    }

    private fun getInvoiceRecord() {
        lifecycleScope.launch {
            RxHttp.postJson("api/auth/invoice/record/list")
                .add("page",page)
                .toAwait<HttpResult<PageResult<InvoiceRecord>>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()) {
                        // Page 1 replaces all rows. Later pages append to the rows already shown.
                        if (page == 1) {
                            if (it.data.rows.isNullOrEmpty()) {
                                binding.refreshLayout.showEmpty()
                            }else{
                                binding.refreshLayout.showContent()
                                binding.rvInvoiceRecord.setModels(it.data.rows)
                            }
                        }else{
                            binding.refreshLayout.showContent()
                            binding.rvInvoiceRecord.addModels(it.data.rows)

                        }

                        // Turns off load-more once the server's page reaches its total, e.g.
                        // pageNum 3 with totalPage 3 stops further loading.
                        binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)

                    }else{
                        showMessage(it.msg)
                        // Undoes the earlier increment so that the next load-more asks for the
                        // same page again.
                        if (page > 1) page--
                        binding.refreshLayout.showError()
                    }

                }
                .onFailure { showMessage(it.getErrorMsg());if (page > 1) page--;binding.refreshLayout.showError() }
        }
    }

    @Subscribe
    fun onInvoiceRecordUpdateEvent(event: InvoiceRecordUpdateEvent){
        // Asks the refresh layout to refresh, which reloads the list after a record has changed.
        binding.refreshLayout.refresh()
    }

}
