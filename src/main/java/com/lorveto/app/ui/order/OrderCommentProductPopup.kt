/*
 * Bottom popup that lists the products of one order that can be reviewed and hands the chosen one
 * back to the caller. onCreate wires the list's bind and click handlers and ties the state
 * layout's refresh to getProduct. onShow puts the layout into its loading state. getProduct fills
 * the list, or switches to the empty or error state, depending on the server's reply.
 */
package com.lorveto.app.ui.order

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.rxjava.rxlife.RxLife
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemOrderCommentProductBinding
import com.lorveto.app.databinding.PopupSelectOrderCommentProductBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.OrderCommentProduct

import rxhttp.wrapper.param.RxHttp

class OrderCommentProductPopup(
    context: Context,
    private val orderId: String,
    private val callback: (orderFooterData: OrderCommentProduct) -> Unit,
) : BottomPopupView(context) {

    private val binding by lazy { PopupSelectOrderCommentProductBinding.bind(popupImplView) }

    override fun getImplLayoutId() = R.layout.popup_select_order_comment_product

    override fun onCreate() {
        // The list is set up once, before any data arrives. Models are supplied later by setModels
        // in getProduct.
        binding.rvProduct.linear().setup {
            addType<OrderCommentProduct>(R.layout.item_order_comment_product)
            onClick(R.id.cl_root) {
                val model = getModel<OrderCommentProduct>()
                // A product that cannot be reviewed keeps the popup open and shows a toast. A
                // reviewable one closes the popup first and only then passes the model to the
                // callback.
                if (model.can_comment) {
                    dismissWith {
                        callback(model)
                    }
                } else {
                    Toaster.showShort("该商品不可点评")
                }
            }
            // This runs for each visible row and fills the cover, name, store and usage-time
            // fields from the row's model.
            onBind {
                val model = getModel<OrderCommentProduct>()
                val binding: ItemOrderCommentProductBinding =
                    getBinding<ItemOrderCommentProductBinding>()
                binding.ivProductCover.setImageURI(model.product_main_img)
                binding.tvProductName.text = model.product_name
                binding.tvUsageStore.text = "验证门店    ${model.seller_name}"
                // use_time is treated as epoch milliseconds and formatted with TimeUtils' default
                // pattern.
                binding.tvUsageTime.text = "核销时间    ${TimeUtils.millis2String(model.use_time)}"

            }
        }
        // In the shown code, getProduct is called only from this refresh handler. Retries from the
        // error state come through here too.
        binding.stateLayout.onRefresh {
            getProduct()
        }
    }

    /**
     * Showing the loading state here means the list starts out covered every time the popup
     * appears.
     */
    override fun onShow() {
        binding.stateLayout.showLoading()
    }

    /**
     * RxLife.toMain delivers results on the main thread and ends the subscription with this
     * popup's lifecycle, so late replies do not touch views that are gone.
     */
    private fun getProduct() {
        RxHttp.get("api/auth/order/comment/product/list")
            .addQuery("order_id", orderId)
            .toObservable<HttpResult<List<OrderCommentProduct>>>()
            .to(RxLife.toMain(this as LifecycleOwner))
            .subscribe({ result ->
                if (result.isOk()) {
                    // A successful reply with no products shows the empty state rather than a
                    // blank list.
                    if (result.data.isEmpty()) {
                        binding.stateLayout.showEmpty()
                    } else {
                        binding.stateLayout.showContent()
                        binding.rvProduct.setModels(result.data)
                    }
                } else {
                    // A reply that the server marks as failed shows the error state and toasts the
                    // server's message.
                    binding.stateLayout.showError()
                    Toaster.showShort(result.msg)
                }
            }, { throwable ->
                binding.stateLayout.showError()
                Toaster.showShort(throwable.getErrorMsg())
            })
    }
}
