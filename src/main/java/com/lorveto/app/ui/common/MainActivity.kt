/*
 * Hosts five tab pages in a ViewPager2 that is driven only by the tab layout, and sends a
 * logged-out user to login instead of opening the cart or message tab. Lifecycle callbacks and
 * EventBus events (login, logout, cart refresh, page toggle) share the same helpers to bind or
 * unbind the WebSocket service and to refresh the cart badge. The serviceBind flag keeps the bind
 * and unbind calls paired. At start it also posts a version check, and when the server returns
 * version info it shows an update dialog that cannot be dismissed if the update is forced. Exiting
 * takes two back presses within two seconds.
 */
package com.lorveto.app.ui.common

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.IntentUtils
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ActivityMainBinding
import com.lorveto.app.event.LoginEvent
import com.lorveto.app.event.LogoutEvent
import com.lorveto.app.event.MainTogglePageEvent
import com.lorveto.app.event.RefreshCartEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.VersionInfo
import com.lorveto.app.service.WebSocketMessageListener
import com.lorveto.app.service.WebSocketServiceManager
import com.lorveto.app.utils.AppStoreUtils
import com.lorveto.app.ui.cart.CartFragment
import com.lorveto.app.ui.diary.DiaryFragment
import com.lorveto.app.ui.home.HomeFragment
import com.lorveto.app.ui.me.MeFragment
import com.lorveto.app.ui.message.MessageFragment
import com.lorveto.baselib.R as BaseLibR
import com.lorveto.baselib.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

class MainActivity : BaseActivity<ActivityMainBinding>(), WebSocketMessageListener {
    /**
     * Uptime in ms of the last back press that did not exit; it stays 0 until the first press.
     */
    private var backPressedTime = 0L
    private var viewPagerDelegate: ViewPager2Delegate? = null
    /**
     * Each page fragment is built once, when the activity is constructed, by route lookup. The
     * `!!` and the cast throw if the route yields null or another type. The pager adapter returns
     * these same instances.
     */
    private val homeFragment = TheRouter.build("zyy/main/home").createFragment<Fragment>()!! as HomeFragment
    private val diaryFragment = TheRouter.build("zyy/main/diary").createFragment<Fragment>()!! as DiaryFragment
    private val cartFragment = TheRouter.build("zyy/main/cart").createFragment<Fragment>()!! as CartFragment
    private val messageFragment = TheRouter.build("zyy/main/message").createFragment<Fragment>()!! as MessageFragment
    private val meFragment = TheRouter.build("zyy/main/me").createFragment<Fragment>()!! as MeFragment
    /**
     * True between a bind() and its matching unbind(), so repeated login events or a later
     * initView do not bind twice.
     */
    private var serviceBind = false

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // EventBus throws when an already registered subscriber registers again, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        viewPagerDelegate =
            ViewPager2Delegate(binding.vpContainer,binding.tabLayout, false)

        binding.tabLayout.setupViewPager(viewPagerDelegate!!)
        binding.tabLayout.observeIndexChange({
            // Cart and message tabs require login
            onSelectItemView = { fromIndex, toIndex, select, fromUser ->
                if ((toIndex == 2 || toIndex == 3) && !UserManager.getInstance().isLogin()) {
                    routeToLogin()
                    true
                } else {
                    false
                }
            }
        }) { fromIndex, toIndex, fromUser, animate ->
            viewPagerDelegate?.onSetCurrentItem(
                fromIndex,
                toIndex,
                fromUser,
                animate
            )
        }
        // With swiping off, a page can only change through the tab layout, so a swipe cannot reach
        // the cart or message page around the login check.
        binding.vpContainer.isUserInputEnabled = false
        // With five pages, a limit of 4 keeps every page alive: from page 0, pages 1 to 4 all fall
        // within the limit.
        binding.vpContainer.offscreenPageLimit = 4
        binding.vpContainer.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Positions 4 and above fall to meFragment; getItemCount caps positions at 0 to 4.
                return when (position) {
                    0 -> {
                        homeFragment
                    }

                    1 -> {
                        diaryFragment
                    }

                    2 -> {
                        cartFragment
                    }

                    3 -> {
                        messageFragment
                    }

                    else -> {
                        meFragment
                    }
                }
            }

            override fun getItemCount(): Int {
                return 5
            }

        }
        onBackPressedDispatcher.addCallback {
            val currentTime = SystemClock.uptimeMillis()
            // A press at 10000 ms followed by one at 11500 ms (1500 < 2000) exits. A second press
            // at 12500 ms only resets the timer and shows the hint again.
            if (currentTime - backPressedTime < 2000) {
                AppUtils.exitApp()
            } else {
                backPressedTime = currentTime
                showMessage(getString(R.string.double_click_exit))
            }
        }
        // A logged-out user gets no socket here; onLoginEvent binds it later.
        if (UserManager.getInstance().isLogin()) {
            bindWebSocketService()
        }
        checkUpdate()
    }

    override fun onResume() {
        super.onResume()
        // The badge is refreshed on every resume, which catches cart changes made on other
        // screens.
        if (UserManager.getInstance().isLogin()) {
            getCartCount()
        }
    }

    override fun onDestroy() {
        // Unregistering and unbinding happen before super so no event or socket callback reaches a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        unBindWebSocketService()
        super.onDestroy()
    }

    private fun bindWebSocketService() {
        if (!serviceBind) {
            WebSocketServiceManager.getInstance().bind(this)
            serviceBind = true
        }
        // Only the bind is guarded by the flag; the listener is added on every call.
        WebSocketServiceManager.getInstance().addListener(this)
    }

    private fun unBindWebSocketService() {
        // This can run when nothing was bound, as in onDestroy for a logged-out user; the flag
        // then skips unbind().
        WebSocketServiceManager.getInstance().removeListener(this)
        if (serviceBind) {
            WebSocketServiceManager.getInstance().unbind(this)
            serviceBind = false
        }
    }

    private fun routeToLogin() {
        TheRouter.build("zyy/login")
            .withInAnimation(BaseLibR.anim.window_bottom_in)
            .withOutAnimation(BaseLibR.anim.fake_anim)
            .navigation(this)
    }

    @Subscribe
    fun onMainTogglePageEvent(event: MainTogglePageEvent) {
        // Goes through the tab layout rather than the pager, so tab and page change together
        // through the delegate.
        binding.tabLayout.setCurrentItem(event.pageIndex, true, true)
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        getCartCount()
        bindWebSocketService()
    }

    @Subscribe
    fun onLogoutEvent(event: LogoutEvent) {
        binding.tvCartCount.visibility = View.INVISIBLE
        unBindWebSocketService()
    }

    @Subscribe
    fun onRefreshCartEvent(event: RefreshCartEvent) {
        // Only a visible activity refreshes here; otherwise onResume fetches the count when it
        // returns.
        if (isActivityVisible()) {
            getCartCount()
        }
    }

    private fun checkUpdate() {
        // Sends the current version name. An ok result with null data shows no dialog, a non-ok
        // result shows the server message, and RxLife.toMain delivers results on the main thread
        // tied to this activity's lifecycle.
        RxHttp.postJson("api/common/index/version/check")
            .add("version_type", 3)
            .add("version_text", AppUtils.getAppVersionName())
            .toObservable<HttpResult<VersionInfo?>>(typeOf<HttpResult<VersionInfo?>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk()) {
                    if (result.data != null) {
                        showUpdate(result.data!!)
                    }
                } else {
                    showMessage(result.msg)
                }
            }, { throwable ->
                showMessage(throwable.getErrorMsg())
            })
    }

    private fun showUpdate(versionInfo: VersionInfo) {
        // Only is_force == 1 blocks dismissal by back press or outside touch; any other value
        // allows both.
        val isForce = versionInfo.is_force == 1
        XPopup.Builder(this)
            .dismissOnBackPressed(!isForce)
            .dismissOnTouchOutside(!isForce)
            .asCustom(
                CommonConfirmPopup(
                    this,
                    "发现新版本",
                    versionInfo.version_content,
                    "手动升级",
                    "抢先体验",
                    false,
                    object : CommonConfirmCallback {
                        override fun onCancel() {
                            // A null or empty update_url stops here with an error message, before
                            // any intent is built.
                            if (versionInfo.update_url.isNullOrEmpty()) {
                                showMessage("下载链接错误")
                                return
                            }
                            val intent = Intent("android.intent.action.VIEW")
                            intent.setData(Uri.parse(versionInfo.update_url))
                            // The intent is started only when some activity can handle it, so a
                            // missing browser shows a message rather than throwing.
                            if (IntentUtils.isIntentAvailable(intent)) {
                                startActivity(intent)
                            } else {
                                showMessage("无可用的浏览器选择")
                            }
                        }

                        override fun onYes() {
                            // Like onCancel, this shows a message instead of starting an intent
                            // that nothing can handle.
                            val intent = AppStoreUtils.getAppStoreIntent()
                            if (IntentUtils.isIntentAvailable(intent)) {
                                startActivity(intent)
                            } else {
                                showMessage("无可用的应用商店")
                            }
                        }
                    }
                )
            )
            .show()
    }

    private fun getCartCount() {
        RxHttp.get("api/auth/cart/getCartProductNum")
            .toObservable<HttpResult<Int?>>(typeOf<HttpResult<Int?>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk()) {
                    // The badge is shown only for a count above 0. The text is set for any
                    // non-null count, so 0 writes "0" onto a hidden badge, and null hides it while
                    // keeping its old text.
                    binding.tvCartCount.visibility =
                        if (result.data != null && result.data!! > 0) View.VISIBLE else View.INVISIBLE
                    if (result.data != null) {
                        binding.tvCartCount.text = result.data.toString()
                    }
                } else {
                    showMessage(result.msg)
                }
            }, { throwable ->
                showMessage(throwable.getErrorMsg())
            })
    }

    override fun onErrorMessage(errorMessage: String) {
        // Errors reported by the WebSocket service appear as ordinary messages.
        showMessage(errorMessage)
    }
}
