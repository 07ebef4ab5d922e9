/*
 * Shows a paged list of follow relations for the customer in custId, letting the user open each
 * entry's profile and follow or unfollow it. The refresh layout drives loading: refresh resets
 * page to 1 and load-more increments it, and both call getMyFollowList, which replaces or appends
 * rows. page and fanType are shared state read by each request, so they must be set before a load
 * starts. Follow and unfollow calls change is_attention on the row model and send a "follow"
 * payload so only the buttons are rebound.
 */
package com.lorveto.app.ui.common

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityMemberFollowerListBinding
import com.lorveto.app.databinding.ItemMyFollowBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.errorMsg
import com.lorveto.app.http.res.Follower
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class MemberFollowerListActivity : BaseActivity<ActivityMemberFollowerListBinding>() {

    /**
     * Injected by TheRouter from the navigation extras and sent unchanged as cust_id in every list
     * request; it may be null.
     */
    @Autowired
    @JvmField
    var custId: String? = null
    /**
     * 1-based page of the next list request; after a failed load past page 1 it is stepped back.
     */
    private var page = 1
    /**
     * Sent as fan_type and starts with the value used for tab index 0.
     */
    private var fanType = 2680

    override fun getViewBinding() = ActivityMemberFollowerListBinding.inflate(layoutInflater)

    override fun initView() {
        // Index 0 selects 2680 and any other index selects 2681; this only runs for changes not
        // marked byUser.
        binding.tabLayout.observeIndexChange { oldIndex, newIndex, byUser, select ->
            if (!byUser) {
                if (newIndex == 0) {
                    fanType = 2680
                } else {
                    fanType = 2681
                }
                binding.refreshLayout.showLoading()
            }
        }
        binding.rvFollower.linear().setup {
            addType<Follower>(R.layout.item_my_follow)
            // Rows without doctor_id open the member page with attention_cust_id, and rows with
            // one open the doctor page with that id.
            onClick(R.id.cl_root) {
                val followEntity = getModel<Follower>()
                val doctorId = followEntity.doctor_id
                if (doctorId.isNullOrEmpty()) {
                    //用户主页
                    TheRouter.build("zyy/member_info")
                        .withString("custId", followEntity.attention_cust_id)
                        .navigation(this@MemberFollowerListActivity)
                } else {
                    //医生主页
                    TheRouter.build("zyy/doctor_info")
                        .withString("doctorId", followEntity.doctor_id)
                        .navigation(this@MemberFollowerListActivity)
                }
            }
            onClick(R.id.tv_follow) {
                // modelPosition is passed so the response can notify exactly this row.
                followMember(getModel(), modelPosition)
            }
            onClick(R.id.tv_unfollow) {
                cancelFollow(getModel(), modelPosition)
            }
            // On a full bind, is_attention being null counts as not followed, so exactly one of
            // the two buttons is always visible.
            onBind {
                val myFollowEntity = getModel<Follower>()
                getBinding<ItemMyFollowBinding>().apply {
                    tvFollowLabel.visibility = View.INVISIBLE
                    ivHeadImage.setImageURI(myFollowEntity.attention_avatar_img)
                    tvNick.text = myFollowEntity.attention_nick_name
                    tvFollowDate.text =
                        TimeUtils.millis2String(myFollowEntity.attention_time, "yyyy-M-d") + " 关注了他"
                    if (myFollowEntity.is_attention == true) {
                        tvUnfollow.visibility = View.VISIBLE
                        tvFollow.visibility = View.INVISIBLE
                    } else {
                        tvUnfollow.visibility = View.INVISIBLE
                        tvFollow.visibility = View.VISIBLE
                    }
                }
            }
            // The "follow" payload only toggles the two buttons and leaves the image and text
            // untouched; other payloads change nothing here.
            onPayload { payloads ->
                if (payloads.firstOrNull() == "follow") {
                    val myFollowEntity = getModel<Follower>()
                    getBinding<ItemMyFollowBinding>().apply {
                        if (myFollowEntity.is_attention == true) {
                            tvUnfollow.visibility = View.VISIBLE
                            tvFollow.visibility = View.INVISIBLE
                        } else {
                            tvUnfollow.visibility = View.INVISIBLE
                            tvFollow.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        // page is reset first because getMyFollowList reads it to choose between replace and
        // append.
        binding.refreshLayout.onRefresh {
            page = 1
            getMyFollowList()
        }.onLoadMore {
            page++
            getMyFollowList()
        }.showLoading()
    }

    /**
     * The request runs in lifecycleScope, so it is cancelled with the activity. A non-ok result
     * and a network failure are handled the same way: a message and the error state.
     */
    private fun getMyFollowList() {
        lifecycleScope.launch {
            RxHttp.postJson("api/common/cust/attention/list")
                .add("cust_id", custId)
                .add("page", page)
                .add("fan_type", fanType)
                .toAwait<HttpResult<PageResult<Follower>>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()) {
                        // Page 1 replaces all models, or shows the empty state when rows is null
                        // or empty, while later pages append. For example, pageNum 3 with
                        // totalPage 3 sets no-more-data.
                        if (page == 1) {
                            if (it.data.rows.isNullOrEmpty()) {
                                binding.refreshLayout.showEmpty()
                            } else {
                                binding.refreshLayout.showContent()
                                binding.rvFollower.models = it.data.rows
                            }
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvFollower.addModels(it.data.rows)
                        }
                        binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                    } else {
                        showMessage(it.msg)
                        // This undoes the increment from onLoadMore so a retry requests the same
                        // page; page never drops below 1.
                        if (page > 1) page--
                        binding.refreshLayout.showError()
                    }
                }.onFailure {
                    showMessage(it.errorMsg)
                    if (page > 1) page--
                    binding.refreshLayout.showError()
                }
        }
    }

    /**
     * Only an ok result clears is_attention and refreshes the row with the "follow" payload;
     * otherwise the row stays as it was and only a message is shown.
     */
    private fun cancelFollow(model: Follower, position: Int) {
        lifecycleScope.launch {
            RxHttp.get("api/auth/cust/cancel/attention")
                .addQuery("cust_id", model.attention_cust_id)
                .toAwait<HttpResult<Any?>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()) {
                        model.is_attention = false
                        binding.rvFollower.bindingAdapter.notifyItemChanged(position, "follow")
                    } else {
                        showMessage(it.msg)
                    }
                }.onFailure {
                    showMessage(it.errorMsg)
                }
        }
    }

    /**
     * Mirrors cancelFollow, but calls the attention endpoint and sets is_attention to true on
     * success.
     */
    private fun followMember(model: Follower, position: Int) {
        lifecycleScope.launch {
            RxHttp.get("api/auth/cust/attention")
                .addQuery("cust_id", model.attention_cust_id)
                .toAwait<HttpResult<Any?>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()) {
                        model.is_attention = true
                        binding.rvFollower.bindingAdapter.notifyItemChanged(position, "follow")
                    } else {
                        showMessage(it.msg)
                    }
                }.onFailure {
                    showMessage(it.errorMsg)
                }
        }
    }


}
