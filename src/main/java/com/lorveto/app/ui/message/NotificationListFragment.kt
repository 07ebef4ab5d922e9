/*
 * Shows a grouped notification list in a pull-to-refresh layout. Each refresh fetches the groups
 * over HTTP and hands them to a BRV recycler, which binds each group's icon, title, last content,
 * relative time and unread badge. A refresh runs on every resume, and also whenever the WebSocket
 * manager reports a new notice while the fragment is resumed. initView registers the fragment with
 * EventBus and the WebSocket manager, and onDestroy unregisters both. In between, login and logout
 * events add or remove the WebSocket listener.
 */
package com.lorveto.app.ui.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.FragmentNotificationListBinding
import com.lorveto.app.databinding.ItemNotificationGroupBinding
import com.lorveto.app.event.LoginEvent
import com.lorveto.app.event.LogoutEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.NotificationGroup
import com.lorveto.app.service.WebSocketMessageListener
import com.lorveto.app.service.WebSocketServiceManager
import com.lorveto.baselib.base.BaseFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 通知列表
 */
class NotificationListFragment : BaseFragment<FragmentNotificationListBinding>(),
    WebSocketMessageListener {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNotificationListBinding {
        return FragmentNotificationListBinding.inflate(inflater)
    }

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so the isRegistered check keeps
        // a repeated initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.rvNotification.linear().setup {
            addType<NotificationGroup>(R.layout.item_notification_group)
            onClick(R.id.cl_root) {
                val model = getModel<NotificationGroup>()

                // 关注通知跳转到粉丝列表
                if (model.notice_type == 3353) {
                    TheRouter.build("zyy/me/my_fans").navigation(context)
                } else {
                    // Every other type, including values the bind block does not handle, opens the
                    // detail list with notice_type passed as the "type" int extra.
                    TheRouter.build("zyy/main/message/notification_detail_list")
                        .withInt("type", model.notice_type)
                        .navigation(context)
                }
            }
            onBind {
                val model = getModel<NotificationGroup>()
                val itemBinding = getBinding<ItemNotificationGroupBinding>()

                // Only types 3350 to 3353 set an icon and title here; any other value sets
                // neither.
                when (model.notice_type) {
                    3350 -> {
                        itemBinding.ivHeadImage.setImageResource(R.drawable.icon_notify_support)
                        itemBinding.tvTitle.text = "点赞"
                    }

                    3351 -> {
                        itemBinding.ivHeadImage.setImageResource(R.drawable.icon_notify_collect)
                        itemBinding.tvTitle.text = "收藏"
                    }

                    3352 -> {
                        itemBinding.ivHeadImage.setImageResource(R.drawable.icon_notify_comment)
                        itemBinding.tvTitle.text = "评论"
                    }

                    3353 -> {
                        itemBinding.ivHeadImage.setImageResource(R.drawable.icon_notify_fans)
                        itemBinding.tvTitle.text = "关注"
                    }
                }
                itemBinding.tvLastMessage.text = model.notice_content

                // A create_time equal to or later than the device clock shows 刚刚 instead of a
                // future-facing span. Earlier times get a friendly span from now.
                if (model.create_time >= TimeUtils.getNowMills()) {
                    itemBinding.tvTime.text = "刚刚"
                } else {
                    itemBinding.tvTime.text = TimeUtils.getFriendlyTimeSpanByNow(model.create_time)
                }
                itemBinding.tvUnreadCount.text = model.unread_count.toString()
                // INVISIBLE keeps the badge's space in the layout, so a count of 0 or below hides
                // it without shifting the row.
                itemBinding.tvUnreadCount.visibility = if (model.unread_count <= 0)
                    View.INVISIBLE else View.VISIBLE
            }
        }
        // Calling refresh() on the layout, whether by the user or in code, runs this callback,
        // which is the only path into getData.
        binding.refreshLayout.onRefresh {
            getData()
        }
        WebSocketServiceManager.getInstance().addListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Triggers the refresh callback, so the list is fetched again each time the fragment
        // returns to the foreground.
        binding.refreshLayout.refresh()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Removing the listener here stops the manager from calling onNewNoticeArrived on a
        // destroyed fragment.
        WebSocketServiceManager.getInstance().removeListener(this)
        super.onDestroy()
    }

    private fun getData() {
        // lifecycleScope cancels the pending request once the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            RxHttp.get("api/auth/cust/notice/list")
                .toAwait<HttpResult<List<NotificationGroup>>>()
                .awaitResult { response ->
                    if (response.isOk) {
                        // An ok response with an empty list shows the empty state without calling
                        // setModels, so the adapter keeps its previous models.
                        if (response.data.isEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvNotification.setModels(response.data)
                        }
                    } else {
                        // A non-ok response and a thrown failure both end in the error state with
                        // a message. The first shows the server's msg; the second shows
                        // getErrorMsg of the exception.
                        binding.refreshLayout.showError()
                        showMessage(response.msg)
                    }
                }
                .onFailure {
                    binding.refreshLayout.showError()
                    showMessage(it.getErrorMsg())
                }
        }
    }

    override fun onNewNoticeArrived() {
        // A notice that arrives while the fragment is not resumed is dropped here; the refresh in
        // onResume loads it later. runOnUiThread is used because refresh() touches views.
        if (isResumed) {
            ThreadUtils.runOnUiThread {
                binding.refreshLayout.refresh()
            }
        }
    }

    /**
     * Login and logout toggle the WebSocket listener, alongside the add in initView and the remove
     * in onDestroy.
     */
    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        WebSocketServiceManager.getInstance().addListener(this)
    }

    @Subscribe
    fun onLogoutEvent(event: LogoutEvent) {
        WebSocketServiceManager.getInstance().removeListener(this)
    }
}
