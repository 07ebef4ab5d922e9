/*
 * Shows the signed-in user's shopping cart as a flat list of store headers, each followed by its
 * products. The user can select items, change quantities, delete, move items to favorites or check
 * out. Each successful server call (load, change count, remove, select, move to favorite) hands
 * the returned CartResult to handleCartResult, which rebuilds the list, the select-all icon and
 * the totals, so selection and counts are never changed locally. Edit mode, toggled by the title
 * bar's right button, swaps the checkout controls for the delete and move-to-favorite buttons. The
 * fragment registers with EventBus in initView and unregisters in onDestroyView; login and logout
 * events reload or clear the cart.
 */
package com.lorveto.app.ui.cart

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.shape.view.ShapeTextView
import com.itxca.spannablex.spannable
import com.lxj.xpopup.XPopup
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.FragmentCartBinding
import com.lorveto.app.databinding.ItemCartProductBinding
import com.lorveto.app.databinding.ItemCartStoreBinding
import com.lorveto.app.event.LoginEvent
import com.lorveto.app.event.LogoutEvent
import com.lorveto.app.event.MainTogglePageEvent
import com.lorveto.app.event.RefreshCartEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.CartProduct
import com.lorveto.app.http.res.CartResult
import com.lorveto.app.http.res.CartSeller
import com.lorveto.app.ui.common.CommonConfirmCallback
import com.lorveto.app.ui.common.CommonConfirmPopup
import com.lorveto.app.ui.common.ModifyProductCountPopup
import com.lorveto.baselib.base.BaseFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class CartFragment : BaseFragment<FragmentCartBinding>(), OnTitleBarListener, View.OnClickListener {
    /**
     * False while the checkout controls are shown and true while the delete and move-to-favorite
     * buttons are shown; only toggleEdit flips it.
     */
    private var isEditModel = false
    /**
     * Set only in handleCartResult, from the server's totals, and read by the select-all action to
     * decide whether the next request selects or unselects.
     */
    private var isAllSelect = false
    /**
     * Empty-state button, looked up lazily on the first empty state and cleared in onDestroyView
     * so a new view binds its own button.
     */
    private var tvGoBuy: ShapeTextView? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCartBinding = FragmentCartBinding.inflate(inflater)

    /**
     * The right title button switches between normal and edit mode.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        toggleEdit()
    }

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // the instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Bottom-bar clicks are debounced and all go to this fragment's onClick.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.tvDelete,
                binding.tvMoveToFavorite,
                binding.ivAllSelect,
                binding.tvAllSelect,
                binding.tvCheckout
            ), this
        )
        binding.titleBar.setOnTitleBarListener(this)
        // The adapter gets one mixed list of CartSeller and CartProduct models, and each model
        // type maps to its own layout.
        binding.rvCart.linear().setup {
            addType<CartSeller>(R.layout.item_cart_store)
            addType<CartProduct>(R.layout.item_cart_product)
            // Selects every product of the store unless all are already selected, in which case it
            // unselects them; with totalNum 3 and selectedTotalNum 2 all three ids are sent with
            // true, and with 3 and 3 they are sent with false.
            onClick(R.id.iv_store_check) {
                val cartSeller = getModel<CartSeller>()
                val ids = cartSeller.products.map { it.productCartId }
                selectOrUnSelectCartProduct(
                    ids,
                    cartSeller.totalNum != cartSeller.selectedTotalNum
                )
            }
            // Sends the product's opposite selection state; onBind disables this view for invalid
            // products, so the click does not reach here for them.
            onClick(R.id.iv_product_check) {
                val cartProduct = getModel<CartProduct>()
                selectOrUnSelectCartProduct(
                    listOf(cartProduct.productCartId),
                    !cartProduct.selected
                )
            }
            // Both layouts use the cl_root id, so the item view type decides whether to open the
            // store page or the product page.
            onClick(R.id.cl_root) {
                if (itemViewType == R.layout.item_cart_store) {
                    val cartSeller = getModel<CartSeller>()
                    TheRouter.build("zyy/store/store_page")
                        .withString("sellerId", cartSeller.sellerId)
                        .navigation(context)
                } else {
                    val cartProduct = getModel<CartProduct>()
                    // Status 1 is the only state onBind treats as a valid product, and only valid
                    // products open the detail page; all others show a message instead.
                    if (cartProduct.status == 1) {
                        TheRouter.build("zyy/product/product_detail")
                            .withString("productId", cartProduct.productId)
                            .withString("sellerId", cartProduct.sellerId)
                            .navigation(context)
                    } else {
                        showMessage("商品已失效，无法查看")
                    }
                }
            }
            onClick(R.id.iv_minus) {
                val cartProduct = getModel<CartProduct>()
                // The minus button never requests a count below 1; removing a product goes through
                // delete instead.
                if (cartProduct.productNum > 1) {
                    changeCartProductCount(cartProduct.productCartId, cartProduct.productNum - 1)
                }
            }
            onClick(R.id.iv_add) {
                val cartProduct = getModel<CartProduct>()
                // The count is not capped here; whether a higher count is allowed is left to the
                // server's response.
                changeCartProductCount(cartProduct.productCartId, cartProduct.productNum + 1)
            }
            onClick(R.id.tv_count) {
                val cartProduct = getModel<CartProduct>()
                // The popup starts at the current count, and the count the user picks is sent
                // through the same changeCartProductCount path as the plus and minus buttons.
                showModifyProductCount(cartProduct.productCartId, cartProduct.productNum)
            }
            onClick(R.id.tv_delete) {
                val vb = getBinding<ItemCartProductBinding>()
                val cartProduct = getModel<CartProduct>()
                // The row is closed before the confirmation popup opens; a single delete goes
                // through the same confirmation as a bulk delete.
                vb.root.quickClose()
                confirmDeleteProduct(listOf(cartProduct.productCartId))
            }
            onBind {
                if (itemViewType == R.layout.item_cart_store) {
                    val vb = getBinding<ItemCartStoreBinding>()
                    val cartSeller = getModel<CartSeller>()
                    vb.tvStoreName.text = cartSeller.sellerName
                    // The store icon is checked only when the store has at least one selected
                    // product and all of its products are selected, so 0 of 0 stays unchecked.
                    vb.ivStoreCheck.setImageResource(
                        if (cartSeller.selectedTotalNum != 0
                            && cartSeller.selectedTotalNum == cartSeller.totalNum
                        ) {
                            R.drawable.icon_checked
                        } else {
                            R.drawable.icon_unchecked
                        }
                    )
                } else {
                    val vb = getBinding<ItemCartProductBinding>()
                    val cartProduct = getModel<CartProduct>()
                    vb.ivProductCover.setImageURI(cartProduct.productImgUrl)
                    vb.tvProductName.text = cartProduct.productName
                    if (cartProduct.status == 1) {
                        vb.vInvalid.visibility = View.INVISIBLE
                        // The currency sign is drawn smaller than the bold amount.
                        vb.tvPrice.text = spannable {
                            span("￥") {
                                absoluteSize(10, true)
                            }
                            span(cartProduct.settlePrice.toString()) {
                                absoluteSize(12, true)
                                style(Typeface.BOLD)
                            }
                        }
                        vb.llCount.visibility = View.VISIBLE
                        vb.tvCount.text = cartProduct.productNum.toString()
                        vb.ivProductCheck.setImageResource(
                            if (cartProduct.selected) {
                                R.drawable.icon_checked
                            } else {
                                R.drawable.icon_unchecked
                            }
                        )
                        // Rows are recycled, so the view is re-enabled here in case the row last
                        // showed an invalid product that disabled it.
                        vb.ivProductCheck.isEnabled = true
                    } else {
                        vb.vInvalid.visibility = View.VISIBLE
                        vb.tvPrice.text = spannable {
                            span("商品已失效") {
                                absoluteSize(12, true)
                                color(ColorUtils.getColor(R.color.c999999))
                            }
                        }
                        // INVISIBLE rather than GONE keeps the row layout the same height for
                        // valid and invalid products.
                        vb.llCount.visibility = View.INVISIBLE
                        vb.ivProductCheck.setImageResource(R.drawable.icon_checked_disable)
                        vb.ivProductCheck.isEnabled = false
                    }
                }
            }
        }
        // Pull-to-refresh reloads the whole cart from the server.
        binding.refreshLayout.onRefresh {
            getCartList()
        }.onEmpty {
            // The empty view's button is looked up and bound once for each view, the first time
            // the empty state appears.
            if (tvGoBuy == null) {
                tvGoBuy = binding.refreshLayout.findViewById<ShapeTextView>(R.id.tv_go_buy)
                ClickUtils.applySingleDebouncing(tvGoBuy) {
                    // Posts a MainTogglePageEvent with index 0 for whatever subscriber handles
                    // page switching.
                    EventBus.getDefault().post(MainTogglePageEvent(0))
                }
            }
        }

        // The cart is only loaded automatically for a logged-in user; otherwise the list stays as
        // it is until a LoginEvent arrives.
        if (UserManager.instance.isLogin()) {
            binding.refreshLayout.showLoading(refresh = true)
        }
    }

    override fun onClick(v: View?) {
        // Only the debounced bottom-bar views are routed here.
        when (v?.id) {
            R.id.tv_delete -> deleteAction()

            R.id.tv_move_to_favorite -> moveToFavoriteAction()

            // The select-all icon and its label trigger the same action.
            R.id.iv_all_select, R.id.tv_all_select -> selectOrUnSelectCartProductAction()

            R.id.tv_checkout -> checkOutAction()
        }
    }

    override fun onResume() {
        super.onResume()
        adapterStatusBar()
        // The cart is reloaded on every resume while logged in, so changes made on other screens
        // show up when the user returns.
        if (UserManager.instance.isLogin()) {
            getCartList()
        }
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The cached button belongs to the destroyed view, so it is dropped before the view goes
        // away.
        tvGoBuy = null
        super.onDestroyView()
    }

    private fun adapterStatusBar() {
        // Called from onResume so the white status bar with dark icons is applied again each time
        // this fragment returns to the screen.
        ImmersionBar.with(this, false)
            .titleBarMarginTop(binding.titleBar)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    private fun toggleEdit() {
        // The branch reads the old mode and the flag is flipped last; starting from false, the
        // delete buttons appear, the title changes, and isEditModel becomes true.
        if (isEditModel) {
            binding.tvCheckout.visibility = View.VISIBLE
            binding.tvTotalPrice.visibility = View.VISIBLE
            binding.tvTotalCount.visibility = View.VISIBLE
            binding.tvDelete.visibility = View.INVISIBLE
            binding.tvMoveToFavorite.visibility = View.INVISIBLE
            binding.titleBar.setRightTitle(getString(R.string.manager))
        } else {
            binding.tvCheckout.visibility = View.INVISIBLE
            binding.tvTotalPrice.visibility = View.INVISIBLE
            binding.tvTotalCount.visibility = View.INVISIBLE
            binding.tvDelete.visibility = View.VISIBLE
            binding.tvMoveToFavorite.visibility = View.VISIBLE
            binding.titleBar.setRightTitle(getString(R.string.finish))
        }
        isEditModel = !isEditModel
    }

    private fun deleteAction() {
        // Selection is read from the models the server last returned, not from the row views.
        val cartProducts = binding.rvCart.models
            ?.filterIsInstance<CartProduct>()
            ?.filter { it.selected }
        // An empty or null list shows a message and sends no request.
        if (cartProducts.isNullOrEmpty()) {
            showMessage("您未选中任何商品")
        } else {
            confirmDeleteProduct(cartProducts.map { it.productCartId })
        }
    }

    private fun moveToFavoriteAction() {
        val cartProducts = binding.rvCart.models
            ?.filterIsInstance<CartProduct>()
            ?.filter { it.selected }
        if (cartProducts.isNullOrEmpty()) {
            showMessage("您未选中任何商品")
        } else {
            // The request carries no product ids, only an empty body, so the local check only
            // blocks the case where nothing is selected.
            moveCartProductToFavorite()
        }
    }

    private fun selectOrUnSelectCartProductAction() {
        // All product ids are collected, including invalid products, and
        // selectOrUnSelectCartProduct sends them all in one request.
        val cartProducts = binding.rvCart.models
            ?.filterIsInstance<CartProduct>()
            ?.map { it.productCartId }
        if (!cartProducts.isNullOrEmpty()) {
            // The direction comes from the server-derived isAllSelect, so if every product is
            // selected this sends false and clears the selection.
            selectOrUnSelectCartProduct(cartProducts, !isAllSelect)
        }
    }

    private fun checkOutAction() {
        val cartProducts = binding.rvCart.models
            ?.filterIsInstance<CartProduct>()
            ?.filter { it.selected }
        if (cartProducts.isNullOrEmpty()) {
            showMessage("您未选中任何商品")
        } else {
            // Only buyNow 0 is passed to the order screen; no product ids are sent with it.
            TheRouter.build("zyy/order/submit")
                .withInt("buyNow", 0).navigation(context)
        }
    }

    private fun showModifyProductCount(productCartId: String, count: Int) {
        XPopup.Builder(context)
            .asCustom(
                ModifyProductCountPopup(requireContext(), count) { count ->
                    changeCartProductCount(productCartId, count)
                }
            ).show()
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        // After a login the list is put back into its loading state so the new user's cart
        // replaces the empty view.
        binding.refreshLayout.showLoading(refresh = true)
    }

    @Subscribe
    fun onLogoutEvent(event: LogoutEvent) {
        // On logout the list and the bottom bar are cleared; the title bar's right button is left
        // as it was.
        binding.rvCart.models = null
        binding.clCartBottom.visibility = View.GONE
    }

    private fun getCartList() {
        lifecycleScope.launch {
            // Coroutine launched in the fragment's lifecycleScope; a non-ok response and a
            // transport failure both switch the layout to its error state and show a message.
            RxHttp.get("api/auth/cart/getCart")
                .toAwait<HttpResult<CartResult?>>()
                .awaitResult()
                .onSuccess { result ->
                    if (result.isOk()) {
                        handleCartResult(result.data)
                    } else {
                        binding.refreshLayout.showError()
                        showMessage(result.msg)
                    }
                }.onFailure { t ->
                    binding.refreshLayout.showError()
                    showMessage(t.getErrorMsg())
                }
        }
    }

    private fun handleCartResult(cart: CartResult?) {
        // A null cart and a cart with totalNum 0 are both treated as empty; the bottom bar is
        // hidden and the edit button is made invisible.
        if (cart != null && cart.totalNum != 0) {
            binding.refreshLayout.showContent()
            binding.clCartBottom.visibility = View.VISIBLE
            binding.titleBar.rightView.visibility = View.VISIBLE
            // Flattened list in store order; store A with products a1 and a2 and store B with b1
            // become [A, a1, a2, B, b1], and a null sellerCarts leaves the list empty.
            val models = mutableListOf<Any>()
            cart.sellerCarts?.let {
                for (cartSeller in it) {
                    models.add(cartSeller)
                    models.addAll(cartSeller.products)
                }
            }
            binding.rvCart.models = models

            // totalNum is non-zero in this branch, so select-all can only show checked when every
            // product really is selected.
            isAllSelect = cart.totalNum == cart.selectedTotalNum
            binding.ivAllSelect.setImageResource(
                if (isAllSelect) {
                    R.drawable.icon_checked
                } else {
                    R.drawable.icon_unchecked
                }
            )
            binding.tvTotalPrice.text = spannable {
                span("合计") {
                    absoluteSize(15, true)
                    color(ColorUtils.getColor(R.color.c333333))
                }
                // Adds a 4dp gap between the label and the currency sign.
                margin(SizeUtils.dp2px(4f))
                span("￥") {
                    absoluteSize(12, true)
                    color(ColorUtils.getColor(R.color.cff7f67))
                }
                span(cart.selectedTotalMoney.toString()) {
                    absoluteSize(15, true)
                    style(Typeface.BOLD)
                    color(ColorUtils.getColor(R.color.cff7f67))
                }
            }
            // The total count shows selectedTotalNum, the number of selected items, not all items
            // in the cart.
            binding.tvTotalCount.text = "共${cart.selectedTotalNum}件"
        } else {
            binding.refreshLayout.showEmpty()
            binding.clCartBottom.visibility = View.GONE
            binding.titleBar.rightView.visibility = View.INVISIBLE
        }
    }

    private fun changeCartProductCount(productCartId: String, count: Int) {
        lifecycleScope.launch {
            // The loading dialog is hidden on success and on failure so it is never left on
            // screen.
            showLoading()
            RxHttp.postJson("api/auth/cart/changeCart")
                .add("productCartId", productCartId)
                .add("num", count)
                .toAwait<HttpResult<CartResult?>>()
                .awaitResult()
                .onSuccess { result ->
                    hideLoading()
                    if (result.isOk()) {
                        handleCartResult(result.data)
                        // Other subscribers are told the cart changed only after the server
                        // accepted the new count; the list itself is rebuilt from the response.
                        EventBus.getDefault().post(RefreshCartEvent())
                    } else {
                        showMessage(result.msg)
                    }
                }.onFailure { t ->
                    hideLoading()
                    showMessage(t.getErrorMsg())
                }
        }
    }

    private fun confirmDeleteProduct(cartIds: List<String>) {
        // Deletion happens only when the user confirms; closing the popup any other way sends
        // nothing.
        XPopup.Builder(context)
            .asCustom(
                CommonConfirmPopup(
                    requireContext(),
                    content = "确定要删除选中的商品吗?",
                    callback = object : CommonConfirmCallback {
                        override fun onYes() {
                            deleteCartProduct(cartIds)
                        }
                    }
                )
            ).show()
    }

    private fun deleteCartProduct(cartIds: List<String>) {
        lifecycleScope.launch {
            showLoading()
            RxHttp.postJson("api/auth/cart/removeCart")
                .add("productCartIds", cartIds)
                .toAwait<HttpResult<CartResult?>>()
                .awaitResult()
                .onSuccess { result ->
                    hideLoading()
                    if (result.isOk()) {
                        handleCartResult(result.data)
                        // As with count changes, RefreshCartEvent is posted only after a
                        // successful removal.
                        EventBus.getDefault().post(RefreshCartEvent())
                    } else {
                        showMessage(result.msg)
                    }
                }.onFailure { t ->
                    hideLoading()
                    showMessage(t.getErrorMsg())
                }
        }
    }

    /**
     * Selection changes rebuild the list from the response but post no RefreshCartEvent.
     */
    private fun selectOrUnSelectCartProduct(cartIds: List<String>, isSelect: Boolean) {
        lifecycleScope.launch {
            showLoading()
            RxHttp.postJson("api/auth/cart/select")
                .add("productCartIds", cartIds)
                .add("isSelect", isSelect)
                .toAwait<HttpResult<CartResult?>>()
                .awaitResult()
                .onSuccess { result ->
                    hideLoading()
                    if (result.isOk()) {
                        handleCartResult(result.data)
                    } else {
                        showMessage(result.msg)
                    }
                }.onFailure { t ->
                    hideLoading()
                    showMessage(t.getErrorMsg())
                }
        }
    }

    private fun moveCartProductToFavorite() {
        lifecycleScope.launch {
            showLoading()
            RxHttp.postBody("api/auth/cart/selectToFav")
                .setBody(Any())
                .toAwait<HttpResult<CartResult?>>()
                .awaitResult()
                .onSuccess { result ->
                    hideLoading()
                    if (result.isOk()) {
                        // The success message is shown before the list is rebuilt from the
                        // returned cart.
                        showMessage("成功")
                        handleCartResult(result.data)
                    } else {
                        showMessage(result.msg)
                    }
                }.onFailure { t ->
                    hideLoading()
                    showMessage(t.getErrorMsg())
                }
        }
    }

}
