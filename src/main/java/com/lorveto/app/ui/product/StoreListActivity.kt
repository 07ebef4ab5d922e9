/*
 * Shows a pull-to-refresh list of the stores that apply to one product, and lets each row open the
 * store page, message the seller or dial the store. initView sets up the row adapter and the
 * refresh callback, then starts the first load, which runs getMatchStore. getMatchStore sends
 * productId, sellerId and the cached coordinates, then switches the refresh layout to its content,
 * empty or error state. The message button checks login first: logged-in users go through
 * createConversation and then to the chat route, and others go to the login route.
 */
package com.lorveto.app.ui.product

import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.PhoneUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.app.AppCityManager
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ActivityStoreListBinding
import com.lorveto.app.databinding.ItemStoreBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.Conversation
import com.lorveto.app.http.res.Store
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class StoreListActivity : BaseActivity<ActivityStoreListBinding>() {

    @Autowired(name = "productId", description = "商品ID", required = true)
    @JvmField
    var productId: String? = null
    @Autowired(name = "sellerId", description = "商户ID", required = true)
    @JvmField
    var sellerId: String? = null

    /**
     * Read once when the activity is constructed; if no location is cached it stays null, and the
     * request then sends null latitude and longitude.
     */
    private var latLng: LatLng? = AppCityManager.instance.latLon

    override fun getViewBinding() = ActivityStoreListBinding.inflate(layoutInflater)

    override fun initView() {
        binding.rvStore.linear().setup {
            addType<Store>(R.layout.item_store)
            // Tapping anywhere on a row opens that row's store page, keyed by the row's seller_id.
            onClick(R.id.cl_root) {
                val model = getModel<Store>()
                TheRouter.build("zyy/store/store_page")
                        .withString("sellerId", model.seller_id)
                        .navigation(this@StoreListActivity)
            }
            // Creating a conversation needs an account, so a guest is sent to login and no request
            // is made.
            onClick(R.id.iv_message) {
                val model = getModel<Store>()
                if (UserManager.instance.isLogin) {
                    createConversation(model.seller_id)
                } else {
                    routeToLogin()
                }
            }
            onClick(R.id.iv_phone) {
                val model = getModel<Store>()
                callStorePhone(model)
            }
            // Runs each time a row is bound, filling the row's views from its Store model.
            onBind {
                val binding = getBinding<ItemStoreBinding>()
                val model = getModel<Store>()
                binding.ivStoreIcon.setImageURI(model.logo_url)
                binding.tvStoreName.text = model.seller_name
                binding.ratingBar.rating = model.star_level
                // The score is shown with a suffix appended, so a star_level of 4.5 becomes
                // "4.5分".
                binding.tvRatingScore.text = model.star_level.toString() + "分"
                binding.tvDistance.text = model.distance
                binding.tvStoreAddress.text = model.address_detail
            }
        }
        binding.refreshLayout.onRefresh {
            getMatchStore()
        }
        // Passing true also fires the onRefresh callback above, so this one call both shows the
        // loading state and starts the first fetch.
        binding.refreshLayout.showLoading(null, true)
    }

    private fun getMatchStore() {
        // RxLife.toMain delivers results on the main thread and drops the subscription when the
        // activity's lifecycle ends, so the callbacks can touch views safely.
        RxHttp.postJson("api/common/product/applicable/store")
                .add("product_id", productId)
                .add("seller_id", sellerId)
                .add("latitude", latLng?.latitude)
                .add("longitude", latLng?.longitude)
                .toObservable<HttpResult<List<Store>>>()
                .to(RxLife.toMain(this))
                .subscribe({ result ->
                    if (result.isOk()) {
                        // An empty result shows the empty state and leaves the adapter's previous
                        // models unchanged.
                        if (result.data.isEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvStore.setModels(result.data)
                        }
                    } else {
                        // The server answered but reported failure, so its own message is shown.
                        binding.refreshLayout.showError()
                        showMessage(result.msg)
                    }
                }, {
                    // The request itself failed, for example on network or parsing errors, so the
                    // throwable's message is shown.
                    binding.refreshLayout.showError()
                    showMessage(it.getErrorMsg())
                })
    }

    private fun callStorePhone(store: Store) {
        // A null or empty phone ends here with a notice, so no dialog is opened.
        if (store.merchant_phone.isNullOrEmpty()) {
            showMessage("商家暂未提供联系方式")
            return
        }
        // Offers the single number in a bottom list, and choosing it passes that text to
        // PhoneUtils.dial.
        XPopup.Builder(this)
                .asBottomList("商家电话", arrayOf(store.merchant_phone)) { _, text -> PhoneUtils.dial(text) }
                .show()
    }

    private fun createConversation(sellerId: String) {
        // lifecycleScope cancels the coroutine when the activity is destroyed.
        lifecycleScope.launch {
            showLoading()
            RxHttp.postJson("api/auth/im/create/conversation")
                    .add("conversation_type", 51)
                    .add("seller_id", sellerId)
                    .toAwait<HttpResult<Conversation>>()
                    .awaitResult()
                    .onSuccess { result ->
                        hideLoading()
                        // The loading indicator has already been hidden in both branches, before
                        // the result is checked.
                        if (result.isOk()) {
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

    private fun routeToChat(conversation: Conversation) {
        TheRouter.build("zyy/chat")
                .withString("conversationId", conversation.id)
                .navigation(this)
    }

    private fun routeToLogin() {
        // Opens login with a bottom-in entry animation.
        TheRouter.build("zyy/login")
            .withInAnimation(com.lorveto.baselib.R.anim.window_bottom_in)
            .withOutAnimation(com.lorveto.baselib.R.anim.fake_anim)
            .navigation(this)
    }

}
