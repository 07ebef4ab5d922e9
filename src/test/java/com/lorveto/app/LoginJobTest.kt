package com.lorveto.app

import android.content.ComponentName
import android.os.Looper
import android.view.View
import com.lorveto.app.app.UserManager
import com.lorveto.app.service.WebSocketMessageService
import com.lorveto.app.ui.common.LoginActivity
import com.lorveto.app.ui.common.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginJobTest : AppTest() {

    @Test
    fun smsCodeLoginFromTheMeTabShowsTheUser() {
        val phone = "13912345678"
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketMessageService::class.java),
            Robolectric.setupService(WebSocketMessageService::class.java).onBind(null))
        val main = launch(MainActivity::class.java)
        main.tap("我的")
        main.findViewById<View>(R.id.cl_user_info).performClick()
        val login = next(main, LoginActivity::class.java)
        login.binding.etPhone.setText(phone)
        login.tap("获取验证码")
        waitUntil("the SMS code") { server.lastSmsCode(phone) != null }
        // Without the protocol ticked, then with a wrong code, the user stays logged out.
        fun tryLogin(code: String, message: String) {
            login.binding.etVerifyCode.setText(code)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a second tap within a second is ignored
            login.binding.tvLogin.performClick()
            waitUntil(message) { ShadowToast.getTextOfLatestToast() == message }
            assertFalse(UserManager.instance.isLogin)
        }
        tryLogin(server.lastSmsCode(phone)!!, "请先阅读并同意用户协议和隐私政策")
        login.binding.ivProtocol.performClick()
        tryLogin("000000", "验证码错误")
        login.binding.etVerifyCode.setText(server.lastSmsCode(phone))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.binding.tvLogin.performClick()
        waitUntil("the login page to close") { login.isFinishing }
        assertTrue(UserManager.instance.isLogin)
        waitUntil("the Me tab to show the user") { main.hasText("用户5678") && main.hasText(phone) }
    }
}
