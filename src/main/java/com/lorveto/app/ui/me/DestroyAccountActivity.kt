/*
 * Provides the account-destruction screen. It shows the current user's phone, a tip whose
 * agreement title opens a web page, and a debounced button that opens a confirmation popup. The
 * unregister request is sent from the popup's onCancel callback, not from onYes. It runs the same
 * way as logout: a loading indicator, then an awaited call wrapped into a Result. On an ok reply
 * the session is cleared, LogoutEvent is posted and the main screen is opened; otherwise the
 * reply's msg or the error's getErrorMsg() is shown.
 */
package com.lorveto.app.ui.me

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.lxj.xpopup.XPopup
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ActivityDestroyAccountBinding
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

class DestroyAccountActivity : BaseActivity<ActivityDestroyAccountBinding>() {

    override fun initView() {
        // When userInfo is null, the text is set to null and the field shows empty.
        binding.tvAccount.text = UserManager.getInstance().userInfo?.phone
        // This movement method must be set for the HighlightSpan's click handler to receive taps;
        // without it, the agreement title in the tip would not respond.
        binding.tvDestroyAccountTips.movementMethod = ClickableMovementMethod.getInstance()
        binding.tvDestroyAccountTips.text = "点击“确认注销”即代表您已同意《用户注销协议》"
            .replaceSpan("《用户注销协议》") {
                HighlightSpan(ColorUtils.getColor(R.color.cec7a8a)) {
                    TheRouter.build("zyy/web")
                        .withString(
                            "url",
                            "https://www.clinic-portal.example/pages/h5/logoutPrivacy.html"
                        ).navigation(this@DestroyAccountActivity)
                }
            }
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            confirmDestroyAccount()
        }
    }

    override fun getViewBinding(): ActivityDestroyAccountBinding {
        return ActivityDestroyAccountBinding.inflate(layoutInflater)
    }

    private fun confirmDestroyAccount() {
        XPopup.Builder(this)
            .asCustom(
                CommonConfirmPopup(
                    this,
                    title = "确定注销",
                    content = "您是否确定注销账号？",
                    leftText = "注销账号",
                    callback = object : CommonConfirmCallback {
                        // onYes only delegates to the interface's default implementation; the
                        // destructive call is tied to onCancel below.
                        override fun onYes() {
                            super.onYes()
                        }

                        override fun onCancel() {
                            destroyAccount()
                        }
                    },
                    rightText = getString(R.string.cancel)
                )
            ).show()
    }

    private fun destroyAccount() {
        lifecycleScope.launch {
            showLoading()
            val await = RxHttp.get("api/auth/cust/unregister")
                .toAwait<HttpResult<Any?>>()
            val result = try {
                Result.success(await.await())
            } catch (e: Throwable) {
                // A cancellation is rethrown rather than wrapped, so it ends the coroutine instead
                // of reaching onFailure.
                e.throwCancellationCause(coroutineContext)
                Result.failure(e)
            }
            result.onSuccess {
                // hideLoading runs first in both outcomes, so the indicator closes before a
                // message is shown or navigation starts.
                hideLoading()
                if (it.isOk()) {
                    UserManager.getInstance().logout()
                    EventBus.getDefault().post(LogoutEvent())
                    TheRouter.build("zyy/main").navigation(this@DestroyAccountActivity)
                } else {
                    showMessage(it.msg)
                }
            }.onFailure {
                hideLoading()
                showMessage(it.getErrorMsg())
            }
        }
    }
}
