/*
 * Builds an order confirmation screen from a settlement preview that the server returns. The
 * preview comes either from the current cart or buy-now selection, or is rebuilt from an earlier
 * order id, and is shown as a flat list of seller headers, product rows and per-seller discount
 * summaries. The loaded PreviewOrder is the one piece of shared state. Quantity and coupon changes
 * go back to the server and then re-request the preview rather than recomputing totals locally.
 * Submitting sends the coupon ids marked as selected in that preview, posts a success event and
 * routes to a payment page, finishing this screen once the router arrives there.
 */
package com.lorveto.app.ui.order

import android.graphics.Typeface
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.spannable
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.therouter.router.Navigator
import com.therouter.router.interceptor.NavigationCallback
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityOrderSubmitBinding
import com.lorveto.app.databinding.ItemPreviewOrderCouponInfoBinding
import com.lorveto.app.databinding.ItemPreviewOrderProductBinding
import com.lorveto.app.databinding.ItemPreviewOrderSellerBinding
import com.lorveto.app.event.OrderSubmitSuccessEvent
import com.lorveto.app.event.RefreshCartEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.Coupon
import com.lorveto.app.http.res.PreviewOrder
import com.lorveto.app.http.res.PreviewOrderDiscountInfo
import com.lorveto.app.http.res.PreviewOrderProduct
import com.lorveto.app.http.res.PreviewOrderSeller
import com.lorveto.app.http.res.SubmitOrderResult
import com.lorveto.app.ui.common.ModifyProductCountPopup
import com.lorveto.baselib.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

class OrderSubmitActivity : BaseActivity<ActivityOrderSubmitBinding>() {

    /**
     * Filled in by the router. It is forwarded as buy_now, and the value 1 alone makes quantity
     * changes target the temporary cart and skip the cart refresh event.
     */
    @JvmField
    @Autowired
    var buyNow: Int? = null

    @JvmField
    @Autowired
    var sellerId: String? = null

    /**
     * A null or empty value selects the fresh-preview path in initView. Any other value rebuilds
     * the preview from that earlier order instead.
     */
    @JvmField
    @Autowired
    var orderId: String? = null

    /**
     * Stays null until the first successful preview or buy-again response. While it is null,
     * getSelectCouponIds returns an empty list and the list stays empty. A failed response leaves
     * the previous value in place.
     */
    private var previewOrder: PreviewOrder? = null

    override fun getViewBinding() = ActivityOrderSubmitBinding.inflate(layoutInflater)

    override fun initView() {
        // Debouncing drops repeated taps within the library's interval, so a quick double tap does
        // not send two commit requests.
        ClickUtils.applySingleDebouncing(binding.tvSubmit) {
            submitOrder()
        }
        // Rows are matched to layouts by model class, and that layout id then comes back as
        // itemViewType in onBind.
        binding.rvProduct.linear().setup {
            addType<PreviewOrderSeller>(R.layout.item_preview_order_seller)
            addType<PreviewOrderProduct>(R.layout.item_preview_order_product)
            addType<PreviewOrderDiscountInfo>(R.layout.item_preview_order_coupon_info)
            onClick(R.id.iv_minus) {
                val model = getModel<PreviewOrderProduct>()
                // The minus button does nothing at quantity 1, so this path never asks the server
                // for 0. The plus button has no upper bound here.
                if (model.productNum > 1) {
                    changeCartProductCount(model.productCartId, model.productNum - 1)
                }
            }
            onClick(R.id.iv_add) {
                val model = getModel<PreviewOrderProduct>()
                changeCartProductCount(model.productCartId, model.productNum + 1)
            }
            onClick(R.id.tv_count) {
                val model = getModel<PreviewOrderProduct>()
                // The popup starts from the current quantity, and whatever value it returns goes
                // through the same change-and-refresh path as the buttons.
                showModifyProductCount(model.productCartId, model.productNum)
            }
            onClick(R.id.cl_product_discount) {
                showCoupon(getModel<PreviewOrderDiscountInfo>().product_vouchers)
            }
            onClick(R.id.cl_seller_discount) {
                showCoupon(getModel<PreviewOrderDiscountInfo>().seller_vouchers)
            }
            onClick(R.id.cl_platform_discount) {
                showCoupon(getModel<PreviewOrderDiscountInfo>().platform_vouchers)
            }
            onBind {
                // Only the seller and product layouts are named, so the else branch covers the
                // discount-summary layout.
                when (itemViewType) {
                    R.layout.item_preview_order_seller -> {
                        val binding = getBinding<ItemPreviewOrderSellerBinding>()
                        val model = getModel<PreviewOrderSeller>()
                        binding.tvStoreName.text = model.sellerName
                    }
                    R.layout.item_preview_order_product -> {
                        val binding = getBinding<ItemPreviewOrderProductBinding>()
                        val model = getModel<PreviewOrderProduct>()
                        binding.tvProductName.text = model.productName
                        binding.ivProductCover.setImageURI(model.productImgUrl)
                        binding.tvPrice.text = spannable {
                            "￥".span {
                                absoluteSize(10, true)
                            }
                            "${model.settlePrice}".span {
                                absoluteSize(12, true)
                                style(Typeface.BOLD)
                            }
                        }
                        binding.tvCount.text = "${model.productNum}"
                    }
                    else -> {
                        val binding = getBinding<ItemPreviewOrderCouponInfoBinding>()
                        val model = getModel<PreviewOrderDiscountInfo>()
                        // Each of the three voucher tiers follows the same rule. A null or empty
                        // list shows the no-coupon text, and a non-empty list with a null amount
                        // shows blank. Otherwise the row shows the amount with a minus sign, so an
                        // amount of 5 renders as "-￥5".
                        if (model.product_vouchers.isNullOrEmpty()) {
                            binding.tvProductDiscount.text = "暂无可用优惠券"
                        } else {
                            if (model.product_voucher_money == null) {
                                binding.tvProductDiscount.text = null
                            } else {
                                binding.tvProductDiscount.text =
                                    "-￥${model.product_voucher_money}"
                            }
                        }
                        if (model.seller_vouchers.isNullOrEmpty()) {
                            binding.tvSellerDiscount.text = "暂无可用优惠券"
                        } else {
                            if (model.seller_voucher_money == null) {
                                binding.tvSellerDiscount.text = null
                            } else {
                                binding.tvSellerDiscount.text =
                                    "-￥${model.seller_voucher_money}"
                            }
                        }
                        if (model.platform_vouchers.isNullOrEmpty()) {
                            binding.tvPlatformDiscount.text = "暂无可用优惠券"
                        } else {
                            if (model.platform_voucher_money == null) {
                                binding.tvPlatformDiscount.text = null
                            } else {
                                binding.tvPlatformDiscount.text =
                                    "-￥${model.platform_voucher_money}"
                            }
                        }
                        // Discount total and subtotal share one text view, with a 20dp margin span
                        // separating the two groups.
                        binding.tvDiscount.text = spannable {
                            "优惠".span {
                                absoluteSize(14, true)
                                color(ColorUtils.getColor(R.color.c333333))
                            }
                            "￥".span {
                                absoluteSize(12, true)
                                color(ColorUtils.getColor(R.color.cff7f67))
                            }
                            "${model.total_discount_money}".span {
                                absoluteSize(14, true)
                                color(ColorUtils.getColor(R.color.cff7f67))
                            }
                            margin(SizeUtils.dp2px(20f))
                            "小计".span {
                                absoluteSize(14, true)
                                color(ColorUtils.getColor(R.color.c333333))
                            }
                            "￥".span {
                                absoluteSize(12, true)
                                color(ColorUtils.getColor(R.color.cff7f67))
                            }
                            "${model.settle_money}".span {
                                absoluteSize(14, true)
                                color(ColorUtils.getColor(R.color.cff7f67))
                                style(Typeface.BOLD)
                            }
                        }
                    }
                }
            }
        }
        if (orderId.isNullOrEmpty()) {
            previewOrder()
        } else {
            buyOrderAgain()
        }
    }

    /**
     * For each settle info it takes the first coupon flagged select == true in the product, seller
     * and platform lists, in that order, so there is at most one per tier per seller. Null lists
     * and null flags count as not selected. For example, two sellers that each have a product and
     * a platform coupon selected yield four ids. The same id flagged in two infos is added twice,
     * because nothing removes duplicates.
     */
    private fun getSelectCouponIds(): List<String> {
        val selectCouponIds = ArrayList<String>()
        previewOrder?.order_settle_infos?.forEach { info ->
            val productCouponId =
                info.product_vouchers?.firstOrNull { it.select == true }?.id
            productCouponId?.let {
                selectCouponIds.add(it)
            }
            val sellerCouponId =
                info.seller_vouchers?.firstOrNull { it.select == true }?.id
            sellerCouponId?.let {
                selectCouponIds.add(it)
            }
            val platformCouponId =
                info.platform_vouchers?.firstOrNull { it.select == true }?.id
            platformCouponId?.let {
                selectCouponIds.add(it)
            }
        }
        return selectCouponIds
    }

    private fun previewOrder() {
        // getSelectCouponIds is evaluated twice, once for each parameter. select_voucher is true
        // only when at least one id is found, so the first request, made before any preview
        // exists, sends false and an empty list.
        RxHttp.postJson("api/auth/order/settle")
            .add("buy_now", buyNow)
            .add("seller_id", sellerId)
            .add("select_voucher", getSelectCouponIds().isNotEmpty())
            .add("select_voucher_ids", getSelectCouponIds())
            .toObservable<HttpResult<PreviewOrder>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    previewOrder = it.data
                    handlePreviewOrder()
                } else {
                    showMessage(it.msg)
                }
            }, { e ->
                showMessage(e.getErrorMsg())
            })
    }

    private fun buyOrderAgain() {
        // The buy-again request sends only the order id. buy_now, seller_id and coupon selections
        // are not part of it.
        RxHttp.get("api/auth/order/buy/again")
            .addQuery("order_id", orderId)
            .toObservable<HttpResult<PreviewOrder>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    previewOrder = it.data
                    handlePreviewOrder()
                } else {
                    showMessage(it.msg)
                }
            }, { e ->
                showMessage(e.getErrorMsg())
            })
    }

    /**
     * Flattens each settle info into its own row, then its product rows, then its discount row.
     * For example, one seller with two products becomes four list items. The order must match the
     * adapter types registered in initView.
     */
    private fun handlePreviewOrder() {
        previewOrder?.let {
            val dataSet = ArrayList<Any?>()
            it.order_settle_infos.forEach { info ->
                dataSet.add(info)
                dataSet.addAll(info.products)
                dataSet.add(info.discountInfo)
            }
            binding.rvProduct.setModels(dataSet)
            // The mobile number and grand totals come from the top-level preview, not from any
            // single seller.
            binding.tvPhone.text = it.mobile
            binding.tvTotalPrice.text = spannable {
                "合计".span {
                    absoluteSize(15, true)
                    color(ColorUtils.getColor(R.color.c333333))
                }
                margin(SizeUtils.dp2px(4f))
                "￥".span {
                    absoluteSize(12, true)
                    color(ColorUtils.getColor(R.color.cff7f67))
                }
                "${it.total_settle_money}".span {
                    absoluteSize(15, true)
                    style(Typeface.BOLD)
                    color(ColorUtils.getColor(R.color.cff7f67))
                }
            }
            // With total_num 3 and total_discount_money 10, this reads "共3件  总优惠￥10".
            binding.tvTotalCount.text =
                "共${it.total_num}件  总优惠￥${it.total_discount_money}"
        }
    }

    private fun showModifyProductCount(productCartId: String?, count: Int) {
        XPopup.Builder(this).asCustom(
            ModifyProductCountPopup(
                this,
                count
            ) {
                changeCartProductCount(productCartId, it)
            }).show()
    }

    /**
     * The isTmpCart flag is true only for buy-now, so an ordinary cart item is changed in the real
     * cart.
     */
    private fun changeCartProductCount(productCartId: String?, count: Int) {
        showLoading()
        RxHttp.postJson("api/auth/cart/changeCart")
            .add("productCartId", productCartId)
            .add("isTmpCart", buyNow == 1)
            .add("num", count)
            .toObservable<HttpResult<Any?>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // Loading is hidden before the result is checked in both callbacks, so neither a
                // server error nor a network error leaves the spinner showing.
                hideLoading()
                if (it.isOk) {
                    // Only changes to the real cart are broadcast, so other screens showing the
                    // cart can reload. After a successful change the preview is requested again,
                    // because prices and discounts come from the server.
                    if (buyNow != 1) {
                        //更新购物车
                        EventBus.getDefault().post(RefreshCartEvent())
                    }
                    // This always calls the fresh-preview endpoint, even when the screen was
                    // opened through the buy-again path.
                    previewOrder()
                } else {
                    showMessage(it.msg)
                }
            }, { e ->
                hideLoading()
                showMessage(e.getErrorMsg())
            })
    }

    /**
     * The list may be null when a tier has no coupons. After the popup's callback, the preview is
     * requested again, and the request picks up whichever coupons are flagged as selected in the
     * current preview at that moment.
     */
    private fun showCoupon(couponList: List<Coupon>?) {
        XPopup.Builder(this)
            .enableDrag(false)
            .asCustom(
                SelectCouponPopup(
                    this,
                    couponList
                ) {
                    previewOrder()
                }).show()
    }

    private fun submitOrder() {
        showLoading()
        // Unlike the preview request, commit sends no select_voucher flag, only the id list, which
        // may be empty.
        RxHttp.postJson("api/auth/order/commit")
            .add("buy_now", buyNow)
            .add("seller_id", sellerId)
            .add("select_voucher_ids", getSelectCouponIds())
            .toObservable<HttpResult<SubmitOrderResult>>()
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk) {
                    // The success event is posted before navigation starts, so listeners run even
                    // if routing later fails.
                    EventBus.getDefault().post(OrderSubmitSuccessEvent())
                    routeToOrderPay(it.data)
                } else {
                    showMessage(it.msg)
                }
            }, { e ->
                hideLoading()
                showMessage(e.getErrorMsg())
            })
    }

    private fun routeToOrderPay(submitOrderResult: SubmitOrderResult) {
        // A pay_status of 0 opens the payment page, and any other value opens the payment-success
        // page. The order id and merge flag are passed to both.
        TheRouter.build(
            if (submitOrderResult.pay_status == 0) "zyy/order/pay" else "zyy/order/pay_success"
        ).withString("orderId", submitOrderResult.order_id)
            .withBoolean("mergeOrder", submitOrderResult.merge_order)
            .navigation(this, object : NavigationCallback() {
                // The screen finishes only when the router reports arrival, so if navigation does
                // not complete, the user stays on this screen.
                override fun onArrival(navigator: Navigator) {
                    finish()
                }
            })
    }

}
