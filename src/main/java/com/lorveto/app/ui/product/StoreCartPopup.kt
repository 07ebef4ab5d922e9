/*
 * Shows one seller's cart in a bottom popup and keeps it in step with the server. Loading,
 * selecting, count changes, deletion and clearing each send one request. Each successful response
 * carries a full CartResult, which goes to handleCartResult to redraw the header, totals and list.
 * No local model is edited before the server answers. isAllSelect is reset from each result and
 * decides what the all-select toggle sends. Count, delete and clear responses also post
 * RefreshCartEvent, while selection responses do not.
 */
package com.lorveto.app.ui.product

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.itxca.spannablex.spannable
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemCartProductBinding
import com.lorveto.app.databinding.PopupStoreCartBinding
import com.lorveto.app.event.RefreshCartEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.CartProduct
import com.lorveto.app.http.res.CartResult
import com.lorveto.app.ui.common.CommonConfirmCallback
import com.lorveto.app.ui.common.CommonConfirmPopup
import com.lorveto.app.ui.common.ModifyProductCountPopup
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

/**
 * sellerId scopes every cart request and is also passed to the order-submit route at checkout.
 */
class StoreCartPopup(context: Context, private val sellerId: String) : BottomPopupView(context) {

    // 当前购物车是否全选
    private var isAllSelect = false

    /**
     * Binds to popupImplView, which exists only after the layout from getImplLayoutId is inflated,
     * so first access must come in onCreate or later.
     */
    private val binding: PopupStoreCartBinding by lazy {
        PopupStoreCartBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_store_cart
    }

    override fun onCreate() {
        ClickUtils.applySingleDebouncing(binding.tvClearCart) {
            // 清空购物车
            confirmClearCart()
        }
        ClickUtils.applySingleDebouncing(arrayOf(binding.tvAllSelect, binding.ivAllSelect)) {
            // 取消/全选购物车
            val productCartIds = binding.rvCart.models?.filterIsInstance<CartProduct>()?.map {
                it.productCartId
            }
            // Before the first load, or with no products, models is null or empty and nothing is
            // sent.
            if (!productCartIds.isNullOrEmpty()) {
                // Sends the opposite of the last server state, for example 3 items with 2 selected
                // gives isAllSelect false, so true is sent for all three.
                selectOrUnSelectCartProduct(productCartIds, !isAllSelect)
            }
        }
        ClickUtils.applySingleDebouncing(binding.tvSubmit) {
            // 结算
            val isAnySelected = binding.rvCart.models?.filterIsInstance<CartProduct>()?.any {
                it.selected
            }
            if (isAnySelected == true) {
                // 确实有选中的商品
                dismissWith {
                    TheRouter.build("zyy/order/submit")
                        .withInt("buyNow", 0)
                        .withString("sellerId", sellerId)
                        .navigation(context)
                }
            } else {
                Toaster.showShort("未选择商品")
            }
        }
        binding.rvCart.linear().setup {
            addType<CartProduct>(R.layout.item_cart_product)
            // onBind disables this image for items whose status is not 1, so Android never
            // delivers taps from it for those rows.
            onClick(R.id.iv_product_check) {
                val cartProduct = getModel<CartProduct>()
                selectOrUnSelectCartProduct(listOf(cartProduct.productCartId), !cartProduct.selected)
            }
            onClick(R.id.iv_minus) {
                val cartProduct = getModel<CartProduct>()
                // Decrement stops at 1, so a count of 1 sends nothing and removal goes through
                // tv_delete instead.
                if (cartProduct.productNum > 1) {
                    changeCartProductCount(cartProduct.productCartId, cartProduct.productNum - 1)
                }
            }
            onClick(R.id.iv_add) {
                val cartProduct = getModel<CartProduct>()
                // No upper limit is checked here, and the server's returned cart decides the shown
                // count.
                changeCartProductCount(cartProduct.productCartId, cartProduct.productNum + 1)
            }
            onClick(R.id.tv_count) {
                val cartProduct = getModel<CartProduct>()
                // The dialog starts from the current count and returns the chosen value to
                // changeCartProductCount.
                showModifyProductCount(cartProduct.productCartId, cartProduct.productNum)
            }
            onClick(R.id.tv_delete) {
                val binding = getBinding<ItemCartProductBinding>()
                val cartProduct = getModel<CartProduct>()
                binding.root.quickClose()
                // Deletion is sent only if the user confirms in the dialog.
                confirmDeleteProduct(listOf(cartProduct.productCartId))
            }
            onBind {
                val binding = getBinding<ItemCartProductBinding>()
                val cartProduct = getModel<CartProduct>()
                binding.ivProductCover.setImageURI(cartProduct.productImgUrl)
                binding.tvProductName.text = cartProduct.productName
                // Status 1 renders price, count controls and check state; every other status shows
                // the vInvalid overlay, a grey label and a disabled check.
                if (cartProduct.status == 1) {
                    binding.vInvalid.visibility = View.INVISIBLE
                    binding.tvPrice.text = spannable {
                        span("￥") {
                            absoluteSize(10, true)
                        }
                        span("${cartProduct.settlePrice}") {
                            absoluteSize(12, true)
                            style(Typeface.BOLD)
                        }
                    }
                    // INVISIBLE rather than GONE, so rows keep the same height in both branches.
                    binding.llCount.visibility = View.VISIBLE
                    binding.tvCount.text = "${cartProduct.productNum}"
                    binding.ivProductCheck.setImageResource(
                        when {
                            cartProduct.selected -> R.drawable.icon_checked
                            else -> R.drawable.icon_unchecked
                        }
                    )
                    binding.ivProductCheck.isEnabled = true
                } else {
                    binding.vInvalid.visibility = View.VISIBLE
                    binding.tvPrice.text = spannable {
                        span("商品已失效") {
                            absoluteSize(12, true)
                            color(ColorUtils.getColor(R.color.c999999))
                        }
                    }
                    // tvCount is not rewritten in this branch, and the count row is hidden
                    // instead.
                    binding.llCount.visibility = View.INVISIBLE
                    binding.ivProductCheck.setImageResource(R.drawable.icon_checked_disable)
                    binding.ivProductCheck.isEnabled = false
                }
            }
        }
        // The refresh callback must be registered before showLoading(refresh = true), because that
        // call triggers it to start the first load.
        binding.stateLayout.onRefresh {
            getCart()
        }
        binding.stateLayout.showLoading(refresh = true)
    }

    private fun confirmClearCart() {
        // Clearing runs only from onYes, and dismissing the dialog leaves the cart untouched.
        XPopup.Builder(context).asCustom(
            CommonConfirmPopup(
                context,
                content = "确定从购物车中移除该店铺下的所有商品吗？",
                callback = object : CommonConfirmCallback {
                    override fun onYes() {
                        // 清空购物车
                        clearCart()
                    }
                }
            )
        ).show()
    }

    private fun showModifyProductCount(productCartId: String, count: Int) {
        XPopup.Builder(context).asCustom(
            ModifyProductCountPopup(context, count) {
                // 修改购物车商品数量
                changeCartProductCount(productCartId, it)
            }
        ).show()
    }

    private fun confirmDeleteProduct(cartIds: List<String>) {
        XPopup.Builder(context).asCustom(
            CommonConfirmPopup(context, content = "确定要删除选中的商品吗?", callback = object : CommonConfirmCallback {
                override fun onYes() {
                    deleteCartProduct(cartIds)
                }
            })
        ).show()
    }

    /**
     * 获取购物车商品列表
     */
    private fun getCart() {
        // The data type is nullable so that a successful response with no data falls into the
        // empty branch of handleCartResult.
        RxHttp.get("api/auth/cart/getCart")
            .addQuery("sellerId", sellerId)
            .toObservableResult<CartResult?>()
            .to(RxLife.toMain(this))
            .subscribe({ response ->
                if (response.isOk) {
                    // 购物车商品列表获取成功
                    handleCartResult(response.data)
                } else {
                    // Only the initial load switches to the error state, and the other requests
                    // only show a toast.
                    binding.stateLayout.showError()
                    Toaster.show(response.msg)
                }
            }, {
                binding.stateLayout.showError()
                Toaster.show(getErrorMsg(it))
            })
    }

    private fun handleCartResult(cart: CartResult?) {
        // A null result or a totalNum of 0 both show the empty state and hide the cart controls.
        if (cart != null && cart.totalNum != 0) {
            binding.tvCartCount.visibility = View.VISIBLE
            binding.tvAllSelect.visibility = View.VISIBLE
            binding.ivAllSelect.visibility = View.VISIBLE
            binding.tvClearCart.visibility = View.VISIBLE
            binding.tvTotalPrice.visibility = View.VISIBLE
            binding.tvCartCountDesc.text = "(共${cart.totalNum}件商品)"
            binding.tvCartCount.text = "${cart.totalNum}"
            // Because zero was excluded above, only a negative totalNum would hide the badge here.
            binding.tvCartCount.visibility = if (cart.totalNum > 0) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            // All-select is derived from counts: totalNum 5 with selectedTotalNum 5 gives true,
            // and 4 gives false.
            isAllSelect = cart.totalNum == cart.selectedTotalNum
            binding.ivAllSelect.setImageResource(
                when {
                    isAllSelect -> R.drawable.icon_checked
                    else -> R.drawable.icon_unchecked
                }
            )
            // The total shows selectedTotalMoney as sent by the server, and nothing is summed on
            // the client.
            binding.tvTotalPrice.text = spannable {
                span("￥") {
                    absoluteSize(12, true)
                    color(ColorUtils.getColor(R.color.cff7f67))
                }
                span("${cart.selectedTotalMoney}") {
                    absoluteSize(15, true)
                    style(Typeface.BOLD)
                    color(ColorUtils.getColor(R.color.cff7f67))
                }
            }
            binding.stateLayout.showContent()
            // Replacing the models rebinds every row, so each row's check icon and count come from
            // this result.
            binding.rvCart.models = cart.products
        } else {
            binding.tvCartCount.visibility = View.INVISIBLE
            binding.tvAllSelect.visibility = View.INVISIBLE
            binding.ivAllSelect.visibility = View.INVISIBLE
            binding.tvClearCart.visibility = View.INVISIBLE
            binding.tvTotalPrice.visibility = View.INVISIBLE
            binding.tvCartCountDesc.text = "(共0件商品)"
            // The empty branch leaves rvCart.models as it was.
            binding.stateLayout.showEmpty()
        }
    }

    /**
     * 标记商品为取消/选中
     */
    private fun selectOrUnSelectCartProduct(cartIds: List<String>, isSelect: Boolean) {
        // On failure, nothing local has changed, so the list keeps showing the last server state.
        RxHttp.postJson("api/auth/cart/select")
            .add("sellerId", sellerId)
            .add("productCartIds", cartIds)
            .add("isSelect", isSelect)
            .toObservableResult<CartResult>()
            .to(RxLife.toMain(this))
            .subscribe({ response ->
                if (response.isOk) {
                    // 成功
                    handleCartResult(response.data)
                } else {
                    // Errors only toast, and the selection icons stay as they were.
                    Toaster.show(response.msg)
                }
            }, {
                Toaster.show(getErrorMsg(it))
            })
    }

    /**
     * 修改购物车商品的数量
     */
    private fun changeCartProductCount(productCartId: String, count: Int) {
        // Used by the plus and minus buttons and by the count dialog, with the absolute new count
        // in num, not a delta.
        RxHttp.postJson("api/auth/cart/changeCart")
            .add("sellerId", sellerId)
            .add("productCartId", productCartId)
            .add("num", count)
            .toObservableResult<CartResult>()
            .to(RxLife.toMain(this))
            .subscribe({ response ->
                if (response.isOk) {
                    // 购物车修改成功
                    handleCartResult(response.data)
                    // Posted after the redraw so other listeners can reload their cart view;
                    // selection changes never post this event.
                    EventBus.getDefault().post(RefreshCartEvent())
                } else {
                    Toaster.show(response.msg)
                }
            }, {
                Toaster.show(getErrorMsg(it))
            })
    }

    private fun deleteCartProduct(cartIds: List<String>) {
        // cartIds holds exactly one id when called from a row's delete button.
        RxHttp.postJson("api/auth/cart/removeCart")
            .add("sellerId", sellerId)
            .add("productCartIds", cartIds)
            .toObservableResult<CartResult>()
            .to(RxLife.toMain(this))
            .subscribe({ response ->
                if (response.isOk) {
                    // 购物车删除成功
                    handleCartResult(response.data)
                    // Same notification as after a count change, since deletion also changes cart
                    // contents.
                    EventBus.getDefault().post(RefreshCartEvent())
                } else {
                    Toaster.show(response.msg)
                }
            }, {
                Toaster.show(getErrorMsg(it))
            })
    }

    private fun clearCart() {
        // Removes all of this seller's items, and the returned cart normally falls into the empty
        // branch of handleCartResult.
        RxHttp.get("api/auth/cart/emptyCart")
            .addQuery("sellerId", sellerId)
            .toObservableResult<CartResult>()
            .to(RxLife.toMain(this))
            .subscribe({ response ->
                if (response.isOk) {
                    // 清空购物车成功
                    handleCartResult(response.data)
                    // Notifies other listeners that this seller's items are gone.
                    EventBus.getDefault().post(RefreshCartEvent())
                } else {
                    Toaster.show(response.msg)
                }
            }, {
                Toaster.show(getErrorMsg(it))
            })
    }

}
