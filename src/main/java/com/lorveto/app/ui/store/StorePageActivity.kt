/*
 * Shows one seller's store page as a single RecyclerView built from stacked section adapters,
 * filled by a chain of network calls. Loading starts from the state layout's refresh callback,
 * which fetches the store info; on success handleStoreResult starts parallel requests for the
 * album, product categories, doctors, brand, comments and, when logged in, the cart count. Each
 * response clears and refills one adapter's list, then notifies it. Favorite state and the cart
 * badge are also kept in sync through EventBus events, so the activity registers in initView and
 * unregisters in onDestroy. Chat, phone, cart and favorite actions send users who are not logged
 * in to the login route first.
 */
package com.lorveto.app.ui.store

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PhoneUtils
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.app.AppCityManager
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ActivityStorePageBinding
import com.lorveto.app.event.RefreshCartEvent
import com.lorveto.app.event.SellerFavoriteEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.Conversation
import com.lorveto.app.http.res.SellerBrand
import com.lorveto.app.http.res.SellerComment
import com.lorveto.app.http.res.SimpleDoctor
import com.lorveto.app.http.res.SimpleProduct
import com.lorveto.app.http.res.Store
import com.lorveto.app.http.res.StoreMedia
import com.lorveto.app.http.res.StoreProductType
import com.lorveto.app.ui.product.StoreCartPopup
import com.lorveto.app.ui.store.adapter.BaseInfoAdapter
import com.lorveto.app.ui.store.adapter.BrandInfoAdapter
import com.lorveto.app.ui.store.adapter.CommentAdapter
import com.lorveto.app.ui.store.adapter.DoctorAdapter
import com.lorveto.app.ui.store.adapter.ImageBannerAdapter
import com.lorveto.app.ui.store.adapter.ProductAdapter
import com.lorveto.app.ui.store.adapter.ProductFooterAdapter
import com.lorveto.app.ui.store.adapter.ProductTypeAdapter
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.throwCancellationCause
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Handles the clicks of the four bottom-bar views itself through onClick, and receives its seller
 * id through router injection.
 */
class StorePageActivity : BaseActivity<ActivityStorePageBinding>(), View.OnClickListener {

    /**
     * Injected by TheRouter and sent as the seller key in every request and route below, so a null
     * here sends requests with no seller id.
     */
    @JvmField
    @Autowired
    var sellerId: String? = null

    /**
     * Category whose products are listed; set to the first category on load and replaced when the
     * user picks another.
     */
    private var productTypeId: String? = null

    /** Incremented per product request; only the latest request's response is applied. */
    private var productRequestSeq = 0

    /**
     * One flag object shared by the product adapter and its footer, so the footer's toggle changes
     * what the product section shows.
     */
    private val productIsExpand = AtomicBoolean(false)

    /**
     * Both assigned to the RecyclerView and handed to the DelegateAdapter in initRv, which lays
     * out every section.
     */
    private val layoutManager = VirtualLayoutManager(this)

    /**
     * Decides whether a favorite tap adds or removes; updated from the store info and from
     * SellerFavoriteEvent.
     */
    private var isFavorite = false

    private val imageBannerAdapter = ImageBannerAdapter(this)

    private val baseInfoAdapter = BaseInfoAdapter()

    private val productTypeAdapter = ProductTypeAdapter()

    private val productAdapter = ProductAdapter(productIsExpand = productIsExpand)

    /**
     * Built from the product adapter's list and the shared expand flag, and notified together with
     * the product adapter after each load or toggle.
     */
    private val productFooterAdapter = ProductFooterAdapter(productAdapter.productList, productIsExpand)

    private val doctorAdapter = DoctorAdapter()

    private val brandInfoAdapter = BrandInfoAdapter()

    private val commentAdapter = CommentAdapter()

    /**
     * Read once when the activity is constructed and sent with the store info request; both
     * coordinates are null when no location is known.
     */
    private var latLng: LatLng? = AppCityManager.instance.getLatLon()

    override fun getViewBinding(): ActivityStorePageBinding {
        return ActivityStorePageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The check keeps a second initView call from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Each of these views ignores rapid repeat taps on itself before its click reaches
        // onClick, so one double tap does not start two requests or popups.
        ClickUtils.applySingleDebouncing(
            arrayOf<View>(binding.clCart, binding.clFavorite, binding.tvLeft, binding.tvRight),
            this
        )
        initRv()
        // getSellerInfo has no other caller here; the refresh callback is set before showLoading
        // is called on the same layout.
        binding.stateLayout.onRefresh {
            getSellerInfo()
        }.showLoading()
    }

    /**
     * Wires each section adapter's callbacks to navigation or reloads, then stacks the adapters in
     * display order.
     */
    private fun initRv() {
        imageBannerAdapter.imageClick = { imageView, position ->
            viewImage(imageView, position, imageBannerAdapter.images)
        }
        imageBannerAdapter.viewClick = {
            TheRouter.build("zyy/store/album")
                .withString("sellerId", sellerId)
                .navigation(this)
        }
        baseInfoAdapter.viewClick = {
            when (it.id) {
                R.id.iv_message -> {
                    routeToChat()
                }
                R.id.iv_phone -> {
                    callStorePhone()
                }
                R.id.tv_store_address -> {
                    TheRouter.build("zyy/store/location")
                        .withString("sellerId", sellerId)
                        .navigation(this)
                }
                R.id.ll_medical_cert -> {
                    TheRouter.build("zyy/store/cert")
                        .withString("sellerId", sellerId)
                        .navigation(this)
                }
            }
        }
        // Picking a category stores its id first, because getSellerProduct reads productTypeId
        // when it builds the request.
        productTypeAdapter.callback = {
            this.productTypeId = it.third_sort_id
            getSellerProduct()
        }
        // Flips the shared flag and redraws both adapters, since they each read it to decide what
        // to show.
        productFooterAdapter.clickAction = {
            productIsExpand.set(!productIsExpand.get())
            productAdapter.notifyDataSetChanged()
            productFooterAdapter.notifyDataSetChanged()
        }
        doctorAdapter.viewAllClickAction = {
            TheRouter.build("zyy/store/doctor")
                .withString("sellerId", sellerId)
                .navigation(this)
        }
        // The doctor route receives both ids, so the detail page knows which store it was opened
        // from.
        doctorAdapter.clickAction = { doctor ->
            TheRouter.build("zyy/doctor_info")
                .withString("doctorId", doctor.id)
                .withString("sellerId", sellerId)
                .navigation(this)
        }
        commentAdapter.viewAllClickAction = {
            TheRouter.build("zyy/store/comment_list")
                .withString("sellerId", sellerId)
                .navigation(this)
        }
        binding.rvStore.layoutManager = layoutManager
        // With false, DelegateAdapter does not assume the sub-adapters share one view-type space
        // and keeps their item types apart.
        val adapter = DelegateAdapter(layoutManager, false)
        // The order of these calls is the top-to-bottom order of the sections on screen.
        adapter.addAdapter(imageBannerAdapter)
        adapter.addAdapter(baseInfoAdapter)
        adapter.addAdapter(productTypeAdapter)
        adapter.addAdapter(productAdapter)
        adapter.addAdapter(productFooterAdapter)
        adapter.addAdapter(doctorAdapter)
        adapter.addAdapter(brandInfoAdapter)
        adapter.addAdapter(commentAdapter)
        binding.rvStore.adapter = adapter
    }

    /**
     * Tap targets of the bottom bar; the chat and phone actions are the same ones the info section
     * triggers.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_cart -> {
                showStoreCart()
            }
            R.id.cl_favorite -> {
                doFavorite()
            }
            R.id.tv_left -> {
                routeToChat()
            }
            R.id.tv_right -> {
                callStorePhone()
            }
        }
    }

    /**
     * Unregistering before super means no event reaches a subscriber whose views are being torn
     * down.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Loads the store itself; the state layout shows content only when the result is ok and has
     * data, and shows an error for a null payload, a failed result or a thrown error.
     */
    private fun getSellerInfo() {
        RxHttp.postJson("api/common/seller/info")
            .add("seller_id", sellerId)
            .add("longitude", latLng?.longitude)
            .add("latitude", latLng?.latitude)
            .toObservable<HttpResult<Store?>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // Every success path ends in handleStoreResult, which starts all other section
                // loads.
                if (it.isOk()) {
                    if (it.data != null) {
                        binding.stateLayout.showContent()
                        handleStoreResult(it.data!!)
                    } else {
                        binding.stateLayout.showError()
                        showMessage("店铺信息错误")
                    }
                } else {
                    binding.stateLayout.showError()
                    showMessage(it.msg)
                }
            }, {
                binding.stateLayout.showError()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Fills the title, favorite icon and info section, then fans out the remaining loads, which
     * run independently so one failing section leaves the others intact.
     */
    private fun handleStoreResult(result: Store) {
        binding.titleBar.setTitle(result.seller_name)
        isFavorite = result.favorite
        binding.ivFavoriteIcon.setImageResource(if (isFavorite) R.drawable.icon_favorite else R.drawable.icon_no_favorite)
        baseInfoAdapter.store = result
        baseInfoAdapter.notifyDataSetChanged()
        getSellerAlbum()
        getSellerProductType()
        getSellerDoctor()
        getSellerBrand()
        getSellerComment()
        // The cart count call uses an auth endpoint, so it is skipped for users who are not logged
        // in and the badge keeps its layout state.
        if (UserManager.instance.isLogin()) {
            getCartCount()
        }
    }

    /**
     * Loads the banner images; only each media item's file_url is kept, in the order returned.
     */
    private fun getSellerAlbum() {
        RxHttp.get("api/common/seller/pic")
            .addQuery("seller_id", sellerId)
            .addQuery("type", 2071)
            .toObservable<HttpResult<List<StoreMedia>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    imageBannerAdapter.images.clear()
                    // The clear followed by addAll replaces rather than appends, so a reload after
                    // refresh does not duplicate images.
                    imageBannerAdapter.images.addAll(it.data!!.map { it.file_url })
                    imageBannerAdapter.notifyDataSetChanged()
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Loads the category tabs; an empty list leaves the tabs and products untouched and sends no
     * product request.
     */
    private fun getSellerProductType() {
        RxHttp.get("api/common/seller/product/sort")
            .addQuery("seller_id", sellerId)
            .toObservable<HttpResult<List<StoreProductType>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    if (it.data.isNotEmpty()) {
                        productTypeAdapter.productTypes.clear()
                        // The first category is marked selected and its id stored before
                        // getSellerProduct runs, so the initial product list matches the
                        // highlighted tab.
                        it.data!!.first().isSelect = true
                        this.productTypeId = it.data!!.first().third_sort_id
                        productTypeAdapter.productTypes.addAll(it.data!!)
                        productTypeAdapter.notifyDataSetChanged()
                        getSellerProduct()
                    }
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Fetches all products of the current category in one page of Int.MAX_VALUE rows; collapsing
     * or expanding is then done locally through the shared flag.
     */
    private fun getSellerProduct() {
        // Example: picking category A sends seq 1, picking B sends seq 2; if A's reply arrives
        // last, 1 != 2 and it is dropped, so the list stays on B.
        val seq = ++productRequestSeq
        RxHttp.postJson("api/common/seller/product/list")
            .add("seller_id", sellerId)
            .add("third_sort_id", productTypeId)
            .add("page", 1)
            .add("rows", Int.MAX_VALUE)
            .toObservable<HttpResult<PageResult<SimpleProduct>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // Both the success and error paths check the sequence, so a stale failure shows no
                // message either.
                if (seq != productRequestSeq) return@subscribe
                if (it.isOk()) {
                    productAdapter.productList.clear()
                    // A null or empty rows list still clears the adapter, leaving the product
                    // section empty for that category.
                    if (!it.data.rows.isNullOrEmpty()) {
                        productAdapter.productList.addAll(it.data!!.rows!!)
                    }
                    productAdapter.notifyDataSetChanged()
                    productFooterAdapter.notifyDataSetChanged()
                } else {
                    showMessage(it.msg)
                }
            }, {
                if (seq != productRequestSeq) return@subscribe
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Replaces the doctor list with the seller's doctors on each successful load.
     */
    private fun getSellerDoctor() {
        RxHttp.get("api/common/seller/doctor/list")
            .add("seller_id", sellerId)
            .toObservable<HttpResult<List<SimpleDoctor>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    doctorAdapter.doctorList.clear()
                    doctorAdapter.doctorList.addAll(it.data!!)
                    doctorAdapter.notifyDataSetChanged()
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    private fun getSellerBrand() {
        RxHttp.get("api/common/seller/brand/introduce")
            .addQuery("seller_id", sellerId)
            .toObservable<HttpResult<SellerBrand>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    brandInfoAdapter.sellerBrand = it.data
                    brandInfoAdapter.notifyDataSetChanged()
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Requests only the first five comments; the full list is reached through the view-all route.
     */
    private fun getSellerComment() {
        RxHttp.postJson("api/common/seller/diary")
            .add("seller_id", sellerId)
            .add("page", 1)
            .add("rows", 5)
            .toObservable<HttpResult<PageResult<SellerComment>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    commentAdapter.commentList.clear()
                    if (!it.data.rows.isNullOrEmpty()) {
                        commentAdapter.commentList.addAll(it.data!!.rows!!)
                    }
                    commentAdapter.notifyDataSetChanged()
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Also rerun by onRefreshCartEvent so the badge follows cart changes made elsewhere.
     */
    private fun getCartCount() {
        RxHttp.get("api/auth/cart/getCartProductNum")
            .addQuery("sellerId", sellerId)
            .toObservable<HttpResult<Int?>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    // Example: 3 shows the badge with "3"; 0 hides it though its text becomes "0";
                    // null hides it and leaves the old text.
                    binding.tvCartCount.visibility = if (it.data == null || it.data!! <= 0) {
                        View.INVISIBLE
                    } else View.VISIBLE
                    if (it.data != null) {
                        binding.tvCartCount.text = it.data.toString()
                    }
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Opens the store's cart popup for a logged-in user; with a null sellerId nothing happens.
     */
    private fun showStoreCart() {
        if (UserManager.instance.isLogin()) {
            sellerId?.let {
                XPopup.Builder(this)
                    .enableDrag(false)
                    .asCustom(StoreCartPopup(this, it))
                    .show()
            }
        } else {
            routeToLogin()
        }
    }

    private fun routeToLogin() {
        TheRouter.build("zyy/login")
            .withInAnimation(com.lorveto.baselib.R.anim.window_bottom_in)
            .withOutAnimation(com.lorveto.baselib.R.anim.fake_anim)
            .navigation(this)
    }

    /**
     * Chooses add or remove from the current isFavorite.
     */
    private fun doFavorite() {
        if (UserManager.instance.isLogin()) {
            if (isFavorite) {
                unFavorite()
            } else {
                favorite()
            }
        } else {
            routeToLogin()
        }
    }

    /**
     * The icon and isFavorite are not changed here; they change when this activity receives the
     * posted event in onSellerFavoriteEvent.
     */
    private fun favorite() {
        RxHttp.get("api/auth/seller/fav")
            .addQuery("seller_id", sellerId)
            .toObservable<HttpResult<Any?>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    showMessage("已收藏")
                    // The event reaches every registered subscriber, including this activity, so
                    // other screens showing this seller update too.
                    EventBus.getDefault().post(SellerFavoriteEvent(sellerId, true))
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    private fun unFavorite() {
        RxHttp.get("api/auth/seller/cancel/fav")
            .addQuery("seller_id", sellerId)
            .toObservable<HttpResult<Any?>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    showMessage("已取消收藏")
                    EventBus.getDefault().post(SellerFavoriteEvent(sellerId, false))
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Needs a logged-in user; creating the conversation and opening chat happen in
     * createConversation.
     */
    private fun routeToChat() {
        if (UserManager.instance.isLogin()) {
            sellerId?.let { createConversation(it) }
        } else {
            routeToLogin()
        }
    }

    /**
     * Reads the phone from the loaded store, so before the store info arrives this shows the
     * no-contact message.
     */
    private fun callStorePhone() {
        if (baseInfoAdapter.store?.merchant_phone.isNullOrEmpty()) {
            showMessage("商家暂未提供联系方式")
            return
        }
        // The bottom list has a single entry; choosing it passes that number to the system dialer.
        XPopup.Builder(this)
            .asBottomList("商家电话", arrayOf(baseInfoAdapter.store?.merchant_phone!!)) { _, text ->
                PhoneUtils.dial(text)
            }.show()
    }

    /**
     * Keeps the badge in step with cart changes posted from other screens or the cart popup.
     */
    @Subscribe
    fun onRefreshCartEvent(event: RefreshCartEvent) {
        getCartCount()
    }

    /**
     * Events for other sellers are ignored; for this seller the flag and icon take the event's
     * state.
     */
    @Subscribe
    fun onSellerFavoriteEvent(event: SellerFavoriteEvent) {
        if (event.sellerId == sellerId) {
            isFavorite = event.isFavorite
            binding.ivFavoriteIcon.setImageResource(if (isFavorite) R.drawable.icon_favorite else R.drawable.icon_no_favorite)
        }
    }

    /**
     * Runs on lifecycleScope, so the request is cancelled when the activity is destroyed.
     */
    private fun createConversation(sellerId: String) {
        lifecycleScope.launch {
            showLoading()
            // runCatching also catches cancellation, so the next step is needed to let
            // cancellation propagate.
            val result = runCatching {
                RxHttp.postJson("api/auth/im/create/conversation")
                    .add("conversation_type", 51)
                    .add("seller_id", sellerId)
                    .toAwait<HttpResult<Conversation>>()
                    .await()
            }.onFailure {
                // Rethrows when the failure comes from this coroutine being cancelled, so the
                // handlers below do not run hideLoading or show an error then.
                it.throwCancellationCause(coroutineContext)
            }
            // hideLoading runs on both the success and failure paths, so the loading dialog always
            // closes after a completed request.
            result.onSuccess {
                hideLoading()
                if (it.isOk()) {
                    routeToChat(it.data!!)
                } else {
                    showMessage(it.msg)
                }
            }
            result.onFailure {
                hideLoading()
                showMessage(it.getErrorMsg())
            }
        }
    }

    /**
     * Opens the chat screen for the conversation id returned by the server.
     */
    private fun routeToChat(conversation: Conversation) {
        TheRouter.build("zyy/chat")
            .withString("conversationId", conversation.id)
            .navigation(this)
    }
}
