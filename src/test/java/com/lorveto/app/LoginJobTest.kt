/*
 * Drives the three login paths through the real screens: an SMS code from the Me tab, one-tap
 * login with the carrier's number, and WeChat followed by binding a phone. Each test taps as a
 * user would and waits on the server or a toast. It then checks UserManager's login state and the
 * phone it stores. The lorveto.simNumber and lorveto.wechatUser system properties set what the app
 * finds as the device's number and the WeChat user. Each is cleared in a finally block, so later
 * tests see it unset. Taps are spaced by idling the main looper for a second.
 */
package com.lorveto.app

import android.os.Looper
import android.view.View
import com.lorveto.app.app.UserManager
import com.lorveto.app.ui.common.LoginActivity
import com.lorveto.app.ui.common.MainActivity
import android.app.Activity
import android.content.Intent
import android.widget.Button
import com.lorveto.app.ui.common.ThirdBindPhoneActivity
import com.lorveto.app.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginJobTest : AppTest() {

    @Test
    fun smsCodeLoginFromTheMeTabShowsTheUser() {
        val phone = "13912345678"
        val main = launch(MainActivity::class.java)
        main.tap("我的")
        // With nobody logged in, the user header on the Me tab leads to LoginActivity, which
        // next() picks up as the activity that main started.
        main.findViewById<View>(R.id.cl_user_info).performClick()
        val login = next(main, LoginActivity::class.java)
        login.binding.etPhone.setText(phone)
        login.tap("获取验证码")
        // The code is read back from the server's record for this phone, so the test never has to
        // know how codes are made; polling covers the time the request takes to arrive.
        waitUntil("the SMS code") { server.lastSmsCode(phone) != null }
        // Without the protocol ticked, then with a wrong code, the user stays logged out.
        fun tryLogin(code: String, message: String) {
            login.binding.etVerifyCode.setText(code)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a second tap within a second is ignored
            login.binding.tvLogin.performClick()
            waitUntil(message) { ShadowToast.getTextOfLatestToast() == message }
            assertFalse(UserManager.instance.isLogin)
        }
        // The first try uses the right code, so the only reason left for refusing it is the
        // unticked protocol box.
        tryLogin(server.lastSmsCode(phone)!!, "请先阅读并同意用户协议和隐私政策")
        login.binding.ivProtocol.performClick()
        // With the box ticked, the same tap now reaches the code check, and 000000 gets the
        // wrong-code toast.
        tryLogin("000000", "验证码错误")
        login.binding.etVerifyCode.setText(server.lastSmsCode(phone))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.binding.tvLogin.performClick()
        // A successful login shows as LoginActivity finishing, after which UserManager holds the
        // user.
        waitUntil("the login page to close") { login.isFinishing }
        assertTrue(UserManager.instance.isLogin)
        // The default nickname is built from the phone's last four digits, 5678 here, and the full
        // number is shown beside it.
        waitUntil("the Me tab to show the user") { main.hasText("用户5678") && main.hasText(phone) }
    }

    @Test
    fun oneTapCarrierLoginLogsInThisDevicesNumber() {
        val login = launch(LoginActivity::class.java)
        login.binding.ivProtocol.performClick()
        // Where the carrier can't tell this device's number, the page says so and stays.
        login.binding.ivGateway.performClick()
        // No SIM number is set yet, so the gateway button gives the carrier's refusal and the page
        // stays open.
        waitUntil("the carrier's refusal") { ShadowToast.getTextOfLatestToast() == "当前网络环境不支持本机号码一键登录" }
        // Once a number is set, the same button opens a dialog that shows it masked: 137****0123
        // keeps the first three digits and the last four.
        System.setProperty("lorveto.simNumber", "13755550123")
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            login.binding.ivGateway.performClick()
            // The confirm page is a dialog rather than an activity, so it is found through
            // ShadowDialog.
            val page = ShadowDialog.getLatestDialog()
            assertTrue(texts(page.window!!.decorView).containsAll(listOf("其他登录方式", "137****0123")))
            (page.findViewById<View>(android.R.id.content) as android.view.ViewGroup).let { root ->
                fun button(v: View): Button? = v as? Button ?: (v as? android.view.ViewGroup)?.let { g ->
                    (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it)) } }
                // button() walks the dialog's content depth first, children in index order, and
                // the first Button it meets gets the click.
                button(root)!!.performClick()
            }
            waitUntil("the login page to close") { login.isFinishing }
            // The stored phone is the full SIM number, not the masked one shown in the dialog.
            assertEquals("13755550123", UserManager.instance.userInfo!!.phone)
        } finally {
            System.clearProperty("lorveto.simNumber")
        }
    }

    @Test
    fun weChatLoginBindsAPhoneFirstThenLogsIn() {
        // alice is the WeChat user that the app hears back about; the bind page later gets
        // wx_alice as its third-party id.
        System.setProperty("lorveto.wechatUser", "alice")
        try {
            val login = launch(LoginActivity::class.java)
            login.binding.ivProtocol.performClick()
            login.binding.ivWechat.performClick()
            // Before installWeChat() the device has no WeChat client, so the button only shows a
            // toast.
            waitUntil("the missing WeChat told") { ShadowToast.getTextOfLatestToast() == "当前设备未安装微信客户端" }
            installWeChat()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            login.binding.ivWechat.performClick()
            // WeChat asks its user, then answers through the app's entry activity.
            val weChat = next(login, com.tencent.mm.plugin.base.stub.WXEntryActivity::class.java)
            assertTrue(weChat.hasText("微信用户：alice"))
            weChat.tap("允许")
            // After 允许 is tapped, WeChat's page starts the app's WXEntryActivity, and login then
            // opens the bind page because this user has no phone yet.
            next(weChat, WXEntryActivity::class.java)
            val bind = next(login, ThirdBindPhoneActivity::class.java)
            assertEquals("wx_alice", bind.thirdUserId)
            // The bind page binds 13666660001 (its captcha is a picture for a person) and hands back the login.
            api("", "api/common/send/login/sms/code", "mobile" to "13666660001")
            val bound = api("", "api/common/wx/bind/cust",
                "third_user_id" to "wx_alice", "phone" to "13666660001", "code" to server.lastSmsCode("13666660001")!!)
            // The server's bind answer reaches LoginActivity as the bind page's RESULT_OK under
            // loginResult, and the page takes it as a finished login.
            shadowOf(login).receiveResult(bind.intent, Activity.RESULT_OK,
                Intent().putExtra("loginResult", bound))
            waitUntil("the login page to close") { login.isFinishing }
            assertEquals("13666660001", UserManager.instance.userInfo!!.phone)
        } finally {
            System.clearProperty("lorveto.wechatUser")
        }
    }
}
