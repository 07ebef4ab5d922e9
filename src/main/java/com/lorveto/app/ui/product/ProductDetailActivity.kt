/*
 * Shows one product's detail page for the product and seller ids injected by the router. The page
 * is a single RecyclerView built from a chain of delegate adapters, with a bottom action bar and a
 * floating cart button. initView registers getProductDetail as the state layout's refresh action
 * and then shows the loading state. When a product comes back, handleProductDetail fills every
 * section and then the store, doctor and comment requests run; a logged-in user also gets the cart
 * count and the coupon check. EventBus login, logout, cart and favorite events re-run parts of
 * this flow. Cart, favorite, store-cart and chat actions route to login first when nobody is
 * signed in.
 */
package com.lorveto.app.ui.product

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.hjq.bar.TitleBar
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.app.AppCityManager
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ActivityProductDetailBinding
import com.lorveto.app.event.LoginEvent
import com.lorveto.app.event.LogoutEvent
import com.lorveto.app.event.ProductFavoriteEvent
import com.lorveto.app.event.RefreshCartEvent
import com.lorveto.app.event.WeChatShareProductResultEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.CommonProduct
import com.lorveto.app.http.res.Conversation
import com.lorveto.app.http.res.ProductComment
import com.lorveto.app.http.res.SimpleDoctor
import com.lorveto.app.http.res.Store
import com.lorveto.app.ui.common.CommonConfirmCallback
import com.lorveto.app.ui.product.adapter.BaseInfoAdapter
import com.lorveto.app.ui.product.adapter.CommentAdapter
import com.lorveto.app.ui.product.adapter.ContentAdapter
import com.lorveto.app.ui.product.adapter.CoverAdapter
import com.lorveto.app.ui.product.adapter.CultivateToothAdapter
import com.lorveto.app.ui.product.adapter.DoctorAdapter
import com.lorveto.app.ui.product.adapter.ItemDetailAdapter
import com.lorveto.app.ui.product.adapter.NoteCardAdapter
import com.lorveto.app.ui.product.adapter.PriceAdapter
import com.lorveto.app.ui.product.adapter.StoreAdapter
import com.lorveto.app.ui.product.adapter.TextTitleAdapter
import com.lorveto.app.widget.GetCouponAnimator
import com.lorveto.app.wxapi.WXApi
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Serves as the click listener for the debounced bottom-bar views and for views inside the price
 * section, and dispatches on the view id in onClick.
 */
class ProductDetailActivity : BaseActivity<ActivityProductDetailBinding>(), View.OnClickListener {

    /**
     * initRv passes this same instance to both the RecyclerView and the DelegateAdapter.
     */
    private val layoutManager: VirtualLayoutManager = VirtualLayoutManager(this)
    /**
     * One view pool, set on the outer RecyclerView and also handed to contentAdapter in initRv.
     */
    private val sharePool = RecyclerView.RecycledViewPool()

    /**
     * Section adapters, added to the DelegateAdapter in this same order, which is their
     * top-to-bottom order on screen. handleProductDetail clears and refills the list each one
     * holds.
     */
    private val coverAdapter = CoverAdapter(this)
    private val priceAdapter = PriceAdapter()
    private val baseInfoAdapter = BaseInfoAdapter("基础信息")
    /**
     * Filled instead of baseInfoAdapter when the product's template type is the tooth type.
     * Whichever of the two is not used is cleared, so only one of them shows.
     */
    private val cultivateToothAdapter = CultivateToothAdapter()
    private val itemDetailAdapter = ItemDetailAdapter()
    private val contentAdapter = ContentAdapter()
    private val buyDescTitleAdapter = TextTitleAdapter("购买须知")
    private val usageTimeAdapter = BaseInfoAdapter("适用时间")
    private val reserveRuleAdapter = NoteCardAdapter("预约规则")
    private val suitableMemberAdapter = BaseInfoAdapter("适用人群")
    private val otherRuleAdapter = NoteCardAdapter("其他规则")
    private val hintAdapter = NoteCardAdapter("温馨提示")
    private val storeAdapter = StoreAdapter()
    private val doctorAdapter = DoctorAdapter()
    private val commentAdapter = CommentAdapter()

    @JvmField
    @Autowired
    var productId: String? = null

    /**
     * Also injected. showStoreCart does nothing while it is null.
     */
    @JvmField
    @Autowired
    var sellerId: String? = null
    /**
     * Looked up the first time the empty state appears, so its click handler is bound only once.
     */
    private var tvBackHome: ShapeTextView? = null

    /**
     * Rebuilt from each loaded product. It is still empty if the rule popup opens before the first
     * successful load.
     */
    private val ruleDataList = ArrayList<Any>()
    /**
     * Built once when the activity is constructed and independent of the product; showProductRule
     * uses it for any type other than 1.
     */
    private val serviceDataList: List<Any> = ProductDataHelper.assembleServiceDataList()
    /**
     * Read from AppCityManager when the activity is created and never updated here. It may be
     * null, and then null coordinates go into the store request.
     */
    private var latLng: LatLng? = AppCityManager.instance.latLon
    /**
     * Set only when the float view's createResult callback runs. Until then the ?. calls skip
     * every badge update.
     */
    private var cartCountTextView: TextView? = null
    /**
     * Starts from the server flag on each detail load and then follows ProductFavoriteEvent.
     * doFavorite uses it to choose between adding and cancelling the favorite.
     */
    private var isFavorite: Boolean = false

    companion object {
        /**
         * Lets onDestroy dismiss the same float window that initCartFloatView created.
         */
        private const val CART_FLOAT_TAG = "CART_FLOAT_TAG"
    }

    /**
     * The title bar's right button opens the share confirmation popup.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        showShare()
    }

    override fun getViewBinding(): ActivityProductDetailBinding {
        return ActivityProductDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // EventBus throws if the same subscriber is registered twice, so registration is guarded
        // in case initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Debounced so that quick repeated taps do not send duplicate cart, favorite or chat
        // requests. All five views go to onClick.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.clSeller,
                binding.clFavorite,
                binding.clCustomerService,
                binding.tvLeft,
                binding.tvRight,
            ),
            this,
        )

        initRv()
        initCartFloatView()

        // getProductDetail is the refresh action. The empty and error states it can set are shown
        // through this same layout.
        binding.stateLayout.onRefresh { getProductDetail() }
            .onEmpty {
                // The empty state can appear on every reload. The null check binds the
                // back-to-main navigation only on the first one.
                if (tvBackHome == null) {
                    tvBackHome = findViewById(R.id.tv_back_home)
                    ClickUtils.applySingleDebouncing(tvBackHome) {
                        TheRouter.build("zyy/main").navigation(this@ProductDetailActivity)
                    }
                }
            }.showLoading()
    }

    private fun initRv() {
        binding.rvProduct.layoutManager = layoutManager
        val adapter = DelegateAdapter(layoutManager, false)

        // Opens the image viewer at the tapped position, using the cover URL list.
        coverAdapter.clickAction = { view, position ->
            viewImage(view, position, coverAdapter.images)
        }
        // The shared pool is set before the adapter is attached.
        binding.rvProduct.setRecycledViewPool(sharePool)
        binding.rvProduct.adapter = adapter
        // Lets views inside the price section reach onClick, which also handles cl_rule,
        // cl_service and cl_location besides the bottom-bar ids.
        priceAdapter.onClickListener = this

        // Clicks from the store card. cl_seller does the same thing as the bottom-bar view with
        // that id.
        storeAdapter.clickCallBack = { view ->
            when (view.id) {
                R.id.iv_message -> {
                    createConversation()
                }

                R.id.iv_phone -> {
                    callStorePhone()
                }

                R.id.cl_seller -> {
                    routeToStore()
                }

                R.id.cl_title -> {
                    routeToStoreList()
                }
            }
        }

        contentAdapter.clickAction = { view, position ->
            viewImage(view, position, contentAdapter.imageList)
        }

        // Opens the full comment list. Both ids are needed because comments are requested per
        // product and seller.
        commentAdapter.clickAction = {
            TheRouter.build("zyy/product/comment_list")
                .withString("productId", productId)
                .withString("sellerId", sellerId)
                .navigation(this)
        }

        contentAdapter.sharePool = sharePool

        // The order of addAdapter calls fixes the order of sections on the page.
        adapter.addAdapter(coverAdapter)
        adapter.addAdapter(priceAdapter)
        adapter.addAdapter(baseInfoAdapter)
        adapter.addAdapter(cultivateToothAdapter)
        adapter.addAdapter(itemDetailAdapter)
        adapter.addAdapter(contentAdapter)
        adapter.addAdapter(buyDescTitleAdapter)
        adapter.addAdapter(usageTimeAdapter)
        adapter.addAdapter(reserveRuleAdapter)
        adapter.addAdapter(suitableMemberAdapter)
        adapter.addAdapter(otherRuleAdapter)
        adapter.addAdapter(hintAdapter)
        adapter.addAdapter(storeAdapter)
        adapter.addAdapter(doctorAdapter)
        adapter.addAdapter(commentAdapter)
    }

    /**
     * tv_left adds one item to the cart (buyNow 0). tv_right sends buyNow 1 and goes on to order
     * submission.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_seller -> {
                routeToStore()
            }

            R.id.cl_favorite -> {
                doFavorite()
            }

            R.id.cl_customer_service -> {
                createConversation()
            }

            R.id.tv_left -> {
                addToCart()
            }

            R.id.tv_right -> {
                addToCart(1)
            }

            R.id.cl_rule -> {
                showProductRule(1)
            }

            R.id.cl_service -> {
                showProductRule(2)
            }

            R.id.cl_location -> {
                routeToStoreList()
            }
        }
    }

    /**
     * Unregistering before super keeps events from reaching a destroyed page. The cart float is
     * dismissed by its tag so it is not left behind.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        EasyFloat.dismiss(CART_FLOAT_TAG)
        super.onDestroy()
    }

    /**
     * The float is pinned to the bottom end, shifted 140dp up from the bottom edge, shown only
     * over this activity, and snapped to the nearer horizontal side after a drag.
     */
    private fun initCartFloatView() {
        EasyFloat.with(this).setTag(CART_FLOAT_TAG)
            .setLayout(R.layout.layout_product_detail_cart_float)
            .setShowPattern(ShowPattern.CURRENT_ACTIVITY).setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .setGravity(Gravity.END or Gravity.BOTTOM, 0, -SizeUtils.dp2px(140f))
            .registerCallback {
                // Runs once the float view exists. The click opens the store cart, and the badge
                // text view is kept for getCartCount.
                createResult { _, _, view ->
                    ClickUtils.applySingleDebouncing(view) {
                        showStoreCart()
                    }
                    cartCountTextView = view?.findViewById(R.id.tv_cart_count)
                }
            }.show()
    }

    /**
     * Has three outcomes. OK with data shows the content and starts the follow-up requests. OK
     * with null data shows the empty state. A failed result or an error shows the error state and
     * a message. RxLife.toMain delivers the result on the main thread and ties the request to this
     * activity's lifecycle.
     */
    private fun getProductDetail() {
        RxHttp.get("api/common/product/detail")
            .addQuery("productId", productId)
            .addQuery("sellerId", sellerId)
            .toObservable<HttpResult<CommonProduct?>>(typeOf<HttpResult<CommonProduct?>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk) {
                    // The store, doctor and comment requests start only after a product exists,
                    // and each runs on its own. If one of them fails, only a message is shown and
                    // the content stays.
                    if (result.data != null) {
                        binding.stateLayout.showContent()
                        handleProductDetail(result.data)
                        // 请求最近的商户
                        getMatchStore()
                        // 获取在店医生
                        getMatchDoctor()
                        // 获取评价
                        getComment()
                    } else {
                        binding.stateLayout.showEmpty()
                    }
                } else {
                    binding.stateLayout.showError()
                    showMessage(result.msg)
                }
            }, {
                binding.stateLayout.showError()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Safe to call again on every reload, such as after login or logout, because each section list
     * is cleared before it is refilled, so items do not pile up.
     */
    private fun handleProductDetail(detail: CommonProduct) {
        isFavorite = detail.favorite
        // Same icon rule as onProductFavoriteEvent.
        binding.ivFavoriteIcon.setImageResource(if (isFavorite) R.drawable.icon_favorite else R.drawable.icon_no_favorite)

        // 封面
        if (detail.pictures.isNotEmpty()) {
            // Runs only when pictures is non-empty, so a reload with no pictures keeps the
            // previous covers. For example, pictures of types 2610, 2612 and 2611 that all have
            // URLs give covers from the first and third, while contentAdapter below takes the
            // second.
            coverAdapter.images.clear()
            coverAdapter.images.addAll(detail.pictures.filter { (it.type == 2610 || it.type == 2611) && !it.img_url.isNullOrEmpty() }
                .map { it.img_url!! })
            coverAdapter.notifyDataSetChanged()
        }

        // 价格
        priceAdapter.product = detail
        priceAdapter.notifyDataSetChanged()

        // 基础信息
        detail.model?.let {
            // When model is null, neither list is touched. In the tooth case, empty
            // implant_dentists leaves the cultivate list as it was.
            val isTooth = (it.prefabrication_template_type == 2650)
            if (isTooth) {
                baseInfoAdapter.infoList.clear()
                baseInfoAdapter.notifyDataSetChanged()

                if (!detail.implant_dentists.isNullOrEmpty()) {
                    cultivateToothAdapter.dataList.clear()
                    cultivateToothAdapter.dataList.addAll(detail.implant_dentists)
                    cultivateToothAdapter.notifyDataSetChanged()
                }
            } else {
                cultivateToothAdapter.dataList.clear()
                cultivateToothAdapter.notifyDataSetChanged()

                if (!it.model_contents.isNullOrEmpty()) {
                    baseInfoAdapter.infoList.clear()
                    baseInfoAdapter.infoList.addAll(it.model_contents)
                    baseInfoAdapter.notifyDataSetChanged()
                }
            }
        }

        // 项目详情
        itemDetailAdapter.itemList.clear()
        // Item rows are derived by ProductDataHelper and replaced on every load.
        itemDetailAdapter.itemList.addAll(ProductDataHelper.handleItemDetail(detail))
        itemDetailAdapter.notifyDataSetChanged()

        // 图文详情
        contentAdapter.imageList.clear()
        contentAdapter.imageList.addAll(detail.pictures.filter {
            it.type == 2612 && !it.img_url.isNullOrEmpty()
        }.map { it.img_url!! })
        contentAdapter.notifyDataSetChanged()

        // 适用时间
        usageTimeAdapter.infoList.clear()
        usageTimeAdapter.infoList.addAll(ProductDataHelper.handleUsageTime(detail))
        usageTimeAdapter.notifyDataSetChanged()

        // 预约规则
        reserveRuleAdapter.noteList.clear()
        reserveRuleAdapter.noteList.addAll(ProductDataHelper.handleReserveRule(detail))
        reserveRuleAdapter.notifyDataSetChanged()

        // 适用人群
        suitableMemberAdapter.infoList.clear()
        suitableMemberAdapter.infoList.addAll(ProductDataHelper.handleSuitableMember(detail))
        suitableMemberAdapter.notifyDataSetChanged()

        // 其他规则
        otherRuleAdapter.noteList.clear()
        otherRuleAdapter.noteList.addAll(ProductDataHelper.handleOtherRule(detail))
        otherRuleAdapter.notifyDataSetChanged()

        // 温馨提示
        hintAdapter.noteList.clear()
        // Three fixed hint strings from resources; they do not depend on the product.
        hintAdapter.noteList.addAll(
            arrayOf(
                getString(R.string.product_detail_hint_text_1),
                getString(R.string.product_detail_hint_text_2),
                getString(R.string.product_detail_hint_text_3),
            )
        )
        hintAdapter.notifyDataSetChanged()

        // Keeps the data for the rule popup opened from cl_rule in step with the latest product.
        ruleDataList.clear()
        ruleDataList.addAll(ProductDataHelper.assembleRuleDataList(detail))

        // The cart count and coupon check need a user. Because login and logout both reload the
        // detail, this branch is taken again whenever the login state changes.
        if (UserManager.instance.isLogin) {
            getCartCount()
            getCoupon()
        } else {
            cartCountTextView?.visibility = View.INVISIBLE
        }
    }

    /**
     * Posts the saved coordinates with the ids, and shows only the first store returned.
     */
    private fun getMatchStore() {
        RxHttp.postJson("api/common/product/applicable/store")
            .add("product_id", productId)
            .add("seller_id", sellerId)
            .add("latitude", latLng?.latitude)
            .add("longitude", latLng?.longitude)
            .toObservable<HttpResult<List<Store>?>>(typeOf<HttpResult<List<Store>?>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk) {
                    // firstOrNull gives null for both null data and an empty list. The store
                    // section then has no store, and callStorePhone reports that no phone is
                    // available.
                    storeAdapter.store = result.data?.firstOrNull()
                    storeAdapter.notifyDataSetChanged()
                } else {
                    showMessage(result.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Uses the coroutine style of RxHttp in lifecycleScope, so the request is cancelled with the
     * activity. On success the doctor list is replaced, not appended to.
     */
    private fun getMatchDoctor() {
        lifecycleScope.launch {
            RxHttp.postJson("api/common/product/doctor/list")
                .add("product_id", productId)
                .add("seller_id", sellerId)
                .toAwait<HttpResult<List<SimpleDoctor>>>()
                .awaitResult()
                .onSuccess { result ->
                    if (result.isOk) {
                        doctorAdapter.doctorList.clear()
                        doctorAdapter.doctorList.addAll(result.data)
                        doctorAdapter.notifyDataSetChanged()
                    } else {
                        showMessage(result.msg)
                    }
                }
                .onFailure {
                    showMessage(it.getErrorMsg())
                }
        }
    }

    /**
     * Type 1 shows the product's rule data; any other value shows the fixed service list.
     */
    private fun showProductRule(type: Int) {
        XPopup.Builder(this)
            .asCustom(ProductRulePopup(this, if (type == 1) ruleDataList else serviceDataList))
            .show()
    }

    /**
     * Sharing starts only when the user confirms in the popup.
     */
    private fun showShare() {
        XPopup.Builder(this)
            .asCustom(SharePopup(this, object : CommonConfirmCallback {
                override fun onYes() {
                    shareProductToWeChat()
                }
            }))
            .show()
    }

    /**
     * Checks two things before any loading: the WeChat package is installed, and the price section
     * holds a product (set only after a successful detail load).
     */
    private fun shareProductToWeChat() {
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            showMessage("当前设备未安装微信客户端")
            return
        }
        if (priceAdapter.product == null) {
            showMessage("商品信息错误")
            return
        }

        // Glide's blocking submit().get() must not run on the main thread, so the cover image is
        // fetched on Dispatchers.IO.
        lifecycleScope.launch(Dispatchers.IO) {
            // The first cover URL, or null when there are no covers. A null URL makes the load
            // fail, and runCatching then turns that into a null bitmap.
            val iconUrl = coverAdapter.images.firstOrNull()
            // A missing or unloadable cover leaves the bitmap null and is reported below
            val iconBitmap = runCatching {
                Glide.with(this@ProductDetailActivity).load(iconUrl)
                    .submit().get().toBitmapOrNull(120, 160)
            }.getOrNull()
            // Checks and the share call run back on the main thread.
            withContext(Dispatchers.Main) {
                val title = priceAdapter.product?.product_name
                // All four values are required. For example, a product with no cover pictures has
                // a null iconUrl and gets the message instead of a share.
                if (productId.isNullOrEmpty() || iconUrl.isNullOrEmpty() || title.isNullOrEmpty() || iconBitmap == null) {
                    showMessage("商品基础信息缺失，无法分享")
                    return@withContext
                }
                // With productId 12 and sellerId 7 this is /pages/product/product?id=12&sid=7.
                val path = "/pages/product/product?id=$productId&sid=$sellerId"
                // Registration happens right before each share. The thumbnail is sent as a byte
                // array made from the bitmap, and productId is non-empty here because of the check
                // above.
                WXApi.instance.registerToWx(application)
                val bytes = ImageUtils.bitmap2Bytes(iconBitmap)
                WXApi.instance.shareMiniProgramMessage("YOUR_MINI_PROGRAM_ID", path, productId!!, title, bytes)
            }
        }
    }

    /**
     * Requires login. With a null sellerId no popup is shown.
     */
    private fun showStoreCart() {
        if (!UserManager.instance.isLogin) {
            routeToLogin()
            return
        }
        sellerId?.let {
            XPopup.Builder(this).enableDrag(false).asCustom(
                StoreCartPopup(this, it)
            ).show()
        }
    }

    /**
     * Only a positive count shows the badge. For example, 0 sets the text to 0 but hides it, and
     * null data hides it without changing the text.
     */
    private fun getCartCount() {
        RxHttp.get("api/auth/cart/getCartProductNum")
            .addQuery("sellerId", sellerId)
            .toObservable<HttpResult<Int?>>(typeOf<HttpResult<Int?>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk) {
                    if (result.data != null) {
                        cartCountTextView?.visibility = if (result.data > 0) View.VISIBLE else View.INVISIBLE
                        cartCountTextView?.text = result.data.toString()
                    } else {
                        cartCountTextView?.visibility = View.INVISIBLE
                    }
                } else {
                    showMessage(result.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Always sends a quantity of 1. buyNow goes out as isTmpCart: 1 opens order submission with
     * buyNow 1, and 0 shows a toast and posts RefreshCartEvent. This activity receives that event
     * too, which refreshes its own badge. The loading dialog is hidden on both the success and the
     * error path.
     */
    private fun addToCart(buyNow: Int = 0) {
        if (!UserManager.instance.isLogin) {
            routeToLogin()
            return
        }
        showLoading()
        RxHttp.postJson("api/auth/cart/addCart")
            .add("productId", productId)
            .add("sellerId", sellerId)
            .add("productNum", 1)
            .add("isTmpCart", buyNow)
            .toObservable<HttpResult<Any?>>(typeOf<HttpResult<Any?>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                hideLoading()
                if (result.isOk) {
                    if (buyNow == 1) {
                        TheRouter.build("zyy/order/submit").withInt("buyNow", 1).navigation(this)
                    } else {
                        showMessage("加入成功")
                        EventBus.getDefault().post(RefreshCartEvent())
                    }
                } else {
                    showMessage(result.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Login opens with a bottom-in animation paired with a placeholder exit animation.
     */
    private fun routeToLogin() {
        TheRouter.build("zyy/login")
            .withInAnimation(com.lorveto.baselib.R.anim.window_bottom_in)
            .withOutAnimation(com.lorveto.baselib.R.anim.fake_anim)
            .navigation(this)
    }

    /**
     * A full reload picks up the user's favorite flag, cart badge and coupon check.
     */
    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        getProductDetail()
    }

    /**
     * Reloads so that user-specific parts are reset for the logged-out state.
     */
    @Subscribe
    fun onLogoutEvent(event: LogoutEvent) {
        getProductDetail()
    }

    /**
     * Posted by addToCart here and possibly by other screens; only the badge is refreshed.
     */
    @Subscribe
    fun onRefreshCartEvent(event: RefreshCartEvent) {
        getCartCount()
    }

    /**
     * favorite and unFavorite post this event themselves, so the icon and isFavorite change only
     * through this handler. Events for other products are ignored.
     */
    @Subscribe
    fun onProductFavoriteEvent(event: ProductFavoriteEvent) {
        if (event.productId == productId) {
            isFavorite = event.isFavorite
            binding.ivFavoriteIcon.setImageResource(if (isFavorite) R.drawable.icon_favorite else R.drawable.icon_no_favorite)
        }
    }

    /**
     * Ignores results for other products and does nothing while productId is empty.
     */
    @Subscribe
    fun onProductShareSuccessEvent(event: WeChatShareProductResultEvent) {
        if (productId.isNullOrEmpty() || productId != event.productId) return
        showMessage("分享成功")
    }

    /**
     * Only the number of returned items is used, to tell the popup how many coupons there are. An
     * empty list shows nothing.
     */
    private fun getCoupon() {
        RxHttp.get("api/common/voucher/receive")
            .addQuery("product_id", productId)
            .addQuery("seller_id", sellerId)
            .toObservable<HttpResult<List<Any>>>(typeOf<HttpResult<List<Any>>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk) {
                    if (result.data.isNotEmpty()) {
                        showGetCoupon(result.data.size)
                    }
                } else {
                    showMessage(result.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Requests page 1 with 3 rows as a preview. The list is cleared even when no rows come back,
     * so the section empties instead of keeping old comments.
     */
    private fun getComment() {
        RxHttp.postJson("api/common/product/diary")
            .add("page", 1)
            .add("rows", 3)
            .add("product_id", productId)
            .add("seller_id", sellerId)
            .toObservable<HttpResult<PageResult<ProductComment>>>(typeOf<HttpResult<PageResult<ProductComment>>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk) {
                    commentAdapter.commentList.clear()
                    if (!result.data.rows.isNullOrEmpty()) {
                        commentAdapter.commentList.addAll(result.data.rows)
                    }
                    commentAdapter.notifyDataSetChanged()
                } else {
                    showMessage(result.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * The coupon popup uses its own animator and cannot be dismissed by tapping outside.
     */
    private fun showGetCoupon(count: Int) {
        XPopup.Builder(this).customAnimator(GetCouponAnimator()).dismissOnTouchOutside(false)
            .asCustom(GetCouponPopup(this, count)).show()
    }

    /**
     * Requires login, then toggles based on isFavorite.
     */
    private fun doFavorite() {
        if (!UserManager.instance.isLogin) {
            routeToLogin()
            return
        }
        if (isFavorite) unFavorite() else favorite()
    }

    /**
     * Does not set isFavorite directly; the posted event updates it through
     * onProductFavoriteEvent.
     */
    private fun favorite() {
        RxHttp.get("api/auth/product/fav")
            .addQuery("productId", productId)
            .addQuery("sellerId", sellerId)
            .toObservable<HttpResult<Any?>>(typeOf<HttpResult<Any?>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk) {
                    showMessage("已收藏")
                    EventBus.getDefault().post(ProductFavoriteEvent(productId, true))
                } else {
                    showMessage(result.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Mirror of favorite; the posted event with false resets the icon.
     */
    private fun unFavorite() {
        RxHttp.get("api/auth/product/cancel/fav")
            .addQuery("productId", productId)
            .addQuery("sellerId", sellerId)
            .toObservable<HttpResult<Any?>>(typeOf<HttpResult<Any?>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk) {
                    showMessage("已取消收藏")
                    EventBus.getDefault().post(ProductFavoriteEvent(productId, false))
                } else {
                    showMessage(result.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Opens the seller's store page by sellerId alone.
     */
    private fun routeToStore() {
        TheRouter.build("zyy/store/store_page").withString("sellerId", sellerId).navigation(this)
    }

    /**
     * Requires login. The loading dialog appears before the request and is hidden in both the
     * success and failure branches. conversation_type 51 is sent as a fixed value.
     */
    private fun createConversation() {
        if (!UserManager.instance.isLogin) {
            routeToLogin()
            return
        }
        lifecycleScope.launch {
            showLoading()
            RxHttp.postJson("api/auth/im/create/conversation")
                .add("conversation_type", 51)
                .add("seller_id", sellerId)
                .toAwait<HttpResult<Conversation>>()
                .awaitResult()
                .onSuccess { result ->
                    hideLoading()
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
     * The chat screen gets the new conversation id together with the product and seller it came
     * from.
     */
    private fun routeToChat(conversation: Conversation) {
        TheRouter.build("zyy/chat")
            .withString("conversationId", conversation.id)
            .withString("productId", productId)
            .withString("sellerId", sellerId)
            .navigation(this)
    }

    /**
     * Reads the phone number from the store loaded by getMatchStore. A missing or empty number
     * shows a message. Otherwise a one-entry bottom list offers the number, and the chosen text is
     * passed to PhoneUtils.dial.
     */
    private fun callStorePhone() {
        if (storeAdapter.store?.merchant_phone.isNullOrEmpty()) {
            showMessage("商家暂未提供联系方式")
            return
        }
        XPopup.Builder(this).asBottomList("商家电话", arrayOf(storeAdapter.store?.merchant_phone!!)) { _, text ->
            PhoneUtils.dial(text)
        }.show()
    }

    /**
     * Opens the store list for this product and seller; reached from both the store card title and
     * cl_location.
     */
    private fun routeToStoreList() {
        TheRouter.build("zyy/product/store_list").withString("productId", productId).withString("sellerId", sellerId)
            .navigation(this)
    }
}
