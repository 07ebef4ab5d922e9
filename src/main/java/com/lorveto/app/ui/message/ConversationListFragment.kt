package com.lorveto.app.ui.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.FragmentConversationListBinding
import com.lorveto.app.databinding.ItemConversationBinding
import com.lorveto.app.event.LoginEvent
import com.lorveto.app.event.LogoutEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.Conversation
import com.lorveto.app.http.res.LastMessageInfo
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
 * 消息会话列表
 */
class ConversationListFragment : BaseFragment<FragmentConversationListBinding>(), WebSocketMessageListener {

    private var page = 1

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentConversationListBinding {
        return FragmentConversationListBinding.inflate(inflater)
    }

    override fun initView() {
        //注册EventBUs
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.rvConversation.linear().setup {
            addType<Conversation>(R.layout.item_conversation)

            onClick(R.id.cl_root) {
                val model = getModel<Conversation>()
                TheRouter.build("zyy/chat")
                    .withString("conversationId", model.id)
                    .navigation(context)
            }

            onBind {
                val model = getModel<Conversation>()
                val binding = getBinding<ItemConversationBinding>()

                binding.ivHeadImage.setImageURI(model.target_avatar_img)
                binding.tvTitle.text = model.target_name
                // A timestamp at or after the current clock shows "刚刚" instead of a friendly span
                // computed from a future time.
                if (model.last_update_time >= TimeUtils.getNowMills()) {
                    binding.tvLastMsgTime.text = "刚刚"
                } else {
                    binding.tvLastMsgTime.text =
                        TimeUtils.getFriendlyTimeSpanByNow(model.last_update_time)
                }
                binding.tvLastMessage.text =
                    MessageHelper.getConversationLastMessage(model)
                binding.tvLastMessage.setTextColor(
                    MessageHelper.getLastMessageTextColor(
                        model
                    )
                )
                if (model.unread > 0) {
                    binding.tvUnreadCount.visibility = View.VISIBLE
                    binding.tvUnreadCount.text = model.unread.toString()
                } else {
                    // INVISIBLE keeps the badge's space in the layout, so the row does not shift
                    // when the count clears.
                    binding.tvUnreadCount.visibility = View.INVISIBLE
                }
            }
        }

        binding.refreshLayout.onRefresh {
            // Refresh always restarts from the first page and goes through the sync call, which
            // then loads the list. Load-more skips the sync and only fetches the next page.
            page = 1
            syncMessageInfo()
        }.onLoadMore {
            // The page number is raised before the request, so getConversationList reads the new
            // value.
            page++
            getConversationList()
        }

        //添加服务消息监听
        WebSocketServiceManager.getInstance().addListener(this)
    }

    override fun onResume() {
        super.onResume()
        binding.refreshLayout.refresh()
    }

    override fun onDestroy() {
        //取消EventBUs
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        //删除服务消息监听
        WebSocketServiceManager.getInstance().removeListener(this)
        super.onDestroy()
    }

    /**
     * 收到新消息
     */
    override fun onNewMessageArrive() {
        // New messages only trigger a refresh while this fragment is resumed. Messages that arrive
        // while it is paused are picked up by the refresh in onResume.
        if (isResumed) {
            // The listener may be called off the main thread, so the refresh is posted to the UI
            // thread.
            ThreadUtils.runOnUiThread {
                binding.refreshLayout.refresh()
            }
        }
    }

    /**
     * 同步最新消息ID信息
     */
    private fun syncMessageInfo() {
        lifecycleScope.launch {
            RxHttp.get("api/auth/im/sync/info")
                .toAwait<HttpResult<LastMessageInfo>>()
                .awaitResult()
                .onSuccess { result ->
                    if (result.isOk) {
                        val infoResult = result.data
                        // A null ID leaves the previously stored value unchanged.
                        infoResult.newest_msg_id?.let {
                            MMKV.defaultMMKV().putLong("last_chat_message_id", it)
                        }
                        infoResult.newest_read_msg_id?.let {
                            MMKV.defaultMMKV().putLong("last_read_message_id", it)
                        }
                        getConversationList()
                    } else {
                        showMessage(result.msg)
                        binding.refreshLayout.showError()
                    }
                }
                .onFailure {
                    showMessage(it.getErrorMsg())
                    binding.refreshLayout.showError()
                }
        }
    }

    /**
     * 获取消息会话列表
     */
    private fun getConversationList() {
        lifecycleScope.launch {
            // Pages hold 50 conversations each.
            RxHttp.postJson("api/auth/im/conversation/list")
                .add("page", page)
                .add("rows", 50)
                .toAwait<HttpResult<PageResult<Conversation>>>()
                .awaitResult()
                .onSuccess { result ->
                    if (result.isOk) {
                        val pageResult = result.data
                        // The first page replaces the whole list and is the only page that can
                        // show the empty state. Later pages are appended to the rows already
                        // shown.
                        if (page == 1) {
                            if (pageResult.rows.isNullOrEmpty()) {
                                binding.refreshLayout.showEmpty()
                            } else {
                                binding.refreshLayout.showContent()
                                binding.rvConversation.setModels(pageResult.rows)
                            }
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvConversation.addModels(pageResult.rows)
                        }
                        // Load-more stops once the returned page reaches the last one. For
                        // example, pageNum 3 with totalPage 3 disables it, while pageNum 2 with
                        // totalPage 3 keeps it on.
                        binding.refreshLayout.setNoMoreData(pageResult.pageNum >= pageResult.totalPage)
                    } else {
                        showMessage(result.msg)
                        if (page > 1) page--
                        binding.refreshLayout.showError()
                    }
                }
                .onFailure {
                    showMessage(it.getErrorMsg())
                    if (page > 1) page--
                    binding.refreshLayout.showError()
                }
        }
    }

    /**
     * 登录事件监听
     */
    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        // After login the fragment starts receiving socket messages again. Logout stops them.
        WebSocketServiceManager.getInstance().addListener(this)
    }

    /**
     * 登出事件监听
     */
    @Subscribe
    fun onLogoutEvent(event: LogoutEvent) {
        WebSocketServiceManager.getInstance().removeListener(this)
    }
}
