/*
 * Tests for the two ways of ending a session from Account Management, log out and delete the
 * account. Each one checks the app side (UserManager no longer logged in, main screen reached) and
 * then the server side, where the old token's login status must read false.
 */
package com.lorveto.app

import android.content.pm.ActivityInfo
import android.view.View
import com.lorveto.app.app.UserManager
import com.lorveto.app.ui.common.MainActivity
import com.lorveto.app.ui.me.AccountManageActivity
import com.lorveto.app.ui.me.DestroyAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountJobTest : AppTest() {

    /**
     * Starts on the main screen with the given token and follows the Me tab and the Account
     * Management row.
     */
    private fun accountManage(token: String): AccountManageActivity {
        val main = startWith(token)
        main.tap("我的")
        main.tapRow("账号管理")
        return next(main, AccountManageActivity::class.java)
    }

    @Test
    fun logOutEndsTheSessionAndReturnsToMain() {
        val token = server.loginAs("13800000001")
        val account = accountManage(token)
        account.tapRow("退出登录")
        // Logging out asks for confirmation first; "是" confirms it.
        account.tap("是")
        val main = next(account, MainActivity::class.java)
        // The main screen is brought back over the screens opened from it, not started again on top of them.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.packageManager.getActivityInfo(main.componentName, 0).launchMode)
        assertFalse(UserManager.instance.isLogin)
        main.tap("我的")
        assertTrue(main.hasText("未登录"))
        // Querying with the old token shows that the server ended the session too, not only the
        // app.
        assertTrue(serverSays("api/common/login/status", token).contains("\"data\":false"))
    }

    @Test
    fun deleteTheAccount() {
        val token = server.loginAs("13800000001")
        val account = accountManage(token)
        account.tapRow("注销账号")
        val destroy = next(account, DestroyAccountActivity::class.java)
        assertTrue(destroy.hasText("13800000001"))
        // After confirming, the tv_left click leads back to MainActivity, which the next line
        // waits for.
        destroy.tap("确认注销")
        destroy.findViewById<View>(R.id.tv_left).performClick()
        next(destroy, MainActivity::class.java)
        assertFalse(UserManager.instance.isLogin)
        assertTrue(serverSays("api/common/login/status", token).contains("\"data\":false"))
    }
}
