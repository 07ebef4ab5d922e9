/*
 * Checks the personal info page for a user restored from a stored token: a changed nickname
 * reaches the server, and the diaries list survives the activity being recreated.
 */
package com.lorveto.app

import android.view.View
import android.widget.EditText
import com.lorveto.app.ui.me.PersonalInfoActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileJobTest : AppTest() {

    @Test
    fun aNewNicknameIsKeptOnTheServer() {
        val token = server.loginAs("13800000001")
        val main = startWith(token)
        main.tap("我的")
        main.findViewById<View>(R.id.cl_user_info).performClick()
        val info = next(main, PersonalInfoActivity::class.java)
        waitUntil("the profile") { info.hasText("爱笑的人运气不会差") }
        info.tap("编辑")
        info.findViewById<EditText>(R.id.et_nickname).setText("大白牙")
        info.tap("保存")
        waitUntil("the new nickname") { info.hasText("大白牙") }
        // serverSays reads the profile straight from the server, so the check does not rest on the
        // app's own copy.
        assertTrue(serverSays("api/auth/cust/info", token).contains("\"nick_name\":\"大白牙\""))
    }

    @Test
    fun myDiariesStillShowAfterTheScreenIsRecreated() {
        val main = startWith(server.loginAs("13800000001"))
        main.tap("我的")
        main.findViewById<View>(R.id.cl_user_info).performClick()
        // The activity is built by hand from the started intent rather than through next(), so its
        // controller is kept for recreate().
        val controller = Robolectric.buildActivity(PersonalInfoActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        waitUntil("my diaries") { controller.get().hasText("种植牙三个月") }
        controller.recreate() // as a turn of the phone does
        // The recreated instance replaces the destroyed one in screen.
        screen = controller.get()
        waitUntil("my diaries again") { controller.get().hasText("种植牙三个月") }
    }
}
