/*
 * Shows the user's favourited sellers as a paged list of Store rows inside a refresh layout, where
 * the page field decides whether getData replaces or appends rows. Each row can open the store
 * page, remove the favourite after a confirmation popup, start a chat through a coroutine request,
 * or dial the merchant. Removal is a round trip: unFavoriteSeller posts a SellerFavoriteEvent, and
 * this same fragment receives it in onProductFavoriteEvent and drops the row. The EventBus
 * registration made in initView is undone in onDestroy.
 */
package com.lorveto.app.ui.me.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.AppCityManager
import com.lorveto.app.databinding.FragmentFavoriteSellerBinding
import com.lorveto.app.databinding.ItemFavoriteSellerBinding
import com.lorveto.app.event.SellerFavoriteEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.Conversation
import com.lorveto.app.http.res.Store
import com.lorveto.app.ui.common.CommonConfirmCallback
import com.lorveto.app.ui.common.CommonConfirmPopup
import com.lorveto.baselib.base.BaseFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class SellerFragment : BaseFragment<FragmentFavoriteSellerBinding>() {

    /**
     * One-based page index sent with each list request; it is raised before a load-more and
     * lowered again on failure.
     */
    private var page = 1

    /**
     * Read once when the fragment is created, so every page request sends the same coordinates;
     * either may be null.
     */
    private var latLng = AppCityManager.instance.latLon

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentFavoriteSellerBinding {
        return FragmentFavoriteSellerBinding.inflate(inflater)
    }

    override fun initView() {
        // EventBus throws if a subscriber registers twice, so the check keeps repeated initView
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.rvSeller.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<Store>(R.layout.item_favorite_seller)
            onClick(R.id.cl_root) {
                TheRouter.build("zyy/store/store_page")
                    .withString("sellerId", getModel<Store>().seller_id)
                    .navigation(context)
            }
            onClick(R.id.tv_delete) {
                // Closes the row's swipe menu before the popup so the row is not left open if the
                // user cancels.
                getBinding<ItemFavoriteSellerBinding>().swipe.quickClose()
                confirmRemove(getModel())
            }
            onClick(R.id.iv_message){
                createConversation(getModel<Store>().seller_id)
            }
            onClick(R.id.iv_phone) {
                callStorePhone(getModel())
            }
            onBind {
                getBinding<ItemFavoriteSellerBinding>().run {
                    ivStoreIcon.setImageURI(getModel<Store>().logo_url)
                    tvStoreName.text = getModel<Store>().seller_name
                    ratingBar.rating = getModel<Store>().star_level
                    tvRatingScore.text = "${getModel<Store>().star_level}分"
                    tvDistance.text = getModel<Store>().distance
                    tvStoreAddress.text = getModel<Store>().address_detail
                }
            }
        }
        // Refresh resets to page 1 and load-more advances the page; both go through getData, which
        // reads page when it builds the request.
        binding.refreshLayout
            .onRefresh {
                page = 1
                getData()
            }
            .onLoadMore {
                page += 1
                getData()
            }
            .showLoading()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private fun getData() {
        RxHttp.postJson("api/auth/cust/fav/seller/list")
            .add("page", page)
            .add("longitude", latLng?.longitude)
            .add("latitude", latLng?.latitude)
            .toObservable<HttpResult<PageResult<Store>>>()
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk) {
                    // Page 1 replaces the whole model list or shows the empty state; later pages
                    // append even if their rows are empty.
                    if (page == 1) {
                        if (result.data.rows.isNullOrEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvSeller.models = result.data.rows
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvSeller.addModels(result.data.rows)
                    }
                    // For example pageNum 3 of totalPage 3 stops load-more; an empty result with
                    // totalPage 0 also stops it because 1 >= 0.
                    binding.refreshLayout.setNoMoreData(result.data.pageNum >= result.data.totalPage)
                } else {
                    // Steps the page back so the next load-more asks for the same page again; page
                    // 1 is never lowered below 1.
                    if (page > 1) page -= 1
                    binding.refreshLayout.showError()
                    showMessage(result.msg)
                }
            }, {
                if (page > 1) page -= 1
                binding.refreshLayout.showError()
                showMessage(it.getErrorMsg())
            })
    }

    private fun confirmRemove(store: Store) {
        XPopup.Builder(context)
            .asCustom(
                CommonConfirmPopup(
                    requireContext(),
                    content = "确定删除该条收藏记录吗?",
                    callback = object : CommonConfirmCallback {
                        override fun onYes() {
                            unFavoriteSeller(store)
                        }
                    }
                )
            )
            .show()
    }

    private fun unFavoriteSeller(store: Store) {
        RxHttp.get("api/auth/seller/cancel/fav")
            .addQuery("seller_id", store.seller_id)
            .toObservable<HttpResult<Any?>>()
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk) {
                    // The row is not removed here; the posted event comes back to
                    // onProductFavoriteEvent, which updates the list.
                    EventBus.getDefault().post(SellerFavoriteEvent(sellerId = store.seller_id, isFavorite = false))
                } else {
                    showMessage(result.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    @Subscribe
    fun onProductFavoriteEvent(event: SellerFavoriteEvent) {
        // A newly added favourite has no known position, so the list is reloaded; a removal
        // deletes only the matching row.
        if (event.isFavorite) {
            binding.refreshLayout.refresh()
        } else {
            val index = binding.rvSeller.models?.indexOfFirst {
                it is Store && it.seller_id == event.sellerId
            }
            // index is null when the list has no models and -1 when no Store matches, e.g. a
            // seller not yet loaded.
            if (index != null && index != -1) {
                removeItem(index)
            }
        }
    }

    private fun removeItem(position: Int) {
        // Removes from the backing list first, then notifies the adapter so its item count matches
        // the data.
        binding.rvSeller.mutable.removeAt(position)
        binding.rvSeller.bindingAdapter.notifyItemRemoved(position)
        // Removing the last row switches to the empty state, which the server would otherwise only
        // show on refresh.
        if (binding.rvSeller.models.isNullOrEmpty()) {
            binding.refreshLayout.showEmpty()
        }
    }

    private fun callStorePhone(store: Store) {
        if (!store.merchant_phone.isNullOrEmpty()) {
            // Offers the single number in a bottom list; the tapped text is the number handed to
            // the dialer.
            XPopup.Builder(context).asBottomList("商家电话", arrayOf(store.merchant_phone)) { _, text ->
                PhoneUtils.dial(text)
            }.show()
        } else {
            showMessage("商家暂未提供联系方式")
        }
    }

    private fun createConversation(sellerId: String) {
        // The coroutine is tied to the fragment's lifecycle; hideLoading runs on both the success
        // and the failure path so the loading indicator is always dismissed.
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
                        //路由到聊天界面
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
        // Uses the fragment itself as the navigation source, unlike the store-page click, which
        // passes the context.
        TheRouter.build("zyy/chat")
            .withString("conversationId", conversation.id)
            .navigation(this)
    }
}
