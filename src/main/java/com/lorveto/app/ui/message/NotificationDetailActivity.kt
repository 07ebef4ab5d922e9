/*
 * Shows a paged list of notifications of a single type, loaded from a JSON POST endpoint, and then
 * reports the newest loaded notification as read. The nullable type field picks the screen title
 * and is sent with every request. initView binds each row and wires refresh and load-more to
 * getNotificationList. getNotificationList reads the shared page counter, replaces or appends
 * rows, and then passes the last row's id to updateReadStatus.
 */
package com.lorveto.app.ui.message

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityNotificationDetailBinding
import com.lorveto.app.databinding.ItemNotificationBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.Notification
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp

class NotificationDetailActivity : BaseActivity<ActivityNotificationDetailBinding>() {

    /**
     * Filled by NotificationDetailActivity__TheRouter__Autowired; stays null if no parser returns
     * a value.
     */
    @Autowired
    @JvmField
    var type: Int? = null

    /**
     * One-based page index shared by refresh, load-more and the response handlers, which roll it
     * back when a load fails.
     */
    private var page = 1

    override fun getViewBinding() = ActivityNotificationDetailBinding.inflate(layoutInflater)

    override fun initView() {
        binding.titleBar.setTitle(
            when (type) {
                3350 -> "点赞"
                3351 -> "收藏"
                3352 -> "评论"
                else -> "通知"
            }
        )
        binding.rvNotification.linear().setup {
            addType<Notification>(R.layout.item_notification)
            onBind {
                val item = getModel<Notification>()
                val itemBinding = getBinding<ItemNotificationBinding>()
                itemBinding.ivHeadImage.setImageURI(item.avatar_img)
                itemBinding.tvTitle.text = item.nick_name
                itemBinding.tvContent.text = item.notice_content
                // Hiding the thumbnail when there is no diary image keeps a recycled row from
                // showing a picture from an earlier item.
                if (item.diary_main_url.isNullOrEmpty()) {
                    itemBinding.ivImage.visibility = View.GONE
                } else {
                    itemBinding.ivImage.visibility = View.VISIBLE
                    itemBinding.ivImage.setImageURI(item.diary_main_url)
                }
                // create_time is read as epoch milliseconds and shown as a date only, with no time
                // of day.
                itemBinding.tvDateTime.text = TimeUtils.millis2String(item.create_time, "yyyy-MM-dd")
            }
        }
        // Refresh resets to page 1 so the response replaces the list; load-more increments first,
        // so the request asks for the page it is about to append.
        binding.refreshLayout.onRefresh {
            page = 1
            getNotificationList()
        }.onLoadMore {
            page++
            getNotificationList()
        }.showLoading()
    }

    private fun getNotificationList() {
        lifecycleScope.launch {
            RxHttp.postJson("api/auth/cust/notice/detail/list")
                .add("notice_type", type)
                .add("page", page)
                .toAwait<HttpResult<PageResult<Notification>>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()) {
                        // Page 1 replaces all models, or shows the empty state when no rows come
                        // back; later pages append, so page 3 adds its rows below those of pages 1
                        // and 2.
                        if (page == 1) {
                            if (it.data.rows.isNullOrEmpty()) {
                                binding.refreshLayout.showEmpty()
                            } else {
                                binding.refreshLayout.showContent()
                                binding.rvNotification.setModels(it.data.rows)
                            }
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvNotification.addModels(it.data.rows)
                        }
                        // Mark everything up to the last loaded notification as read
                        it.data.rows?.lastOrNull()?.let { it1 -> updateReadStatus(it1.id) }
                    } else {
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page; page 1 never drops below 1.
                        if (page > 1) page--
                        showMessage(it.msg)
                        binding.refreshLayout.showError()
                    }
                }
                .onFailure {
                    if (page > 1) page--
                    showMessage(getErrorMsg(it))
                    binding.refreshLayout.showError()
                }
        }
    }

    /**
     * Sends the given id as max_read_id with the current notice type; a failure only shows a
     * message and leaves the list unchanged.
     */
    private fun updateReadStatus(maxDateId: String) {
        lifecycleScope.launch {
            RxHttp.postJson("api/auth/cust/notice/update/read")
                .add("notice_type", type)
                .add("max_read_id", maxDateId)
                .toAwait<HttpResult<Any?>>()
                .tryAwait {
                    showMessage(getErrorMsg(it))
                }
        }
    }
}
