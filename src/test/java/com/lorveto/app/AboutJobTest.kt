package com.lorveto.app

import android.os.Looper
import android.view.View
import com.lorveto.app.ui.common.WebActivity
import com.lorveto.app.ui.me.AboutUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AboutJobTest : AppTest() {

    /**
     * Logs in with a fixed phone number, then follows the Me tab and the About Us row to the
     * opened activity.
     */
    private fun aboutUs(): AboutUsActivity {
        val main = startWith(server.loginAs("13800000001"))
        main.tap("我的")
        main.tapRow("关于我们")
        return next(main, AboutUsActivity::class.java)
    }

    @Test
    fun theUserProtocolOpensInTheWebPage() {
        val about = aboutUs()
        assertTrue(about.hasText("当前版本1.0.0"))
        about.findViewById<View>(R.id.cl_user_protocol).performClick()
        val web = next(about, WebActivity::class.java)
        assertEquals("https://www.portal.example/pages/h5/appProtocol.html", web.intent.getStringExtra("url"))
    }

    @Test
    fun aNewerVersionOnTheServerOffersDownloadOrAppStore() {
        val about = aboutUs()
        about.findViewById<View>(R.id.cl_version).performClick()
        waitUntil("the answer for the newest version") { ShadowToast.getTextOfLatestToast() == "已是最新版本" }
        // After the first check answers that the app is current, the server publishes 1.1.0, newer
        // than the 1.0.0 shown on the page, so the next tap finds an update.
        server.publishVersion("1.1.0")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // past the tap's debouncing
        about.findViewById<View>(R.id.cl_version).performClick()
        waitUntil("the update offer") { about.hasText("发现新版本") }
        // The offer must show the release note together with both update choices.
        assertTrue(about.hasText("首个版本") && about.hasText("手动升级") && about.hasText("抢先体验"))
    }
}
