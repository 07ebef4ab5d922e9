/*
 * Shows a cursor-paged list of the user's fans, with a follow or unfollow button on each row.
 * initView wires the tab switch, the RecyclerView adapter and the refresh layout. Both refresh and
 * load-more call getMyFansList, which sends the shared fanType and cursorId and then either
 * replaces or appends rows. followFans and unFollowFans call the matching endpoint and flip
 * is_attention on the clicked Fans model. They then notify that row with the "follow" payload, so
 * only its follow widgets are redrawn.
 */
package com.lorveto.app.ui.me

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.angcyo.tablayout.observeIndexChange
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityMyFansListBinding
import com.lorveto.app.databinding.ItemMyFansBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.errorMsg
import com.lorveto.app.http.res.Fans
import com.lorveto.app.http.res.FansResult
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.throwCancellationCause
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class MyFansListActivity : BaseActivity<ActivityMyFansListBinding>() {

    /**
     * Sent as fan_type; the tab listener sets it to one of two values, the first for tab index 0
     * and the second for any other index.
     */
    private var fanType = 2680
    /**
     * Paging cursor: when null or empty, the next response replaces the whole list; otherwise its
     * rows are appended.
     */
    private var cursorId: String? = null

    override fun getViewBinding() = ActivityMyFansListBinding.inflate(layoutInflater)

    override fun initView() {
        // Only index changes not flagged as made by the user are handled; showLoading also starts
        // this layout's onRefresh, so cursorId is cleared and the list is fetched again with the
        // new fanType.
        binding.tabLayout.observeIndexChange { fromIndex, toIndex, byUser, _ ->
            if (!byUser) {
                fanType = if (toIndex == 0) 2680 else 2681
                binding.refreshLayout.showLoading()
            }
        }
        binding.rvFans.linear().setup {
            addType<Fans>(R.layout.item_my_fans)
            onClick(R.id.cl_root) {
                val fans = getModel<Fans>()
                // A null or empty doctor_id opens the member page keyed by fan_cust_id; any other
                // value opens the doctor page keyed by doctor_id.
                if (fans.doctor_id.isNullOrEmpty()) {
                    //用户详情
                    TheRouter.build("zyy/member_info")
                        .withString("custId", fans.fan_cust_id)
                        .navigation(this@MyFansListActivity)
                } else {
                    //医生详情
                    TheRouter.build("zyy/doctor_info")
                        .withString("doctorId", fans.doctor_id)
                        .navigation(this@MyFansListActivity)
                }
            }
            onClick(R.id.tv_follow) {
                followFans(getModel(), modelPosition)
            }
            onClick(R.id.tv_unfollow) {
                unFollowFans(getModel(), modelPosition)
            }
            onBind {
                val fans = getModel<Fans>()
                // The item binding is created once per view holder and kept in viewBinding, so
                // later binds reuse it instead of binding the view again.
                val binding =
                    (viewBinding ?: ItemMyFansBinding.bind(itemView).apply { viewBinding = this }) as ItemMyFansBinding
                binding.ivHeadImage.setImageURI(fans.fan_avatar_img)
                binding.tvNick.text = fans.fan_nick_name
                binding.tvFollowDate.text =
                    "${TimeUtils.millis2String(fans.attention_time, "yyyy-M-d")} 关注了你"

                // Only true counts as followed; false and null both show the follow button.
                // INVISIBLE keeps the hidden views' space, so the row layout does not shift when
                // the state flips.
                if (fans.is_attention == true) {
                    binding.tvFollowLabel.visibility = View.VISIBLE
                    binding.tvUnfollow.visibility = View.VISIBLE
                    binding.tvFollow.visibility = View.INVISIBLE
                } else {
                    binding.tvFollowLabel.visibility = View.INVISIBLE
                    binding.tvUnfollow.visibility = View.INVISIBLE
                    binding.tvFollow.visibility = View.VISIBLE
                }
            }
            // Partial rebind for notifyItemChanged(position, "follow"): only the follow widgets
            // are updated, leaving the avatar, nickname and date untouched; any other payload does
            // nothing here.
            onPayload {
                if (it.firstOrNull() == "follow") {
                    val fans = getModel<Fans>()
                    val binding =
                        (viewBinding ?: ItemMyFansBinding.bind(itemView)
                            .apply { viewBinding = this }) as ItemMyFansBinding
                    if (fans.is_attention == true) {
                        binding.tvFollowLabel.visibility = View.VISIBLE
                        binding.tvUnfollow.visibility = View.VISIBLE
                        binding.tvFollow.visibility = View.INVISIBLE
                    } else {
                        binding.tvFollowLabel.visibility = View.INVISIBLE
                        binding.tvUnfollow.visibility = View.INVISIBLE
                        binding.tvFollow.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Refresh must clear the cursor first, so getMyFansList treats the response as page one
        // and replaces the list instead of appending to it.
        binding.refreshLayout.onRefresh {
            cursorId = null
            getMyFansList()
        }.onLoadMore {
            getMyFansList()
        }.showLoading()
    }

    private fun getMyFansList() {
        lifecycleScope.launch {
            runCatching {
                RxHttp.postJson("api/auth/cust/fan/list")
                    .add("cursor_id", cursorId)
                    .add("fan_type", fanType)
                    .toAwait<HttpResult<FansResult>>()
                    .await()
            }.onSuccess {
                if (it.isOk()) {
                    // For example, a refresh that returns zero rows shows the empty state, while a
                    // load-more that returns zero rows just appends nothing and keeps the content
                    // shown.
                    if (cursorId.isNullOrEmpty()) {
                        if (it.data.rows.isEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvFans.setModels(it.data.rows)
                        }
                    } else {
                        binding.rvFans.addModels(it.data.rows)
                        binding.refreshLayout.showContent()
                    }
                    // Stored for the next load-more. If the server sends back a null or empty
                    // cursor, the next load-more is handled as a first page and replaces the list.
                    // A false has_more then disables further load-more.
                    cursorId = it.data.cursor_id
                    //是否有更多
                    binding.refreshLayout.setNoMoreData(!it.data.has_more)
                } else {
                    showMessage(it.msg)
                    binding.refreshLayout.showError()
                }
            }.onFailure {
                // If the coroutine itself was cancelled, for example because the activity's
                // lifecycle ended, this rethrows the cause, so no message or error state is shown.
                it.throwCancellationCause(coroutineContext)
                showMessage(it.errorMsg)
                binding.refreshLayout.showError()
            }
        }
    }

    /**
     * 关注用户
     */
    private fun followFans(fan: Fans, position: Int) {
        lifecycleScope.launch {
            runCatching {
                RxHttp.get("api/auth/cust/attention")
                    .addQuery("cust_id", fan.fan_cust_id)
                    .toAwait<HttpResult<Any?>>()
                    .await()
            }.onSuccess {
                if (it.isOk()) {
                    // The Fans object is changed in place, so the payload rebind that follows
                    // reads the new value through getModel.
                    fan.is_attention = true
                    binding.rvFans.bindingAdapter.notifyItemChanged(position, "follow")
                } else {
                    showMessage(it.msg)
                }
            }.onFailure {
                it.throwCancellationCause(coroutineContext)
                showMessage(it.errorMsg)
            }
        }
    }

    /**
     * 取消关注
     */
    private fun unFollowFans(fan: Fans, position: Int) {
        lifecycleScope.launch {
            runCatching {
                // Same flow as followFans but against the cancel endpoint; on success the row
                // falls back to showing the follow button.
                RxHttp.get("api/auth/cust/cancel/attention")
                    .addQuery("cust_id", fan.fan_cust_id)
                    .toAwait<HttpResult<Any?>>()
                    .await()
            }.onSuccess {
                if (it.isOk()) {
                    fan.is_attention = false
                    binding.rvFans.bindingAdapter.notifyItemChanged(position, "follow")
                } else {
                    showMessage(it.msg)
                }
            }.onFailure {
                it.throwCancellationCause(coroutineContext)
                showMessage(it.errorMsg)
            }
        }
    }

}
