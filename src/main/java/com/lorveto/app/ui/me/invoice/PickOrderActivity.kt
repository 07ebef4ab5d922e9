/*
 * Lists the user's orders that can be invoiced, one page at a time, and lets the user pick a
 * single order to send to the invoice application screen. The refresh layout's refresh and
 * load-more callbacks set the shared page counter and call getOrderList, which replaces or appends
 * the list's models based on that counter. Selection is kept in each WaitInvoiceOrder's isSelected
 * flag, which the apply button, item binding and payload binding all read. An
 * InvoiceRecordUpdateEvent triggers a refresh, and the EventBus registration made in initView is
 * undone in onDestroy.
 */
package com.lorveto.app.ui.me.invoice

import android.graphics.Typeface
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.addModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.spannable
import com.itxca.spannablex.utils.dp
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityPickOrderBinding
import com.lorveto.app.databinding.ItemInvoiceApplicationPickOrderBinding
import com.lorveto.app.databinding.ItemWaitApplyInvoiceOrderProductBinding
import com.lorveto.app.event.InvoiceRecordUpdateEvent
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.res.OrderItem
import com.lorveto.app.http.res.WaitInvoiceOrder
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 选择可开发票订单
 */
class PickOrderActivity : BaseActivity<ActivityPickOrderBinding>() {

    /**
     * Filled by TheRouter from the "titleId" extra and passed unchanged to the application screen,
     * so it may be null.
     */
    @JvmField
    @Autowired(name = "titleId")
    var titleId: String? = null

    override fun getViewBinding() = ActivityPickOrderBinding.inflate(layoutInflater)

    /**
     * The 1-based page to request, shared by the refresh callbacks and getOrderList. A failed
     * later page decrements it, so the next load-more asks for the same page again.
     */
    private var page = 1

    override fun initView() {
        // EventBus throws if a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ClickUtils.applySingleDebouncing(binding.tvApply) {
            // The click handler keeps at most one order selected, so the first selected model is
            // the only one.
            val order = binding.rvOrder.models?.find {
                it is WaitInvoiceOrder && it.isSelected
            } as WaitInvoiceOrder?
            if (order == null) {
                showMessage("请选择订单")
            } else {
                // The order's invoice_balance is sent as the amount to invoice.
                TheRouter.build("zyy/invoice_application").withString("titleId", titleId)
                    .withString("orderId", order.id)
                    .withFloat("invoiceMoney", order.invoice_balance)
                    .withString("invoiceContent", order.invoice_content)
                    .navigation(this)
            }
        }
        binding.rvOrder.linear().dividerSpace(10.dp).setup {
            addType<WaitInvoiceOrder>(R.layout.item_invoice_application_pick_order)
            // Tapping the selected row clears it and sends the "selected" payload, so only its
            // check icon is redrawn. Tapping another row first clears every flag, because the
            // previously selected position is not tracked, and then rebinds all rows.
            onClick(R.id.ll_root) {
                val model = getModel<WaitInvoiceOrder>()
                if (model.isSelected) {
                    model.isSelected = false
                    notifyItemChanged(modelPosition, "selected")
                } else {
                    models?.forEach {
                        if (it is WaitInvoiceOrder) {
                            it.isSelected = false
                        }
                    }
                    model.isSelected = true
                    notifyDataSetChanged()
                }
            }
            // onCreate runs once per view holder, so the nested horizontal product list is set up
            // once and onBind only swaps its models.
            onCreate {
                getItemBinding<ItemInvoiceApplicationPickOrderBinding>().rvProduct.linear(RecyclerView.HORIZONTAL)
                    .dividerSpace(10.dp).setup {
                        addType<OrderItem>(R.layout.item_wait_apply_invoice_order_product)
                        onBind {
                            val model = getModel<OrderItem>()
                            getItemBinding<ItemWaitApplyInvoiceOrderProductBinding>().apply {
                                ivProductCover.setImageURI(model.product_main_img)
                                tvProductName.text = model.product_name
                                tvCount.text = "x" + model.product_num
                            }
                        }
                    }

            }
            onBind {
                getItemBinding<ItemInvoiceApplicationPickOrderBinding>().apply {
                    val model = getModel<WaitInvoiceOrder>()
                    tvStoreName.text = model.seller_name
                    // use_time is read as epoch milliseconds and shown in TimeUtils' default
                    // pattern.
                    tvOrderTime.text = "消费时间 ${TimeUtils.millis2String(model.use_time)}"
                    // Builds the amount as a small currency sign followed by a larger bold number,
                    // for example "￥" at size 10 and then "25.5" at size 12.
                    tvOrderMoney.text = this@onBind.spannable {
                        "￥".span { absoluteSize(10) }
                        model.settle_amount.toString().span {
                            absoluteSize(12)
                            style(Typeface.BOLD)
                        }
                    }
                    rvProduct.setModels(model.items)
                    ivStoreCheck.setImageResource(if (model.isSelected) R.drawable.icon_checked else R.drawable.icon_unchecked)
                }
            }
            // Only the "selected" payload is handled. Any other partial rebind leaves the row
            // unchanged.
            onPayload {
                if (it.firstOrNull() == "selected") {
                    getItemBinding<ItemInvoiceApplicationPickOrderBinding>().apply {
                        val model = getModel<WaitInvoiceOrder>()
                        ivStoreCheck.setImageResource(if (model.isSelected) R.drawable.icon_checked else R.drawable.icon_unchecked)
                    }
                }
            }
        }
        binding.refreshLayout.onRefresh {
            page = 1
            getOrderList()
        }.onLoadMore {
            page += 1
            getOrderList()
        }.showLoading()
    }

    @Subscribe
    fun onInvoiceRecordUpdateEvent(event: InvoiceRecordUpdateEvent) {
        // Reloads from page one after invoice records change.
        binding.refreshLayout.refresh()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private fun getOrderList() {
        lifecycleScope.launch {
            RxHttp.postJson("api/auth/invoice/order/list")
                .add("page", page)
                .toAwait<HttpResult<PageResult<WaitInvoiceOrder>>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()) {
                        // Page 1 replaces all models, or shows the empty state when rows are null
                        // or empty. Later pages append their rows to the end of the list.
                        when (page) {
                            1 -> {
                                if (!it.data.rows.isNullOrEmpty()) {
                                    binding.refreshLayout.showContent()
                                    binding.rvOrder.setModels(it.data.rows)
                                } else {
                                    binding.refreshLayout.showEmpty()
                                }
                            }

                            else -> {
                                binding.refreshLayout.showContent()
                                binding.rvOrder.addModels(it.data.rows)
                            }
                        }
                        // Load-more stops once the returned page reaches the total. For example,
                        // pageNum 3 with totalPage 3 sets no-more-data.
                        binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                    } else {
                        showMessage(it.msg)
                        // Undoes the increment from onLoadMore so the failed page can be retried.
                        // Page 1 is never decremented.
                        if (page > 1) page -= 1
                        binding.refreshLayout.showError()
                    }
                }
                .onFailure {
                    // A network or parsing failure is handled the same way as a server-side error.
                    showMessage(it.getErrorMsg())
                    if (page > 1) page -= 1
                    binding.refreshLayout.showError()
                }
        }
    }
}
