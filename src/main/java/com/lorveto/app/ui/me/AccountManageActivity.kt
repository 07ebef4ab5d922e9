/*
 * Provides the account-management screen. A debounced logout row opens a confirmation popup, and
 * only its yes callback sends the logout request. A second row routes to the account-destruction
 * screen. The request runs in lifecycleScope, and its awaited result is wrapped into a Result.
 * When the reply's isOk() holds, the code clears the user session, posts LogoutEvent and opens the
 * main screen. A non-ok reply shows its msg, and a thrown error shows getErrorMsg().
 */
package com.lorveto.app.ui.me

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.XPopup
import com.therouter.TheRouter
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ActivityAccountManageBinding
import com.lorveto.app.event.LogoutEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.ui.common.CommonConfirmCallback
import com.lorveto.app.ui.common.CommonConfirmPopup
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.throwCancellationCause
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class AccountManageActivity : BaseActivity<ActivityAccountManageBinding>() {

    override fun initView() {
        // applySingleDebouncing drops repeated taps inside its debounce window, so a quick double
        // tap does not stack two confirmation popups.
        ClickUtils.applySingleDebouncing(binding.clLogout) {
            confirmLogout()
        }
        ClickUtils.applySingleDebouncing(binding.clDestroyAccount) {
            TheRouter.build("zyy/destroy_account").navigation(this)
        }
    }

    override fun getViewBinding(): ActivityAccountManageBinding {
        return ActivityAccountManageBinding.inflate(layoutInflater)
    }

    private fun confirmLogout() {
        XPopup.Builder(this)
            .asCustom(
                CommonConfirmPopup(
                    this,
                    content = "确定要退出登录吗",
                    callback = object : CommonConfirmCallback {
                        override fun onYes() {
                            logout()
                        }
                    }
                )
            ).show()
    }

    private fun logout() {
        // lifecycleScope cancels this coroutine when the activity is destroyed, which abandons the
        // awaited request along with it.
        lifecycleScope.launch {
            val await = RxHttp.get("api/auth/cust/logout")
                .toAwait<HttpResult<Any?>>()
            val result = try {
                Result.success(await.await())
            } catch (e: Throwable) {
                // A cancellation is rethrown here rather than wrapped into a failure, so it ends
                // the coroutine instead of showing an error message.
                e.throwCancellationCause(coroutineContext)
                Result.failure(e)
            }
            result.onSuccess {
                if (it.isOk()) {
                    UserManager.getInstance().logout()
                    EventBus.getDefault().post(LogoutEvent())
                    TheRouter.build("zyy/main").navigation(this@AccountManageActivity)
                } else {
                    showMessage(it.msg)
                }
            }.onFailure {
                showMessage(it.getErrorMsg())
            }
        }
    }
}
