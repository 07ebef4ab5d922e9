/*
 * A fragment that shows one paged list of orders, filtered by `type` (sent as the status filter)
 * and optional search text. The refresh layout drives all loading: a refresh resets `page` to 1
 * and a load-more increments it, then `getOrderList` either replaces or appends rows and rolls
 * `page` back when a later page fails. Each row's two buttons act on the order's status by
 * navigating, opening confirm popups, or cancelling and deleting through HTTP. EventBus events for
 * search, update and submit trigger a reload or a local row removal, so registration in `initView`
 * must be matched by the unregister in `onDestroy`.
 */
package com.lorveto.app.ui.order

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.getBindingAdapter
import com.drake.brv.utils.getModels
import com.drake.brv.utils.getMutable
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.spannable
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.FragmentOrderListBinding
import com.lorveto.app.databinding.ItemOrderBinding
import com.lorveto.app.event.OrderSearchEvent
import com.lorveto.app.event.OrderSubmitSuccessEvent
import com.lorveto.app.event.OrderUpdateEvent
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.res.Order
import com.lorveto.app.ui.common.CommonConfirmCallback
import com.lorveto.app.ui.common.CommonConfirmPopup
import com.lorveto.baselib.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.wrapper.param.RxHttp

class OrderListFragment : BaseFragment<FragmentOrderListBinding>() {

    /**
     * Stays null until the first search event. It is sent as `search_text` on every page request,
     * so a search filters all later loads, including load-more.
     */
    private var searchKey: String? = null

    /**
     * Public status filter sent as `status` in the list request. The value 0 gets special handling
     * on cancel, update and submit, where it keeps or reloads rows instead of removing them.
     */
    @JvmField
    var type = 0

    /**
     * One-based page number shared by the refresh, load-more and response handlers. The value 1
     * means the result replaces the list, and any higher value means it is appended.
     */
    private var page = 1

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentOrderListBinding.inflate(inflater)

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // `initView` from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // One row type bound to `item_order`, with 10dp converted to pixels as the gap between
        // rows. The click handlers read the row's `Order` at click time.
        binding.rvOrder.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<Order>(R.layout.item_order)

            onClick(R.id.cl_product) {
                getModel<Order>().run {
                    TheRouter
                        .build("zyy/order/detail")
                        .withString("orderId", this.id)
                        .navigation(context)
                }
            }
            onClick(R.id.tv_button_1) {
                getModel<Order>().run {
                    // Statuses other than 100 to 104 make the first button do nothing.
                    when (this.status) {
                        100, 104 -> {
                            TheRouter
                                .build("zyy/order/submit")
                                .withString("orderId", this.id)
                                .withInt("buyNow", 1)
                                .navigation(context)
                        }

                        101 -> {
                            TheRouter
                                .build("zyy/order/pay")
                                .withString("orderId", this.id)
                                .withBoolean("mergeOrder", this.merge_order)
                                .navigation(context)
                        }

                        102 -> {
                            TheRouter
                                .build("zyy/order/detail")
                                .withString("orderId", this.id)
                                .navigation(context)
                        }

                        103 -> {
                            showCanCommentProduct(this.id)
                        }
                    }
                }

            }
            onClick(R.id.tv_button_2) {
                getModel<Order>().run {
                    when (this.status) {
                        100, 103, 104 -> {
                            confirmDeleteOrder(this)
                        }

                        101 -> {
                            // The adapter position is captured now and used only after the cancel
                            // request returns, to update or remove that row.
                            confirmCancelOrder(modelPosition, this)
                        }

                        102 -> {
                            confirmApplyReturnMoney(this)
                        }
                    }
                }

            }

            onBind {
                getBinding<ItemOrderBinding>().run {
                    getModel<Order>().run {
                        tvStoreName.text = this.seller_name

                        // Only the first item of a multi-item order is shown. An order with no
                        // items leaves these three views unchanged.
                        this.items.firstOrNull()?.let {
                            ivProductCover.setImageURI(it.product_main_img)
                            tvProductName.text = it.product_name
                            tvCount.text = "x${it.product_num}"
                        }

                        // Builds the price as a small currency sign (size 10) followed by the bold
                        // settle amount (size 12).
                        tvPrice.text = this@onBind.spannable {
                            span("￥") {
                                absoluteSize(10, true)
                            }
                            span("${this@run.settle_amount}") {
                                absoluteSize(12, true)
                                style(Typeface.BOLD)
                            }
                        }
                        // This switch sets the labels and the time line for each status, and the
                        // click handlers above use the same status values. Status 101, for
                        // example, shows awaiting-payment, "pay" and "cancel", which match the pay
                        // route and `confirmCancelOrder`.
                        when (this.status) {
                            100 -> {
                                tvOrderStatus.text = "已关闭"
                                tvOrderStatus.setTextColor(ColorUtils.getColor(R.color.ccccccc))
                                tvButton1.text = "再来一单"
                                tvButton2.text = "删除订单"
                                // When the time is null, the text is set to null, so a recycled
                                // row never keeps another order's time.
                                tvOrderTime.text = cancel_time?.let {
                                    "取消时间：${TimeUtils.millis2String(it)}"
                                }
                            }

                            101 -> {
                                tvOrderStatus.text = "待付款"
                                tvOrderStatus.setTextColor(ColorUtils.getColor(R.color.c666666))
                                tvButton1.text = "去支付"
                                tvButton2.text = "取消订单"

                                tvOrderTime.text = create_time?.let {
                                    "下单时间：${TimeUtils.millis2String(it)}"
                                }
                            }

                            102 -> {
                                tvOrderStatus.text = "待使用"
                                tvOrderStatus.setTextColor(ColorUtils.getColor(R.color.c666666))
                                tvButton1.text = "核销码"
                                tvButton2.text = "申请退款"

                                tvOrderTime.text = pay_success_time?.let {
                                    "支付时间：${TimeUtils.millis2String(it)}"
                                }
                            }

                            103 -> {
                                tvOrderStatus.text = "已使用"
                                tvOrderStatus.setTextColor(ColorUtils.getColor(R.color.ccccccc))
                                tvButton1.text = "写点评"
                                tvButton2.text = "删除订单"

                                tvOrderTime.text = use_time?.let {
                                    "使用时间：${TimeUtils.millis2String(it)}"
                                }
                            }

                            104 -> {
                                tvOrderStatus.text = "已退款"
                                tvOrderStatus.setTextColor(ColorUtils.getColor(R.color.ccccccc))
                                tvButton1.text = "再来一单"
                                tvButton2.text = "删除订单"

                                tvOrderTime.text = refund_time?.let {
                                    "退款时间：${TimeUtils.millis2String(it)}"
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every reload, whether from a pull, from `onResume` or from an event, goes through this
        // handler and restarts at page 1.
        binding.refreshLayout.onRefresh {
            page = 1
            getOrderList()
        }.onLoadMore {
            page++
            getOrderList()
        }
    }

    override fun onResume() {
        super.onResume()
        // The list reloads from page 1 each time the fragment resumes, so changes made on detail
        // or pay screens show up on return.
        binding.refreshLayout.refresh()
    }

    override fun onDestroy() {
        // Unregisters before `super.onDestroy()` so no event reaches a fragment whose view is
        // gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private fun getOrderList() {
        // The request asks for 10 rows per page with the current search key and status.
        // `RxLife.toMain` delivers the result on the main thread and disposes it with the
        // fragment's lifecycle.
        RxHttp.postJson("api/auth/order/list")
            .add("page", page)
            .add("rows", 10)
            .add("search_text", searchKey)
            .add("status", type)
            .toObservable<HttpResult<PageResult<Order>>>()
            .to(RxLife.toMain(this@OrderListFragment))
            .subscribe({
                if (it.isOk()) {
                    if (page == 1) {
                        // An empty or null first page switches to the empty state instead of
                        // setting models.
                        if (it.data.rows.isNullOrEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvOrder.setModels(it.data.rows)
                        }
                    } else {
                        binding.refreshLayout.finish()
                        binding.refreshLayout.finishLoadMore()
                        binding.rvOrder.addModels(it.data.rows)
                    }
                    // Turns load-more off once the server's page number reaches its page count.
                    // For example, pageNum 3 with totalPage 3 disables further loading.
                    binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                } else {
                    if (page == 1) {
                        binding.refreshLayout.showError()
                    } else {
                        // Stepping back lets the next load-more ask for the same page again. If
                        // page 3 fails, `page` returns to 2 and the next pull requests 3.
                        page--
                        binding.refreshLayout.finishLoadMore()
                    }
                    showMessage(it.msg)
                }
            }, {
                // A network or parse failure follows the same rules as a failed result: an error
                // state on the first page, and a rollback on later pages.
                if (page == 1) {
                    binding.refreshLayout.showError()
                } else {
                    page--
                    binding.refreshLayout.finishLoadMore()
                }
                showMessage(getErrorMsg(it))
            })
    }

    private fun confirmCancelOrder(position: Int, order: Order) {
        XPopup.Builder(context).asCustom(CommonConfirmPopup(
            context = requireContext(),
            content = "确定要取消订单吗？",
            callback = object : CommonConfirmCallback {
                override fun onYes() {
                    cancelOrder(position, order)
                }
            }
        )).show()
    }

    private fun cancelOrder(position: Int, order: Order) {
        showLoading()
        RxHttp.get("api/auth/order/cancel")
            .addQuery("order_id", order.id)
            .toObservable<HttpResult<Any?>>()
            .to(RxLife.toMain(this@OrderListFragment))
            .subscribe({
                hideLoading()
                if (it.isOk()) {
                    // With type 0 the row stays, and its status is set to 100 so the rebind shows
                    // the closed labels. Under any other filter the row is removed from the list.
                    if (type == 0) {
                        order.status = 100
                        binding.rvOrder.getBindingAdapter().notifyItemChanged(position)
                    } else {
                        removeOrderItem(position)
                    }
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(getErrorMsg(it))
            })
    }

    private fun confirmDeleteOrder(order: Order) {
        XPopup.Builder(context).asCustom(CommonConfirmPopup(
            context = requireContext(),
            content = "确定要删除订单吗？",
            callback = object : CommonConfirmCallback {
                override fun onYes() {
                    deleteOrder(order)
                }
            }
        )).show()
    }

    private fun deleteOrder(order: Order) {
        showLoading()
        RxHttp.get("api/auth/order/delete")
            .addQuery("order_id", order.id)
            .toObservable<HttpResult<Any?>>()
            .to(RxLife.toMain(this@OrderListFragment))
            .subscribe({
                hideLoading()
                if (it.isOk()) {
                    showMessage("删除成功")
                    // After a delete, the whole list reloads from page 1 instead of removing one
                    // row.
                    binding.refreshLayout.refresh()
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(getErrorMsg(it))
            })
    }

    private fun removeOrderItem(position: Int) {
        // Removes the row from the adapter's mutable model list and then notifies the adapter, so
        // the model list and the display stay in step. An empty list falls back to the empty view.
        binding.rvOrder.getMutable().removeAt(position)
        binding.rvOrder.getBindingAdapter().notifyItemRemoved(position)
        if (binding.rvOrder.getModels().isNullOrEmpty()) {
            binding.refreshLayout.showEmpty()
        }
    }

    private fun showCanCommentProduct(orderId: String) {
        XPopup.Builder(context).enableDrag(false)
            .asCustom(OrderCommentProductPopup(requireContext(), orderId) {
                TheRouter.build("zyy/diary/write")
                    .withObject("orderCommentProduct", it)
                    .navigation(this@OrderListFragment)
            }).show()
    }

    /**
     * Confirming only opens the refund screen. No request is made here.
     */
    private fun confirmApplyReturnMoney(order: Order) {
        XPopup.Builder(context).asCustom(CommonConfirmPopup(
            context = requireContext(),
            title = "申请退款",
            content = "您是否确定要退款？申请发起后将不可撤回！",
            callback = object : CommonConfirmCallback {
                override fun onYes() {
                    TheRouter.build("zyy/order/apply_return_money")
                        .withString("orderId", order.id)
                        .navigation(context)
                }
            }
        )).show()
    }

    @Subscribe
    fun onSearchOrder(event: OrderSearchEvent) {
        // Stores the key and then triggers a refresh, which resets `page` to 1 and uses the new
        // key.
        searchKey = event.searchKey
        binding.refreshLayout.refresh()
    }

    @Subscribe
    fun onOrderUpdateEvent(event: OrderUpdateEvent) {
        // Under type 0 the list is reloaded. Under any other filter, the matching order's row is
        // removed by its id.
        if (type == 0) {
            binding.refreshLayout.refresh()
        } else {
            // 查找订单的位置
            val index = binding
                .rvOrder
                .getModels<Any>()
                ?.indexOfFirst {
                    return@indexOfFirst if (it is Order) {
                        it.id == event.orderId
                    } else {
                        false
                    }
                }
            // A null index means there are no models, so nothing happens. An index of -1 means the
            // order is not loaded, so the list reloads instead.
            if (index != null) {
                if (index != -1) {
                    removeOrderItem(index)
                } else {
                    binding.refreshLayout.refresh()
                }
            }
        }
    }

    @Subscribe
    fun onOrderSubmitSuccessEvent(@Suppress("UNUSED_PARAMETER") event: OrderSubmitSuccessEvent) {
        // Only lists filtered by type 0 or 101 reload after an order is submitted. Other filters
        // keep their rows.
        if (type == 0 || type == 101) {
            binding.refreshLayout.refresh()
        }
    }
}
