/*
 * Shows a paged list of a customer's fans, with two tabs that change the fan type sent to the
 * server. initView wires up the tab bar, the list adapter and the refresh layout. Refresh and
 * load-more both call getFansList, which reads and updates the shared cursorId and fanType. Follow
 * and unfollow call the server, flip is_attention on the row's model in place and redraw only that
 * row's buttons through a "follow" payload.
 */
package com.lorveto.app.ui.common

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityMemberFansListBinding
import com.lorveto.app.databinding.ItemMyFansBinding
import com.lorveto.app.http.errorMsg
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.res.Fans
import com.lorveto.app.http.res.FansResult
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class MemberFansListActivity : BaseActivity<ActivityMemberFansListBinding>() {

    /**
     * Filled by TheRouter from the route parameter of the same name, and sent as cust_id on every
     * list request.
     */
    @JvmField
    @Autowired
    var custId: String? = null

    /**
     * Paging cursor returned by the server; while it is null or empty, the next response is
     * treated as the first page.
     */
    private var cursorId: String? = null

    // Fan list type sent to the server, switched by the selected tab
    private var fanType = 2680
    override fun getViewBinding(): ActivityMemberFansListBinding {
        return ActivityMemberFansListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Reselecting the current tab does nothing. A real change picks the fan type (index 0
        // gives 2680, any other index gives 2681) and relies on showLoading to start the reload,
        // since no fetch is called directly here.
        binding.tabLayout.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
            if (!reselect) {
                fanType = if (toIndex == 0) 2680 else 2681
                binding.refreshLayout.showLoading()
            }
        }

        binding.rvFans.linear().setup {
            addType<Fans>(R.layout.item_my_fans)
            onClick(R.id.cl_root) {
                getModel<Fans>().run {
                    // Rows with a doctor_id open the doctor page by that id; rows with a null or
                    // empty doctor_id open the member page by fan_cust_id.
                    if (doctor_id.isNullOrEmpty()) {
                        TheRouter.build("zyy/member_info")
                            .withString("custId", fan_cust_id)
                            .navigation(this@MemberFansListActivity)
                    } else {
                        TheRouter.build("zyy/doctor_info")
                            .withString("doctorId", doctor_id)
                            .navigation(this@MemberFansListActivity)
                    }
                }
            }
            onClick(R.id.tv_follow) {
                // modelPosition is captured at click time and used when the request returns, to
                // redraw that row.
                followFans(getModel(), modelPosition)
            }
            onClick(R.id.tv_unfollow) {
                unFollowFans(getModel(), modelPosition)
            }
            onBind {
                val fans = getModel<Fans>()
                getBinding<ItemMyFansBinding>().run {
                    tvFollowLabel.visibility = View.INVISIBLE
                    ivHeadImage.setImageURI(fans.fan_avatar_img)
                    tvNick.text = fans.fan_nick_name
                    tvFollowDate.text =
                        "${TimeUtils.millis2String(fans.attention_time, "yyyy-M-d")} 关注了TA"
                    // is_attention is nullable: only true shows the unfollow button, while false
                    // or null shows follow.
                    if (fans.is_attention == true) {
                        tvUnfollow.visibility = View.VISIBLE
                        tvFollow.visibility = View.INVISIBLE
                    } else {
                        tvUnfollow.visibility = View.INVISIBLE
                        tvFollow.visibility = View.VISIBLE
                    }
                }
            }
            // Handles partial redraws sent with the "follow" payload by repeating only the button
            // toggle from onBind, so the avatar and text are not rebound.
            onPayload {
                if (it.firstOrNull() == "follow") {
                    val fans = getModel<Fans>()
                    getBinding<ItemMyFansBinding>().run {
                        if (fans.is_attention == true) {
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

        binding.refreshLayout.onRefresh {
            // Clearing the cursor makes getFansList take the first-page branch; load-more keeps
            // the cursor, so its rows are appended.
            cursorId = null
            getFansList()
        }.onLoadMore {
            getFansList()
        }.showLoading()
    }

    private fun getFansList() {
        lifecycleScope.launch {
            RxHttp.postJson("api/common/cust/fan/list")
                .add("cust_id", custId)
                .add("cursor_id", cursorId)
                .add("fan_type", fanType)
                .toAwait<HttpResult<FansResult>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()) {
                        // A non-empty cursor means this response is a later page, so its rows are
                        // appended. Otherwise the list is replaced, or the empty state is shown
                        // when no rows come back.
                        if (!cursorId.isNullOrEmpty()) {
                            binding.rvFans.addModels(it.data.rows)
                            binding.refreshLayout.showContent()
                        } else {
                            if (it.data.rows.isEmpty()) {
                                binding.refreshLayout.showEmpty()
                            } else {
                                binding.refreshLayout.showContent()
                                binding.rvFans.setModels(it.data.rows)
                            }
                        }
                        // The cursor is stored only after the rows are applied, so the branch
                        // above was chosen by the cursor sent with this request. has_more false
                        // stops further load-more.
                        cursorId = it.data.cursor_id
                        binding.refreshLayout.setNoMoreData(!it.data.has_more)
                    } else {
                        // A response that is not ok shows the server message and the error state;
                        // a transport failure below does the same with the error's message.
                        showMessage(it.msg)
                        binding.refreshLayout.showError()
                    }
                }.onFailure {
                    showMessage(it.errorMsg)
                    binding.refreshLayout.showError()
                }
        }
    }

    private fun followFans(model: Fans, position: Int) {
        lifecycleScope.launch {
            RxHttp.get("api/auth/cust/attention")
                .addQuery("cust_id", model.fan_cust_id)
                .toAwait<HttpResult<Any?>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()) {
                        // The model is changed before the notify so that onPayload reads the new
                        // value; on any error the row keeps its current buttons.
                        model.is_attention = true
                        binding.rvFans.bindingAdapter.notifyItemChanged(position, "follow")
                    } else {
                        showMessage(it.msg)
                    }
                }.onFailure {
                    showMessage(it.errorMsg)
                }
        }
    }

    private fun unFollowFans(model: Fans, position: Int) {
        lifecycleScope.launch {
            RxHttp.get("api/auth/cust/cancel/attention")
                .addQuery("cust_id", model.fan_cust_id)
                .toAwait<HttpResult<Any?>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()) {
                        // Same flow as followFans, against the cancel endpoint, setting
                        // is_attention to false.
                        model.is_attention = false
                        binding.rvFans.bindingAdapter.notifyItemChanged(position, "follow")
                    } else {
                        showMessage(it.msg)
                    }
                }.onFailure {
                    showMessage(it.errorMsg)
                }
        }
    }
}
