/*
 * Shows a paged list of follow relations in two tabs, fetched from the attention list endpoint,
 * where tapping a row opens a member or doctor page and a button unfollows that account. Switching
 * tabs changes fanType and calls showLoading, which runs the onRefresh handler; the first load
 * also relies on the showLoading call at the end of initView. The fields page and fanType are
 * shared by these handlers and every request. A failed page load puts page back, so the next
 * load-more asks for the same page again.
 */
package com.lorveto.app.ui.me

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityMyFollowerBinding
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

class MyFollowerActivity : BaseActivity<ActivityMyFollowerBinding>() {

    /**
     * Next page to request: set to 1 on refresh, incremented before each load-more, and moved back
     * when that load fails.
     */
    private var page = 1

    // fan_type sent to the list API: 2680 for the first tab, 2681 for the second
    private var fanType = 2680

    override fun getViewBinding(): ActivityMyFollowerBinding {
        return ActivityMyFollowerBinding.inflate(layoutInflater)
    }

    override fun initView() {

        // The tab is only switched when b is false: index i1 of 0 selects 2680, and any other
        // index selects 2681.
        binding.tabLayout.observeIndexChange { i, i1, b, b2 ->
            if (!b){
                fanType = if (i1 == 0){
                    2680
                }else{
                    2681
                }
                // This restarts the list through onRefresh, so page goes back to 1 and the new
                // fanType is requested.
                binding.refreshLayout.showLoading()
            }
        }

        binding.rvFollower.linear().setup {
            addType<Follower>(R.layout.item_my_follow)
            onClick(R.id.cl_root) {
                val follow = getModel<Follower>()
                // A doctor_id that is null or empty counts as a member and opens member info with
                // attention_cust_id; any other value opens doctor info.
                if (follow.doctor_id.isNullOrEmpty()){
                    TheRouter.build("zyy/member_info")
                        .withString("custId", follow.attention_cust_id)
                        .navigation(this@MyFollowerActivity)
                }else{
                    TheRouter.build("zyy/doctor_info")
                        .withString("doctorId", follow.doctor_id)
                        .navigation(this@MyFollowerActivity)
                }
            }
            onClick(R.id.tv_unfollow) {
                // The row is looked up again by cust_id after the request returns, then removed.
                cancelFollow(getModel<Follower>().attention_cust_id)
            }
            onBind {
                // The holder's binding is reused, or bound once from itemView and cached, so later
                // binds skip the view lookup.
                val binding = viewBinding as? ItemMyFollowBinding ?: ItemMyFollowBinding.bind(itemView).also {
                    viewBinding = it
                }

                // attention_time is formatted as epoch millis, and the M and d pattern letters
                // drop leading zeros.
                val followDate = TimeUtils.millis2String(getModel<Follower>().attention_time, "yyyy-M-d")

                binding.ivHeadImage.setImageURI(getModel<Follower>().attention_avatar_img)
                binding.tvNick.text = getModel<Follower>().attention_nick_name
                binding.tvFollowDate.text = "$followDate 关注了他"
                // A null is_fan is treated as false. INVISIBLE keeps the label's space in the row
                // layout.
                if (getModel<Follower>().is_fan == true){
                    binding.tvFollowLabel.visibility = View.VISIBLE
                }else{
                    binding.tvFollowLabel.visibility = View.INVISIBLE
                }
            }
        }

        binding.refreshLayout.onRefresh {
            page = 1
            getMyFollowList()
        }.onLoadMore {
            page++
            getMyFollowList()
        }.showLoading()



    }

    private fun getMyFollowList() {
        lifecycleScope.launch {
            RxHttp.postJson("api/auth/cust/attention/list")
                .add("page", page)
                .add("fan_type", fanType)
                .toAwait<HttpResult<PageResult<Follower>>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()){
                        // Page 1 replaces all models. Null or empty rows switch to the empty
                        // state.
                        if (page == 1){
                            if (it.data.rows.isNullOrEmpty()){
                                binding.refreshLayout.showEmpty()
                            }else{
                                binding.refreshLayout.showContent()
                                binding.rvFollower.models = it.data.rows
                            }
                        }else{
                            binding.refreshLayout.showContent()
                            // A later page with null rows adds nothing but still shows the
                            // content.
                            it.data.rows?.let { rows -> binding.rvFollower.addModels(rows) }
                        }
                        // Paging stops once pageNum reaches totalPage; for example, pageNum 3 of
                        // totalPage 3 turns load-more off.
                        binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                    }else{
                        // This undoes the load-more increment, and page never drops below 1.
                        if (page > 1) page--
                        showMessage(it.msg)
                        binding.refreshLayout.showError()
                    }
                }
                .onFailure {
                    if (page > 1) page--
                    showMessage(it.errorMsg)
                    binding.refreshLayout.showError()
                }
        }
    }

    /**
     * Sends the unfollow request for custId and, on success, removes that account's row.
     */
    private fun cancelFollow(custId: String) {
        lifecycleScope.launch {
            RxHttp.get("api/auth/cust/cancel/attention")
                .addQuery("cust_id", custId)
                .toAwait<HttpResult<Any?>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()){
                        // The row is found by id rather than by its old position because the list
                        // may change while the request runs. An index of -1 means the row is
                        // already gone.
                        val index = binding.rvFollower.mutable.indexOfFirst { m -> (m as? Follower)?.attention_cust_id == custId }
                        if (index >= 0) {
                            binding.rvFollower.mutable.removeAt(index)
                            // The item is taken out of the mutable list before notifying, so the
                            // adapter and its data stay in step and the removal animates.
                            binding.rvFollower.bindingAdapter.notifyItemRemoved(index)
                        }
                        val size = binding.rvFollower.models?.size
                        // Removing the last row switches to the empty state.
                        if (size == null || size == 0){
                            binding.refreshLayout.showEmpty()
                        }
                    }else{
                        showMessage(it.msg)
                    }
                }
                .onFailure {
                    // On failure the list is left unchanged and only the message is shown.
                    showMessage(it.errorMsg)
                }
        }
    }
}
