/*
 * Builds an invoice centre screen that, on each refresh, fetches the first five invoice records
 * and the default invoice title in parallel, then fills a record list and either a title card or a
 * no-title placeholder. Taps on rows, the title card and the buttons open other screens through
 * TheRouter paths, passing a record or title id. defaultInvoiceTitleId is the state shared between
 * loading and clicks: getData sets it, and onClick reads it before opening title detail or order
 * picking. EventBus update events for records or titles trigger a refresh, so the activity
 * registers in initView and unregisters in onDestroy.
 */
package com.lorveto.app.ui.me.invoice

import android.graphics.Typeface
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.spannable
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityInvoiceCenterBinding
import com.lorveto.app.databinding.ItemInvoiceRecordBinding
import com.lorveto.app.event.InvoiceRecordUpdateEvent
import com.lorveto.app.event.InvoiceTitleUpdateEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.InvoiceRecord
import com.lorveto.app.http.res.InvoiceTitle
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.async
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Description：发票中心
 */
class InvoiceCenterActivity : BaseActivity<ActivityInvoiceCenterBinding>(), View.OnClickListener {
    /**
     * Id of the default title from the last load that returned one, and null before that; the
     * confirm button and the title card both check it before navigating.
     */
    private var defaultInvoiceTitleId: String? = null

    override fun getViewBinding(): ActivityInvoiceCenterBinding {
        return ActivityInvoiceCenterBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // EventBus throws if a subscriber registers twice, so registration is skipped when it has
        // already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // One debounced listener serves all five views, and onClick tells them apart by view id,
        // so any view added here also needs a branch there.
        ClickUtils.applySingleDebouncing(
            arrayOf<View?>(
                binding.tvViewAllRecord,
                binding.tvViewAllTitle,
                binding.layoutInvoiceTitle.clRoot,
                binding.tvSetTitle,
                binding.tvYes
            ), this
        )

        // Each row is separated by a light one-unit divider, and tapping a row opens the record
        // detail route with that row's id.
        binding.rvInvoiceRecord.linear().divider {
            setColorRes(R.color.cf4f4f4)
            setDivider(1, true)
        }.setup {
            addType<InvoiceRecord>(R.layout.item_invoice_record)
            onClick(R.id.cl_root) {
                getModel<InvoiceRecord>().apply {
                    TheRouter.build("zyy/invoice_record/detail").let {
                        it.withString("recordId", this.id)
                        it.navigation(context)
                    }
                }
            }
            onBind {
                val model = getModel<InvoiceRecord>()
                val viewBinding = getBinding<ItemInvoiceRecordBinding>()
                // apply_time is read as epoch milliseconds and formatted with the utility's
                // default pattern.
                viewBinding.tvDataTime.text = TimeUtils.millis2String(model.apply_time)
                viewBinding.tvTitle.text = model.invoice_header
                // Only is_invoice == 1 gets the grey label; any other value, including 0 or
                // unknown codes, gets the other label in the accent colour.
                if (model.is_invoice == 1) {
                    viewBinding.tvStatus.text = "已开票"
                    viewBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.c999999))
                } else {
                    viewBinding.tvStatus.text = "已申请"
                    viewBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.cec7a8a))
                }
                // The currency sign is drawn at size 10 and the amount's toString at size 12 in
                // bold, so an amount of 100 shows the sign followed by a larger bold "100".
                viewBinding.tvMoney.text = spannable {
                    span("￥") {
                        absoluteSize(10)
                    }
                    span(model.invoice_amount.toString()) {
                        absoluteSize(12)
                        style(Typeface.BOLD)
                    }
                }
            }
        }
        // The title card stays visible but cannot be swiped; getData later shows it or swaps it
        // for the placeholder.
        binding.layoutInvoiceTitle.root.setSwipeEnable(false)
        binding.layoutInvoiceTitle.root.visibility = View.VISIBLE
        // Every pull-to-refresh and every programmatic refresh runs getData again.
        binding.refreshLayout.onRefresh {
            getData()
        }.showLoading()
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from touching the binding of a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_view_all_record -> {
                TheRouter.build("zyy/invoice_record").let {
                    it.navigation(this)
                }
            }

            R.id.tv_view_all_title, R.id.tv_set_title -> {
                TheRouter.build("zyy/invoice_title").let {
                    it.navigation(this)
                }
            }

            R.id.tv_yes -> {
                // Order picking needs a title id, so without one only a prompt is shown and no
                // navigation happens.
                if (defaultInvoiceTitleId.isNullOrEmpty()) {
                    showMessage("您还有添加发票抬头，请先添加")
                } else {
                    TheRouter.build("zyy/invoice_pick_order").let {
                        it.withString("titleId", defaultInvoiceTitleId)
                        it.navigation(this)
                    }
                }
            }

            // This id belongs to the title card wired in initView; list rows that share the id are
            // handled by the adapter's own onClick, not by this listener.
            R.id.cl_root -> {
                if (defaultInvoiceTitleId.isNullOrEmpty()) {
                    return
                }
                TheRouter.build("zyy/invoice_title/detail").let {
                    it.withString("titleId", defaultInvoiceTitleId)
                    it.navigation(this)
                }
            }
        }
    }

    private fun getData() {
        // supervisorScope keeps one failed request from cancelling the other; a failure instead
        // surfaces when that request is awaited and ends in the catch block.
        lifecycleScope.launch { supervisorScope {
            // Both requests run in parallel; the page is shown only when both succeed
            val invoiceRecordDeferred = getInvoiceRecord(this)
            val invoiceTitleDeferred = getInvoiceTitle(this)
            try {
                // The records are awaited first, so if that call throws, the catch block runs
                // without waiting on the title result.
                val invoiceRecordResult = invoiceRecordDeferred.await()
                val invoiceTitleResult = invoiceTitleDeferred.await()
                // The outer refresh layout shows content whenever both calls succeed, and the
                // inner state layout then chooses between the empty view and the list.
                if (invoiceRecordResult.isOk && invoiceTitleResult.isOk) {
                    binding.refreshLayout.showContent()
                    if (invoiceRecordResult.data.rows.isNullOrEmpty()) {
                        binding.stateLayout.showEmpty()
                    } else {
                        binding.stateLayout.showContent()
                        binding.rvInvoiceRecord.setModels(invoiceRecordResult.data.rows)
                    }
                    // Null data means there is no default title, so the card is hidden and the
                    // placeholder with its set-title button is shown.
                    invoiceTitleResult.data?.let {
                        defaultInvoiceTitleId = it.id
                        binding.clNoInvoiceTitle.visibility = View.GONE
                        binding.layoutInvoiceTitle.root.isVisible = true
                        binding.layoutInvoiceTitle.tvTitle.text = it.invoice_name
                        binding.layoutInvoiceTitle.tvDefaultLabel.visibility =
                            if (it.is_default == 1) View.VISIBLE else View.GONE
                        // The tax line appears only for a non-null, non-empty code.
                        if (it.tax_code.isNullOrEmpty().not()) {
                            binding.layoutInvoiceTitle.tvTaxCode.isVisible = true
                            binding.layoutInvoiceTitle.tvTaxCode.text = "税号:  " + it.tax_code
                        } else {
                            binding.layoutInvoiceTitle.tvTaxCode.isVisible = false
                        }
                    } ?: let {
                        binding.layoutInvoiceTitle.root.visibility = View.GONE
                        binding.clNoInvoiceTitle.visibility = View.VISIBLE
                    }
                } else {
                    // The message comes from the first failing result, checked in order; if both
                    // fail, the records' message is shown.
                    showMessage(
                        if (invoiceRecordResult.isOk) {
                            invoiceTitleResult.msg
                        } else {
                            invoiceRecordResult.msg
                        }
                    )
                    binding.refreshLayout.showError()
                }
            } catch (e: Throwable) {
                // Network or parsing exceptions rethrown by await land here and get the same error
                // state as a failed result.
                showMessage(e.getErrorMsg())
                binding.refreshLayout.showError()
            }
        } }
    }

    private suspend fun getInvoiceRecord(coroutineScope: CoroutineScope): Deferred<HttpResult<PageResult<InvoiceRecord>>> {
        // The request always asks for page 1 with 5 rows, a preview only; the full record list is
        // reached through tv_view_all_record.
        return RxHttp.postJson("api/auth/invoice/record/list")
            .add("page", 1)
            .add("rows", 5)
            .toAwait<HttpResult<PageResult<InvoiceRecord>>>()
            .async(coroutineScope)
    }

    private suspend fun getInvoiceTitle(coroutineScope: CoroutineScope): Deferred<HttpResult<InvoiceTitle?>> {
        // The result type is nullable because the default-title response may carry no title, and
        // getData handles that case.
        return RxHttp.get("api/auth/invoice/title/select/default")
            .toAwait<HttpResult<InvoiceTitle?>>()
            .async(coroutineScope)
    }

    /**
     * Reruns both requests through the refresh handler so the preview list picks up the changed
     * records.
     */
    @Subscribe
    fun onInvoiceRecordUpdateEvent(event: InvoiceRecordUpdateEvent) {
        binding.refreshLayout.refresh()
    }

    @Subscribe
    fun onInvoiceTitleUpdateEvent(event: InvoiceTitleUpdateEvent) {
        binding.refreshLayout.refresh()
    }
}
