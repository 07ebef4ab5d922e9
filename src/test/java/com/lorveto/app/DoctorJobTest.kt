/*
 * Opens the home feed while logged out, jumps to its doctors section and scrolls until a given
 * doctor is on screen. It then taps the row holding that name and checks that the doctor's page
 * shows their details, offers to follow, and shows its project tab.
 */
package com.lorveto.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveto.app.ui.common.MainActivity
import com.lorveto.app.ui.doctor.DoctorInfoActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DoctorJobTest : AppTest() {

    @Test
    fun aDoctorOfTheHomeFeedShowsTheirPage() {
        val main = launch(MainActivity::class.java)
        waitUntil("the home feed") { main.hasText("南山贝齿口腔") }
        main.tap("医生")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the feed scrolls to the doctors
        waitUntil("the doctors") { main.shows("王建国") }
        val feed = main.findViewById<RecyclerView>(R.id.rv_home)
        // Scrolls 300 pixels at a time, up to 30 times, until the name is present, with an
        // always-true wait between scrolls.
        repeat(30) { if (!main.hasText("张明")) feed.scrollBy(0, 300).also { waitUntil("scroll") { true } } }
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "张明") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Climbs from the name's TextView to the nearest clickable ancestor and clicks it. If the
        // name was never found, the sequence is empty and first() throws.
        generateSequence(find(main.window.decorView)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val doctor = next(main, DoctorInfoActivity::class.java)
        // 张明 has no member account: to a logged-out user the page offers to follow.
        waitUntil("the doctor's info") { doctor.hasText("张明") && doctor.hasText("主治医师") && doctor.hasText("牙齿矫正") && "关注" in doctor.texts() }
        waitUntil("the tab of the clinic's projects") { doctor.shows("推荐项目") }
    }
}
