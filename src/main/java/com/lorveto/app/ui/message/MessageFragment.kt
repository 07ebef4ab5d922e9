/*
 * Runs the message screen: a two-tab pager with a conversation list and a notification list, plus
 * a banner shown while the WebSocket link is down. initView wires the tabs, pager and listeners,
 * and onDestroyView undoes its EventBus and WebSocket registrations. Login and logout events add
 * or remove the WebSocket listener, so connection callbacks follow the session as well as the
 * view.
 */
package com.lorveto.app.ui.message

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ThreadUtils
import com.gyf.immersionbar.ImmersionBar
import com.therouter.TheRouter
import com.lorveto.app.databinding.FragmentMessageBinding
import com.lorveto.app.event.LoginEvent
import com.lorveto.app.event.LogoutEvent
import com.lorveto.app.service.WebSocketMessageListener
import com.lorveto.app.service.WebSocketServiceManager
import com.lorveto.app.ui.common.ShapeTextViewSelectHelper
import com.lorveto.baselib.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 消息页面
 */
class MessageFragment : BaseFragment<FragmentMessageBinding>(), WebSocketMessageListener {

    /**
     * Both pages are built once, with the fragment. If the route gives null, the !! throws, and
     * any other type fails the cast.
     */
    val conversationListFragment =
        TheRouter.build("zyy/main/message/conversation_list").createFragment<Fragment>()!! as ConversationListFragment

    val notificationListFragment =
        TheRouter.build("zyy/main/message/notification_list").createFragment<Fragment>()!! as NotificationListFragment

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessageBinding {
        return FragmentMessageBinding.inflate(inflater)
    }

    override fun initView() {
        // 注册事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Debouncing turns rapid taps into one reconnect request; nothing happens while the
        // service is null.
        ClickUtils.applySingleDebouncing(binding.llSocketStatus) {
            // 处理网络状态栏点击事件
            WebSocketServiceManager.instance.service?.activeReconnection()
        }

        val vp2Delegate = ViewPager2Delegate(binding.vpMessage, binding.tabLayout)
        binding.tabLayout.setupViewPager(vp2Delegate)
        // Index 0 highlights the message label and any other index the notification label. The
        // change is then passed to the delegate so the pager follows the tab.
        binding.tabLayout.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
            if (toIndex == 0) {
                ShapeTextViewSelectHelper.onSelected(binding.tvMessage)
                ShapeTextViewSelectHelper.onUnSelected(binding.tvNotification)
            } else {
                ShapeTextViewSelectHelper.onSelected(binding.tvNotification)
                ShapeTextViewSelectHelper.onUnSelected(binding.tvMessage)
            }

            vp2Delegate.onSetCurrentItem(fromIndex, toIndex, reselect, fromUser)
        }
        // With two pages, a limit of one keeps the hidden page alive.
        binding.vpMessage.offscreenPageLimit = 1
        binding.vpMessage.adapter = object : FragmentStateAdapter(this) {

            // Position 0 gives the conversation list and every other position the notification
            // list, always the same instances.
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    this@MessageFragment.conversationListFragment
                } else {
                    this@MessageFragment.notificationListFragment
                }
            }

            override fun getItemCount(): Int {
                return 2
            }
        }

        WebSocketServiceManager.instance.addListener(this)
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume so that returning from another screen restores white bars, dark
        // icons and the tab offset below the status bar.
        adapterStatusBar()
    }

    /**
     * 绘制状态栏，状态栏字体色以及导航栏颜色
     */
    private fun adapterStatusBar() {
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(binding.tabLayout)
            statusBarColor(com.lorveto.app.R.color.white)
            statusBarDarkFont(true)
            navigationBarColor(com.lorveto.app.R.color.white)
        }.init()
    }

    override fun onDestroyView() {
        // Unregistering here stops event and socket callbacks from touching the binding after the
        // view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        WebSocketServiceManager.instance.removeListener(this)
        super.onDestroyView()
    }

    /**
     * 消息网络连接状态，回调
     */
    override fun onWebSocketConnectionChanged(isConnected: Boolean) {
        // The callback may arrive off the main thread, so the view change is posted to the UI
        // thread. A false value shows the banner and true hides it.
        ThreadUtils.runOnUiThread {
            binding.llSocketStatus.isVisible = !isConnected
        }
    }

    /**
     * 接收到登录事件
     */
    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        WebSocketServiceManager.instance.addListener(this)
    }

    /**
     * 接受到注销事件
     */
    @Subscribe
    fun onLogoutEvent(event: LogoutEvent) {
        WebSocketServiceManager.instance.removeListener(this)
    }
}
