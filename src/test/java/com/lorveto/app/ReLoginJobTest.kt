/*
 * Holds helpers the other tests share: starting the app with a stored login, tapping a row by its
 * text, and reading the server directly. It also holds tests of a later launch. startWith stores a
 * login and the protocol version before SplashActivity runs, so the splash goes on to MainActivity
 * with the token in place. The tests cover a known token, an unknown one, and refusing the
 * protocol. In that last case the exit is caught by a security manager.
 */
package com.lorveto.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.lorveto.app.app.UserManager
import com.lorveto.app.http.res.UserInfo
import com.lorveto.app.ui.common.MainActivity
import com.lorveto.app.ui.common.SplashActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import okhttp3.OkHttpClient
import okhttp3.Request
import java.security.Permission

/** Starts the app as a later launch would, with [token] left by an earlier login of 小白牙 (2001). */
fun AppTest.startWith(token: String): MainActivity {
    // Version 1 is stored so the splash goes on to MainActivity; refusingTheProtocolExits launches
    // without it and gets the 不同意 choice.
    MMKV.defaultMMKV().putInt("software_protocol_version", 1)
    // The stored nickname 旧昵称 differs from the server's, so a shown 小白牙 proves the profile was
    // fetched again.
    UserManager.instance.login("2001", token, GsonUtils.fromJson("""{"id":"2001","nick_name":"旧昵称"}""", UserInfo::class.java))
    return next(launch(SplashActivity::class.java), MainActivity::class.java).also { main ->
        waitUntil("the home page's location permission request") { shadowOf(main).nextStartedActivity?.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
    }
}

/** Taps the row showing [text] where a finger lands: on its nearest clickable view. */
fun Activity.tapRow(text: String) {
    fun find(v: View): View? = when {
        // Subtrees that are invisible or gone are skipped, so hidden rows with the same text never
        // match.
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v = find(window.decorView)!!
    // Climbs to the first clickable ancestor; if there is none, the climb reaches a parent that is
    // not a View and the cast fails.
    while (!v.isClickable) v = v.parent as View
    v.performClick()
    // Idling runs whatever the click posted before the caller checks the result.
    shadowOf(Looper.getMainLooper()).idle()
}

/** What the server answers to [path] for [token] (to check the state the app left there). */
fun AppTest.serverSays(path: String, token: String): String = OkHttpClient().newCall(
    Request.Builder().url(AppTest.server.baseUrl + path).header("tokenId", token).build()).execute().body()!!.string()

@RunWith(RobolectricTestRunner::class)
class ReLoginJobTest : AppTest() {

    @Test
    fun aStoredTokenLogsInAgainSilently() {
        val main = startWith(server.loginAs("13800000001"))
        assertTrue(UserManager.instance.isLogin)
        // The user's config comes back from the server as part of the silent login.
        assertEquals(1, UserManager.instance.userConfig!!.allow_saving_browsing_history)
        main.tap("我的")
        waitUntil("the user's nickname") { main.hasText("小白牙") }
    }

    @Test
    fun anUnknownTokenLogsOut() {
        val main = startWith("expired")
        // The server does not know this token, so the stored login is dropped and the Me tab shows
        // the user as logged out.
        assertFalse(UserManager.instance.isLogin)
        main.tap("我的")
        assertTrue(main.hasText("未登录"))
    }

    @Test
    fun refusingTheProtocolExits() {
        val splash = launch(SplashActivity::class.java)
        // Everything is allowed except exit, which is turned into an exception, so the app's exit
        // on 不同意 leaves the test process running.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit")
        })
        try {
            splash.tap("不同意")
        } catch (e: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        // isFinishing is already true when the exit call throws.
        assertTrue(splash.isFinishing)
    }
}
