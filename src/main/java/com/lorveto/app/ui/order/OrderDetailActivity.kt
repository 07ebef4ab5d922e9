/*
 * Shows one order's details. It loads the order and its seller in parallel, fills the page
 * according to the order status, and turns the two bottom buttons into actions: pay, reorder,
 * comment, cancel, delete or refund. initView registers for EventBus, routes debounced clicks to
 * onClick, sets up the check-code list and starts the first load through the state layout's
 * refresh callback. The order and store fields are set only by getOrderDetail, and most handlers
 * read them, so before a load succeeds those handlers see null. Cancelling posts an
 * OrderUpdateEvent that this activity also receives, so the page reloads itself.
 */
package com.lorveto.app.ui.order

import android.graphics.Typeface
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.spannable
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.AppCityManager
import com.lorveto.app.databinding.ActivityOrderDetailBinding
import com.lorveto.app.databinding.ItemOrderDetailOrderItemBinding
import com.lorveto.app.event.OrderUpdateEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.req.ReqReturnMoneyItem
import com.lorveto.app.http.res.CheckCode
import com.lorveto.app.http.res.Conversation
import com.lorveto.app.http.res.Order
import com.lorveto.app.http.res.Store
import com.lorveto.app.ui.common.CommonConfirmCallback
import com.lorveto.app.ui.common.CommonConfirmPopup
import com.lorveto.baselib.base.BaseActivity

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rxhttp.awaitResult
import rxhttp.wrapper.param.RxHttp
import rxhttp.toAwait

/**
 * 订单详情
 */
class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>(), View.OnClickListener {
    /**
     * Exposed as a plain Java field with no getter or setter. It is the key sent to the detail,
     * seller and cancel-related requests, and the id that onOrderUpdateEvent compares against.
     */
    @JvmField
    var orderId: String? = null
    /**
     * Last order returned by the detail request. Both bottom buttons switch on its status, so they
     * do nothing useful while it is still null.
     */
    private var order: Order? = null
    /**
     * Read once when the activity is constructed. Every reload sends these same coordinates to the
     * seller request, even if the city manager's location has changed since.
     */
    private var latLng = AppCityManager.getInstance().latLon
    /**
     * Seller returned by the seller request. It stays null until that request succeeds, and
     * callStorePhone then reports that no phone is available.
     */
    private var store: Store? = null

    /**
     * Inflates the layout binding that BaseActivity uses as the activity's content.
     */
    override fun getViewBinding(): ActivityOrderDetailBinding {
        return ActivityOrderDetailBinding.inflate(layoutInflater)
    }

    /**
     * The order of steps matters: the EventBus subscription and list adapter must exist before the
     * state layout's loading state triggers the first request.
     */
    override fun initView() {
        // EventBus throws if the same subscriber is registered twice, so registration is guarded
        // in case initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // One shared listener handles all these views. Single debouncing drops rapid repeat taps,
        // so one tap cannot open a screen twice or send a request twice.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.clStore,
                binding.clProduct,
                binding.ivCheckCode,
                binding.clStoreInfo,
                binding.ivMessage,
                binding.ivPhone,
                binding.tvCopyOrderCode,
                binding.tvButton1,
                binding.tvButton2
            ), this
        )

        // Adapter for the check codes of the first order item. All rows use one layout and are fed
        // by setModels in handleOrderResult.
        binding.rvItem.linear().setup {
            addType<CheckCode>(R.layout.item_order_detail_order_item)

            // The row button's action depends on the same verification_status codes that onBind
            // uses to label it. Codes with no branch do nothing.
            onClick(R.id.tv_button) {
                val data = getModel<CheckCode>()
                when (data.verification_status) {
                    // 申请退款
                    2640 -> {
                        // The refund is built from the first order item with quantity 1, not from
                        // the tapped code. It is passed to the refund screen together with
                        // orderId.
                        val returnMoneyItem =
                            ReqReturnMoneyItem(order?.items?.firstOrNull()?.id, 1)
                        TheRouter.build("zyy/order/apply_return_money")
                            .withString("orderId", orderId)
                            .withObject("orderItems", listOf(returnMoneyItem))
                            .navigation(this@OrderDetailActivity)
                    }
                    // 查看使用详情
                    2641 -> {
                        showCheckCodeUsageDetail(data.qr_code)
                    }
                    // 查看退款
                    2642 -> {
                        // For refunded codes the refund popup opens only when a refund id is
                        // present; otherwise the tap does nothing.
                        if (null != data.refund_id) {
                            showReturnMoneyDetail(data.refund_id)
                        }
                    }
                    else -> {

                    }
                }
            }

            onBind {
                val data = getModel<CheckCode>()
                // Binds the row view once and caches it on the holder, so later binds reuse it.
                // The cast relies on this list having a single layout type.
                val itemBinding =
                    ((viewBinding ?: ItemOrderDetailOrderItemBinding.bind(this.itemView).also {
                        viewBinding = it
                    })) as ItemOrderDetailOrderItemBinding

                // Unused codes show plain text and a hidden status, keeping the status view's
                // space. Used and refunded codes are struck through and show a status label.
                when (data.verification_status) {
                    // 未使用
                    2640 -> {
                        itemBinding.tvCheckCode.text = data.qr_code
                        itemBinding.tvStatus.visibility = View.INVISIBLE
                        itemBinding.tvButton.text = "申请退款"
                    }
                    // 已使用
                    2641 -> {
                        itemBinding.tvCheckCode.text = spannable {
                            data.qr_code.span {
                                strikethrough()
                            }
                        }
                        itemBinding.tvStatus.visibility = View.VISIBLE
                        itemBinding.tvStatus.text = "已消费"
                        itemBinding.tvButton.text = "详情"
                    }
                    // 已退款
                    2642 -> {
                        itemBinding.tvCheckCode.text = spannable {
                            data.qr_code.span {
                                strikethrough()
                            }
                        }
                        itemBinding.tvStatus.visibility = View.VISIBLE
                        itemBinding.tvStatus.text = "已退款"
                        // The status label stays "已退款" whatever the refund progress. Only the
                        // button text follows refund_status.
                        when (data.refund_status) {
                            // 退款审核
                            2780 -> {
                                itemBinding.tvButton.text = "退款审核"
                            }
                            // 退款受理
                            2781 -> {
                                itemBinding.tvButton.text = "退款受理"
                            }
                            // 款项已原路返回
                            2782 -> {
                                itemBinding.tvButton.text = "款项已原路返回"
                            }
                        }
                    }
                }
            }
        }
        // Registers getOrderDetail as the loader. showLoading then runs that callback for the
        // first load, and later refresh() calls from onOrderUpdateEvent run it again.
        binding.stateLayout.onRefresh {
            getOrderDetail()
        }.showLoading()
    }

    /**
     * Dispatches by view id. The store header and the store info block both open the store page.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_store,
            R.id.cl_store_info -> {
                // 进入商家
                routeToStore()
            }

            // 订单商品
            R.id.cl_product -> {
                routeToProduct()
            }

            // 查看核销码
            R.id.iv_check_code -> {
                viewCheckCode()
            }

            // 复制订单编码
            R.id.tv_copy_order_code -> {
                copyOrderCode()
            }

            // 联系商家
            R.id.iv_message -> {
                // Starting a chat needs the seller id, so the tap is ignored until the order has
                // loaded.
                order?.seller_id?.let {
                    // 跳转到聊天页面
                    createConversation(it)
                }
            }

            // 联系商家
            R.id.iv_phone -> {
                // 拨打商家电话
                callStorePhone()
            }

            // 按钮1
            R.id.tv_button_1 -> {
                onClickButton1()
            }

            // 按钮2
            R.id.tv_button_2 -> {
                onClickButton2()
            }
        }
    }

    /**
     * Unregisters before the base teardown so no OrderUpdateEvent reaches a destroyed activity.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Uses the same status codes that handleOrderResult uses to label the button. Status 102 has
     * no branch because that branch hides button 1.
     */
    private fun onClickButton1() {
        when (order?.status) {
            // 已关闭 | 已退款 -> 再来一单
            100,
            104 -> {
                TheRouter.build("zyy/order/submit")
                    .withString("orderId", orderId)
                    .withInt("buyNow", 1)
                    .navigation(this)
            }
            // 待付款 -> 去支付
            101 -> {
                // Payment uses the loaded order's own id and its merge_order flag rather than the
                // orderId field.
                order?.let {
                    TheRouter.build("zyy/order/pay")
                        .withString("orderId", it.id)
                        .withBoolean("mergeOrder", it.merge_order)
                        .navigation(this)
                }
            }
            // 已使用 -> 写点评
            103 -> {
                showCanCommentProduct()
            }
        }
    }

    /**
     * Closed, refunded and used orders can be deleted, an unpaid order can be cancelled, and an
     * order waiting for use can be refunded. Each of these goes through a confirmation popup
     * first.
     */
    private fun onClickButton2() {
        when (order?.status) {
            // 已关闭 已退款 已使用 -> 删除订单
            100,
            104,
            103 -> {
                confirmDeleteOrder()
            }
            // 待付款 -> 取消订单
            101 -> {
                confirmCancelOrder()
            }
            // 待使用 -> 申请退款
            102 -> {
                confirmApplyReturnMoney()
            }
        }
    }

    /**
     * Opens the store page keyed by the loaded order's seller id.
     */
    private fun routeToStore() {
        TheRouter.build("zyy/store/store_page")
            .withString("sellerId", order?.seller_id)
            .navigation(this)
    }

    /**
     * Opens the product page for the first order item only, together with the seller id.
     */
    private fun routeToProduct() {
        TheRouter.build("zyy/product/product_detail")
            .withString("productId", order?.items?.firstOrNull()?.product_id)
            .withString("sellerId", order?.seller_id)
            .navigation(this)
    }

    /**
     * 查看大号核销码
     */
    private fun viewCheckCode() {
        // The tag holds the QR image URL, which handleOrderResult sets only for status 102. For
        // any other status the tag is null and tapping does nothing.
        val url = binding.ivCheckCode.tag as? String
        if (!url.isNullOrEmpty()) {
            viewImage(binding.ivCheckCode, url)
        }
    }

    /**
     * 复制订单编码
     */
    private fun copyOrderCode() {
        // Copies and confirms only when an order code is present, so tapping before the load
        // finishes does nothing.
        if (!order?.order_code.isNullOrEmpty()) {
            ClipboardUtils.copyText(order?.order_code)
            showMessage("已复制")
        }
    }

    /**
     * 创建会话
     * @param sellerId String
     */
    private fun createConversation(sellerId: String) {
        // Runs in lifecycleScope, so the coroutine is cancelled when the activity is destroyed.
        // The loading indicator is hidden on both the success path and the failure path.
        lifecycleScope.launch {
            showLoading()
            RxHttp.postJson("api/auth/im/create/conversation")
                .add("conversation_type", 51)
                .add("seller_id", sellerId)
                .toAwait<HttpResult<Conversation>>()
                .awaitResult()
                .onSuccess { result ->
                    hideLoading()
                    // A transport success can still carry a business failure. In that case the
                    // server's message is shown instead of opening the chat.
                    if (result.isOk) {
                        routeToChat(result.data)
                    } else {
                        showMessage(result.msg)
                    }
                }
                .onFailure {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                }
        }
    }

    /**
     * 跳转到聊天
     * @param conversation Conversation
     */
    private fun routeToChat(conversation: Conversation) {
        TheRouter.build("zyy/chat")
            .withString("conversationId", conversation.id)
            .navigation(this)
    }

    /**
     * 呼叫商家电话
     */
    private fun callStorePhone() {
        // Covers both a store that has not loaded and a store with an empty phone number.
        if (store?.merchant_phone.isNullOrEmpty()) {
            showMessage("商家暂未提供联系方式")
        } else {
            // Reached only after the emptiness check. The single phone is offered as a one-item
            // bottom list, and picking it opens the dialer with that text.
            val items = arrayOf(store?.merchant_phone!!)
            XPopup.Builder(this)
                .asBottomList("商家电话", items) { position, text -> PhoneUtils.dial(text) }
                .show()
        }
    }

    /**
     * 可评论商品弹窗
     */
    private fun showCanCommentProduct() {
        // Without an orderId no popup is shown. The chosen product is passed on to the write
        // screen.
        orderId?.let {
            XPopup.Builder(this)
                .enableDrag(false)
                .asCustom(
                    OrderCommentProductPopup(this, it) { product ->
                        TheRouter.build("zyy/diary/write")
                            .withObject("orderCommentProduct", product)
                            .navigation(this@OrderDetailActivity)
                    }
                )
                .show()
        }
    }

    /**
     * Sends the detail request and the seller request together. Each result is handled as soon as
     * it arrives, so the seller block may be filled before the order block or after it.
     */
    private fun getOrderDetail() {
        val orderObs =
            RxHttp.get("api/auth/order/detail")
                .addQuery("order_id", orderId)
                .toObservable<HttpResult<Order>>()
        val sellerObs =
            RxHttp.postJson("api/auth/order/seller")
                .add("orderId", orderId)
                .add("longitude", latLng?.longitude)
                .add("latitude", latLng?.latitude)
                .toObservable<HttpResult<Store?>>()
        // RxLife delivers results on the main thread and ends the subscription with the activity's
        // lifecycle. An error from either request ends the merged stream and shows the error
        // state.
        Observable.merge(orderObs, sellerObs)
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk) {
                    binding.stateLayout.showContent()
                    // Merge hides which request produced a result, so each one is dispatched by
                    // the runtime type of its data.
                    if (result.data is Order) {
                        order = result.data
                        handleOrderResult()
                    } else if (result.data is Store) {
                        store = result.data
                        handleSellerResult()
                    }
                } else {
                    // A business failure from either request switches the page to the error state,
                    // even if the other request has already shown content.
                    showMessage(result.msg)
                    binding.stateLayout.showError()
                }
            }, {
                showMessage(it.getErrorMsg())
                binding.stateLayout.showError()
            })
    }

    /**
     * 处理订单详情
     */
    private fun handleOrderResult() {
        // Fills every order-related view from the loaded order. It runs again on each reload, so
        // every status branch resets the views that vary.
        order?.let { order ->
            binding.tvStoreNameProduct.text = order.seller_name
            // The rating bar and score are fixed values, not taken from the order.
            binding.ratingBar.rating = 5F
            binding.tvRatingScore.text = "5.0分"
            order.items?.firstOrNull()?.let {
                binding.ivProductCover.setImageURI(it.product_main_img)
                binding.tvProductName.text = it.product_name
                binding.tvCount.text = "X" + it.product_num
                binding.tvPrice.text = "￥" + it.settle_price
                // The label reads "应付 " while the order is unpaid (status 101) and "实付 "
                // otherwise. For example, an item with settle_subtotal 25.5 shows "实付 ￥25.5", with
                // the label and symbol at 10dp and the bold amount at 12dp.
                binding.tvPayMoney.text = spannable {
                    (if (order.status == 101) "应付 " else "实付 ").span {
                        absoluteSize(10, true)
                        color(ColorUtils.getColor(R.color.c333333))
                    }
                    "￥".span {
                        absoluteSize(10, true)
                        color(ColorUtils.getColor(R.color.cff7f67))
                    }
                    it.settle_subtotal.toString().span {
                        absoluteSize(12, true)
                        color(ColorUtils.getColor(R.color.cff7f67))
                        style(Typeface.BOLD)
                    }
                }
            }
            binding.clOrderInfo.visibility = View.VISIBLE
            binding.tvOrderCode.text = order.order_code
            binding.tvPhone.text = order.phone
            // Times are rendered by TimeUtils.millis2String, so create_time is treated as epoch
            // milliseconds. Without a value the text view is left as it was.
            order.create_time?.let {
                binding.tvCreateTime.text = TimeUtils.millis2String(it)
            }
            // 订单状态
            when (order.status) {
                // 已关闭
                100 -> {
                    binding.tvOrderStatus.text = "已关闭"
                    binding.ivOrderStatus.setImageResource(R.drawable.icon_order_status_exclamation)
                    binding.ivCheckCode.visibility = View.GONE
                    binding.llOrderItem.visibility = View.GONE
                    binding.clPayWay.visibility = View.GONE
                    binding.clPayTime.visibility = View.GONE
                    // Only closed orders show the cancel-time row. The cancel time is filled only
                    // when it is present.
                    binding.clCancelTime.visibility = View.VISIBLE
                    order.cancel_time?.let {
                        binding.tvCancelTime.text = TimeUtils.millis2String(it)
                    }
                    binding.tvButton1.visibility = View.VISIBLE
                    binding.tvButton2.visibility = View.VISIBLE
                    binding.tvButton1.text = "再来一单"
                    binding.tvButton2.text = "删除订单"
                }
                // 待付款
                101 -> {
                    binding.tvOrderStatus.text = "待付款"
                    binding.ivOrderStatus.setImageResource(R.drawable.icon_order_status_exclamation)
                    binding.ivCheckCode.visibility = View.GONE
                    binding.llOrderItem.visibility = View.GONE
                    binding.clPayWay.visibility = View.GONE
                    binding.clPayTime.visibility = View.GONE
                    binding.clCancelTime.visibility = View.GONE
                    binding.tvButton1.visibility = View.VISIBLE
                    binding.tvButton2.visibility = View.VISIBLE
                    binding.tvButton1.text = "去支付"
                    binding.tvButton2.text = "取消订单"
                }
                // 待使用
                102 -> {
                    binding.tvOrderStatus.text = "待使用"
                    binding.ivOrderStatus.setImageResource(R.drawable.icon_order_status_right)
                    binding.clCancelTime.visibility = View.GONE
                    binding.ivCheckCode.visibility = View.VISIBLE
                    // The same URL is both shown and stored in the tag, and viewCheckCode reads
                    // the tag to open the large image.
                    binding.ivCheckCode.setImageURI(order.items?.firstOrNull()?.qrcode_url)
                    binding.ivCheckCode.tag = order.items?.firstOrNull()?.qrcode_url
                    binding.llOrderItem.visibility = View.VISIBLE
                    binding.tvOrderItemStatus.text = "待使用:"
                    // The check-code list shows the first item's qr_codes. The row buttons then
                    // act on each code's verification_status.
                    binding.rvItem.setModels(order.items?.firstOrNull()?.qr_codes)
                    // Known channel codes map to readable labels, and any other value, including
                    // null, shows the generic label.
                    binding.tvPayWay.text = when (order.channel) {
                        "WECHAT" -> {
                            "微信支付"
                        }
                        "ALIPAY" -> {
                            "支付宝支付"
                        }
                        else -> {
                            "其他方式支付"
                        }
                    }
                    order.pay_success_time?.let {
                        binding.tvPayTime.text = TimeUtils.millis2String(it)
                    }
                    // Only button 2 is shown, and onClickButton2 routes status 102 to the refund
                    // confirmation.
                    binding.tvButton1.visibility = View.GONE
                    binding.tvButton2.text = "申请退款"
                }
                // 已使用（待点评）
                103 -> {
                    binding.tvOrderStatus.text = "已使用"
                    binding.ivOrderStatus.setImageResource(R.drawable.icon_order_status_exclamation)
                    binding.ivCheckCode.visibility = View.GONE
                    binding.llOrderItem.visibility = View.VISIBLE
                    binding.tvOrderItemStatus.text = "已使用:"
                    binding.rvItem.setModels(order.items?.firstOrNull()?.qr_codes)
                    binding.clCancelTime.visibility = View.GONE
                    binding.tvPayWay.text = when (order.channel) {
                        "WECHAT" -> {
                            "微信支付"
                        }
                        "ALIPAY" -> {
                            "支付宝支付"
                        }
                        else -> {
                            "其他方式支付"
                        }
                    }
                    order.pay_success_time?.let {
                        binding.tvPayTime.text = TimeUtils.millis2String(it)
                    }
                    binding.tvButton1.visibility = View.VISIBLE
                    // For used orders button 1 opens the comment popup via showCanCommentProduct.
                    binding.tvButton1.text = "写点评"
                    binding.tvButton2.text = "删除订单"
                }
                // 已退款
                104 -> {
                    binding.tvOrderStatus.text = "已退款"
                    binding.ivOrderStatus.setImageResource(R.drawable.icon_order_status_right)
                    binding.clCancelTime.visibility = View.GONE
                    binding.ivCheckCode.visibility = View.GONE
                    binding.llOrderItem.visibility = View.VISIBLE
                    binding.tvOrderItemStatus.text = "已退款:"
                    binding.rvItem.setModels(order.items?.firstOrNull()?.qr_codes)
                    binding.tvPayWay.text = when (order.channel) {
                        "WECHAT" -> {
                            "微信支付"
                        }
                        "ALIPAY" -> {
                            "支付宝支付"
                        }
                        else -> {
                            "其他方式支付"
                        }
                    }
                    order.pay_success_time?.let {
                        binding.tvPayTime.text = TimeUtils.millis2String(it)
                    }
                    // Refunded orders reuse the closed-order actions: reorder and delete.
                    binding.tvButton1.text = "再来一单"
                    binding.tvButton2.text = "删除订单"
                }
            }
        }

    }

    /**
     * 处理商家详情
     */
    private fun handleSellerResult() {
        // A loaded store shows its logo, name, distance and address. A null store hides the whole
        // block.
        store?.let { store ->
            binding.clStoreInfo.visibility = View.VISIBLE
            binding.ivStoreIcon.setImageURI(store.logo_url)
            binding.tvStoreName.text = store.seller_name
            binding.tvDistance.text = store.distance
            binding.tvStoreAddress.text = store.address_detail
        } ?: kotlin.run {
            binding.clStoreInfo.visibility = View.GONE
        }
    }

    /**
     * 查看退款详情
     */
    private fun showReturnMoneyDetail(returnMoneyId: String) {
        // Drag is disabled so the popup can only be closed through its own controls.
        XPopup.Builder(this)
            .enableDrag(false)
            .asCustom(ReturnMoneyDetailPopup(this, returnMoneyId))
            .show()
    }

    /**
     * 确认取消订单
     */
    private fun confirmCancelOrder() {
        // Nothing is sent unless the user confirms; onYes then calls cancelOrder.
        XPopup.Builder(this)
            .asCustom(
                CommonConfirmPopup(
                    this,
                    content = "确定要取消订单吗？",
                    callback = object : CommonConfirmCallback {
                        override fun onCancel() {
                            super.onCancel()
                        }

                        override fun onYes() {
                            cancelOrder()
                        }
                    }
                )
            ).show()
    }

    /**
     * 取消订单
     */
    private fun cancelOrder() {
        // Cancels by the loaded order's id. On success the posted event reaches onOrderUpdateEvent
        // here, which reloads the page and shows the new status.
        showLoading()
        RxHttp.get("api/auth/order/cancel")
            .addQuery("order_id", order?.id)
            .toObservable<HttpResult<Any?>>()
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk) {
                    showMessage("订单取消成功")
                    EventBus.getDefault().post(OrderUpdateEvent(orderId!!))
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * 确认删除订单
     */
    private fun confirmDeleteOrder() {
        // Nothing is sent unless the user confirms; onYes then calls deleteOrder.
        XPopup.Builder(this)
            .asCustom(
                CommonConfirmPopup(
                    this,
                    content = "确定要删除订单吗？",
                    callback = object : CommonConfirmCallback {
                        override fun onCancel() {
                            super.onCancel()
                        }

                        override fun onYes() {
                            deleteOrder()
                        }
                    }
                )
            ).show()
    }

    /**
     * 删除订单
     */
    private fun deleteOrder() {
        // Deletes by the loaded order's id. Errors only show a message and leave the page open.
        showLoading()
        RxHttp.get("api/auth/order/delete")
            .addQuery("order_id", order?.id)
            .toObservable<HttpResult<Any?>>()
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk) {
                    showMessage("删除成功")
                    // After a 500 ms delay following the success message, the activity finishes
                    // and the update event is posted.
                    ThreadUtils.runOnUiThreadDelayed({
                        finish()
                        EventBus.getDefault().post(OrderUpdateEvent(orderId!!))
                    }, 500)

                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * 确认申请退款
     */
    private fun confirmApplyReturnMoney() {
        // Confirming opens the refund screen with only orderId. Unlike the per-code refund in the
        // list, no order items are passed.
        XPopup.Builder(this)
            .asCustom(
                CommonConfirmPopup(
                    this,
                    title = "申请退款",
                    content = "您是否确定要退款？申请发起后将不可撤回！",
                    callback = object : CommonConfirmCallback {
                        override fun onCancel() {
                            super.onCancel()
                        }

                        override fun onYes() {
                            TheRouter.build("zyy/order/apply_return_money")
                                .withString("orderId", orderId)
                                .navigation(this@OrderDetailActivity)
                        }
                    }
                )
            ).show()
    }

    /**
     * 查看核销码的使用情况
     * @param checkCodeId String?
     */
    private fun showCheckCodeUsageDetail(checkCodeId: String?) {
        // The check code's qr_code string is passed to the popup as its id.
        XPopup.Builder(this)
            .asCustom(UsageRecordPopup(this, checkCodeId))
            .show()
    }

    /**
     * Uses EventBus's default thread mode, so this runs on the posting thread; the posts in this
     * activity come from main-thread callbacks. Events for other orders are ignored, and a match
     * re-runs getOrderDetail through the state layout.
     */
    @Subscribe
    fun onOrderUpdateEvent(event: OrderUpdateEvent) {
        if (event.orderId == orderId) {
            binding.stateLayout.refresh()
        }
    }
}
