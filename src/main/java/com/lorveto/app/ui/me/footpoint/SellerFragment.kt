/*
 * Shows the sellers the user has browsed, paged from the server and grouped under date header
 * rows. initView wires the list, its click handlers and the refresh callbacks, then shows either
 * the list or the not-allowed panel depending on the user's browsing-history setting. Refresh and
 * load-more adjust page and call getData, whose result goes to assembleData to replace or extend
 * the list; on failure page is rolled back. A config-update event rechecks the setting and
 * reloads, and row buttons open the store, start a chat or offer the merchant phone.
 */
package com.lorveto.app.ui.me.footpoint

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.AppCityManager
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.FragmentFootPointSellerBinding
import com.lorveto.app.databinding.ItemFavoriteSellerBinding
import com.lorveto.app.databinding.ItemFootPointDateBinding
import com.lorveto.app.event.UserConfigUpdateEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.Conversation
import com.lorveto.app.http.res.Store
import com.lorveto.baselib.base.BaseFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class SellerFragment : BaseFragment<FragmentFootPointSellerBinding>() {

    /**
     * One-based page number that the refresh handlers, getData and assembleData share;
     * assembleData reads it when the response arrives to choose between replacing and appending.
     */
    private var page = 1
    /**
     * Read once when the fragment is created, so getData always sends this location; when it is
     * null both coordinates are sent as null.
     */
    private var latLng = AppCityManager.instance.getLatLon()


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFootPointSellerBinding {
        return FragmentFootPointSellerBinding.inflate(inflater)
    }

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ClickUtils.applySingleDebouncing(binding.tvSetting) {
            TheRouter.build("zyy/general_setting").navigation(context)
        }
        // The list mixes two model classes: String date headers and Store rows, each mapped to its
        // own layout.
        binding.rvSeller.linear().dividerSpace(SizeUtils.dp2px(10f))
            .setup {
                addType<String>(R.layout.item_foot_point_date)
                addType<Store>(R.layout.item_favorite_seller)
                // These ids exist only in the seller layout, so getModel can be cast to Store.
                onClick(R.id.cl_root) {
                    val model: Store = getModel()
                    TheRouter.build("zyy/store/store_page")
                        .withString("sellerId", model.seller_id)
                        .navigation(context)
                }
                onClick(R.id.iv_message) {
                    val model: Store = getModel()
                    createConversation(model.seller_id)
                }
                onClick(R.id.iv_phone) {
                    val model: Store = getModel()
                    callStorePhone(model)
                }
                onBind {
                    if (itemViewType == R.layout.item_foot_point_date) {
                        val binding = getBinding<ItemFootPointDateBinding>()
                        val model: String = getModel()
                        binding.tvDateTime.text = model
                    } else if (itemViewType == R.layout.item_favorite_seller) {
                        val binding = getBinding<ItemFavoriteSellerBinding>()
                        val model: Store = getModel()
                        binding.ivStoreIcon.setImageURI(model.logo_url)
                        binding.tvStoreName.text = model.seller_name
                        binding.ratingBar.setRating(model.star_level.toFloat())
                        // The score is shown with the unit appended, e.g. star_level 4 gives "4分".
                        binding.tvRatingScore.text = "${model.star_level}分"
                        binding.tvDistance.text = model.distance
                        binding.tvStoreAddress.text = model.address_detail

                    }
                }
                // Runs once per created holder; swiping is turned off for seller rows.
                onCreate { viewType ->
                    if (viewType == R.layout.item_favorite_seller) {
                        val binding = getBinding<ItemFavoriteSellerBinding>()
                        binding.swipe.setSwipeEnable(false)
                    }
                }
            }
        // Refresh resets to page 1 so assembleData replaces the list; load-more increments first
        // so getData asks for the next page.
        binding.refreshLayout.onRefresh {
            page = 1
            getData()
        }.onLoadMore {
            page++
            getData()
        }
        val userConfig = UserManager.instance.getUserConfig()
        // The list appears only when a config exists and the flag equals 1; a missing config
        // counts as not allowed.
        if (userConfig != null && userConfig.allow_saving_browsing_history == 1) {
            binding.llNotAllow.visibility = View.INVISIBLE
            binding.refreshLayout.visibility = View.VISIBLE
            binding.refreshLayout.showLoading()
        } else {
            binding.llNotAllow.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.INVISIBLE
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private fun getData() {
        // The body carries the page number and the coordinates captured in latLng.
        RxHttp.postJson("api/auth/cust/view/seller/list")
            .add("page", page)
            .add("longitude", latLng?.longitude)
            .add("latitude", latLng?.latitude)
            .toObservable<HttpResult<PageResult<Store>>>()
            .to(RxLife.toMain<HttpResult<PageResult<Store>>>(this))
            .subscribe({
                if (it.isOk) {
                    assembleData(it.data)
                } else {
                    // Undoes the load-more increment so the next load-more asks for the same page
                    // again; page never drops below 1.
                    if (page > 1) page--
                    binding.refreshLayout.showError()
                    showMessage(it.msg)
                }
            }, {
                if (page > 1) page--
                binding.refreshLayout.showError()
                showMessage(it.getErrorMsg())
            })
    }


    private fun assembleData(pageResult: PageResult<Store>) {
        // Turns view_time millis into a yyyy-MM-dd string used as the group key; rows without
        // view_time keep their existing viewDate.
        pageResult.rows?.forEach {
            it.view_time?.let { viewTime ->
                it.viewDate = TimeUtils.millis2String(viewTime, "yyyy-MM-dd")
            }
        }
        // Page 1 replaces all models, or shows the empty state when no rows arrive.
        if (page == 1) {
            if (pageResult.rows.isNullOrEmpty()) {
                binding.refreshLayout.showEmpty()
            } else {
                binding.refreshLayout.showContent()
                // 按浏览日期分组，日期作为分组标题插在该组店铺之前
                val groupBy = pageResult.rows?.groupBy { it.viewDate }
                val mutable = mutableListOf<Any>()
                // groupBy keeps keys in first-seen order and merges separated runs: dates A, A, B,
                // A give [A, row1, row2, row4, B, row3].
                groupBy?.forEach { (date, store) ->
                    if (date != null) {
                        mutable.add(date)
                    }
                    mutable.addAll(store)
                }
                binding.rvSeller.models = mutable
            }
        } else {
            binding.refreshLayout.showContent()
            if (!pageResult.rows.isNullOrEmpty()) {
                val groupBy = pageResult.rows?.groupBy { it.viewDate }
                val mutable = mutableListOf<Any>()
                // When a date header already exists from an earlier page, its stores are appended
                // at the end, e.g. page 1 ends with date D and page 2 starts with D, so the new D
                // rows follow the old ones with no second header.
                groupBy?.forEach { (date, store) ->
                    // 列表中已有的日期标题不再重复添加
                    if (date != null && binding.rvSeller.models?.contains(date) == false) {
                        mutable.add(date)
                    }
                    mutable.addAll(store)
                }
                binding.rvSeller.addModels(mutable)
            }
        }
        // Stops load-more once the returned page reaches the total, e.g. pageNum 3 with totalPage
        // 3.
        binding.refreshLayout.setNoMoreData(pageResult.pageNum >= pageResult.totalPage)
    }

    /**
     * Shows the single phone number in a bottom list; picking it opens the dialer with that
     * number.
     */
    private fun callStorePhone(store: Store) {
        if (store.merchant_phone.isNullOrEmpty()) {
            showMessage("商家暂未提供联系方式")
        } else {
            val array = arrayOf(store.merchant_phone)
            XPopup.Builder(context)
                .asBottomList("商家电话", array) { position, text ->
                    PhoneUtils.dial(text)
                }
                .show()
        }
    }

    /**
     * Rechecks the browsing-history flag after a config change; when allowed, refresh() runs the
     * onRefresh handler, which reloads from page 1.
     */
    @Subscribe
    fun onUserConfigUpdateEvent(event: UserConfigUpdateEvent) {

        val userConfig = UserManager.instance.getUserConfig()
        if (userConfig != null && userConfig.allow_saving_browsing_history == 1) {
            binding.llNotAllow.visibility = View.INVISIBLE
            binding.refreshLayout.visibility = View.VISIBLE
            binding.refreshLayout.refresh()
        } else {
            binding.llNotAllow.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.INVISIBLE
        }
    }

    private fun createConversation(sellerId: String) {
        // The loading indicator is shown before the request and hidden in both the success and
        // failure paths.
        lifecycleScope.launch {
            showLoading()
            RxHttp.postJson("api/auth/im/create/conversation")
                .add("conversation_type", 51)
                .add("seller_id", sellerId)
                .toAwait<HttpResult<Conversation>>()
                .awaitResult()
                .onSuccess {
                    hideLoading()
                    // A response whose isOk is false counts as a server-side failure and only
                    // shows its message.
                    if (it.isOk) {
                        routeToChat(it.data)
                    } else {
                        showMessage(it.msg)
                    }
                }.onFailure {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                }
        }

    }
    private fun routeToChat(conversation: Conversation){
        // Opens the chat screen with the id of the conversation the server returned.
        TheRouter.build("zyy/chat").withString("conversationId",conversation.id).navigation(this)
    }
}
