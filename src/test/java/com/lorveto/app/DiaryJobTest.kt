/*
 * Exercises the diary features against the server under Robolectric. The covered flows are
 * reading, commenting on and liking a diary, the feed's follow tab and favourites, writing a
 * diary, and a member's page with follows and fans. Deleting a comment, paging through follows and
 * the 我的日记 list are covered as well. Most tests log in, open the feed through diaryFeed(), act on
 * views found by their text with row() and tapRow(), and then check the result both on screen and
 * on the server through call() and ids(). Taps that are repeated are separated by 1.1 simulated
 * seconds so the app's tap debouncing lets them through.
 */
package com.lorveto.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lorveto.app.ui.common.MainActivity
import com.lorveto.app.ui.common.MemberFansListActivity
import com.lorveto.app.ui.common.MemberInfoActivity
import com.lorveto.app.ui.diary.PublishDiarySuccessActivity
import com.lorveto.app.ui.diary.WriteDiaryActivity
import com.lorveto.app.ui.diary.detail.DiaryDetailActivity
import com.lorveto.app.ui.me.MyDiaryActivity
import com.lorveto.app.ui.me.MyFollowerActivity
import com.drake.brv.PageRefreshLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.json.JSONObject
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DiaryJobTest : AppTest() {

    /**
     * Logged in lazily on first use, so tests that never call call() or ids() do not log this user
     * in.
     */
    private val token by lazy { server.loginAs("13800000002") }

    /** Calls the stand-in as 矫正日记君 and gives the reply's data. */
    private fun call(path: String, vararg body: Pair<String, Any>): JsonObject =
        Gson().fromJson(api(token, path, *body), JsonObject::class.java) ?: JsonObject()

    /**
     * The ids of a list reply's rows array, as strings in server order, so comparing with a list
     * checks both content and order.
     */
    private fun ids(path: String) = call(path).getAsJsonArray("rows").map { it.asJsonObject["id"].asString }

    /** The row (the nearest clickable parent, or the nearest [until] accepts) of the view showing [text]. */
    private fun Activity.row(text: String, until: (View) -> Boolean = { it.hasOnClickListeners() }): View {
        // Depth-first search for the first TextView whose whole text equals text; children are
        // searched in index order.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Fails with every text on the screen listed, so a missing label shows what was displayed
        // instead.
        var v = find(window.decorView) ?: throw AssertionError("no \"$text\" on ${javaClass.simpleName}: ${texts()}")
        // Climbs parents until the predicate holds. If no ancestor satisfies it, the cast fails
        // once the climb passes the view root.
        while (!until(v)) v = v.parent as View
        return v
    }

    /**
     * Clicks the row found by row() with its default predicate, the nearest ancestor with a click
     * listener.
     */
    private fun Activity.tapRow(text: String) = row(text).performClick()

    /**
     * Launches the main screen, opens the 日记 tab and waits for a known diary title, so the feed's
     * first page has arrived.
     */
    private fun diaryFeed(): MainActivity {
        val main = launch(MainActivity::class.java)
        main.tapRow("日记")
        waitUntil("the diary feed") { main.hasText("种植牙三个月，终于能吃肉了") }
        return main
    }

    @Test
    fun readsADiaryCommentsAndLikesIt() {
        loggedIn("13800000002")
        val main = diaryFeed()
        main.tapRow("种植牙三个月，终于能吃肉了")
        val detail = next(main, DiaryDetailActivity::class.java)
        // Also waits for the list's end marker, so all comments have loaded before the list is
        // scrolled for texts.
        waitUntil("the diary") { detail.hasText("王医生手法很轻") && detail.hasText("No More Data") }
        val list = detail.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_diary)
        assertTrue(scrolledTexts(list).containsAll(listOf("请问做完要多久能正常吃饭？", "回复 矫正日记君 : 一周后就可以吃软食了")))
        // Climbs from the reply text to the first ancestor that contains a head image, then taps
        // that image to open the replier's member page.
        detail.row("回复 矫正日记君 : 一周后就可以吃软食了") { it.findViewById<View>(R.id.iv_head_image) != null }.findViewById<View>(R.id.iv_head_image).performClick()
        val replier = next(detail, MemberInfoActivity::class.java)
        waitUntil("the replier's page") { replier.hasText("小白牙") }
        detail.findViewById<TextView>(R.id.et_content).text = "多谢分享"
        detail.tap("提交")
        waitUntil("the new comment") { "多谢分享" in scrolledTexts(list) }
        // Returns to the top of the list and drains the looper before the like control is used.
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        // The new comment is also checked on the server, not only in the list.
        val comments = call("api/common/diary/comment/detail", "diary_id" to "701").getAsJsonArray("rows")
        assertTrue(comments.toString(), comments.any { it.asJsonObject["content"].asString == "多谢分享" })
        detail.findViewById<View>(R.id.ll_like).performClick()
        // The shown count must change to 13 after the like, and the server must report the diary
        // as liked.
        waitUntil("the like") { detail.findViewById<TextView>(R.id.tv_like_count).text == "13" }
        assertEquals(true, call("api/common/diary/detail?id=701")["is_like"].asBoolean)
    }

    @Test
    fun feedShowsTheServersDiariesAndFavouritesOne() {
        loggedIn("13800000002")
        val main = diaryFeed()
        waitUntil("every diary") { main.hasText("隐形矫正第一年记录") }
        main.tap("关注动态")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the page turns
        // On the 关注动态 page, the diary from the full feed must not be shown and no login prompt may
        // appear.
        assertTrue(!main.shows("隐形矫正第一年记录") && !main.shows("登录"))
        // The favourite button sits inside the diary's row. After the tap, the user's favourite
        // list must hold exactly diary 702.
        main.row("隐形矫正第一年记录").findViewById<View>(R.id.iv_favorite).performClick()
        waitUntil("the favourite") { ids("api/auth/cust/fav/diary/list") == listOf("702") }
    }

    @Test
    fun writesAndPublishesADiary() {
        loggedIn("13800000002")
        val main = diaryFeed()
        main.findViewById<View>(R.id.ll_write_diary).performClick()
        val write = next(main, WriteDiaryActivity::class.java)
        assertFalse(write.hasText("选择医生")) // a plain diary names no doctor
        write.tap("提交")
        // Submitting with no text is refused with a toast, and the test stays on the writing
        // screen.
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast())
        write.findViewById<TextView>(R.id.et_content).text = "第一次复诊，牙套换到第五副"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // past the taps' debouncing
        write.tap("提交")
        val success = next(write, PublishDiarySuccessActivity::class.java)
        assertTrue(success.hasText("发布成功！"))
        // Takes the first id of the user's diary list and requires its stored content to equal the
        // typed text.
        assertEquals("第一次复诊，牙套换到第五副", call("api/common/diary/detail?id=" + ids("api/auth/diary/list").first())["content"].asString)
    }

    @Test
    fun membersPageShowsTheirDiariesAndFollows() {
        loggedIn("13800000002")
        val main = diaryFeed()
        main.tapRow("种植牙三个月，终于能吃肉了")
        val detail = next(main, DiaryDetailActivity::class.java)
        waitUntil("the author") { detail.hasText("小白牙") }
        detail.findViewById<View>(R.id.iv_head_image).performClick()
        val member = next(detail, MemberInfoActivity::class.java)
        // The page shows the member's diary and the 已关注 state, meaning this user already follows
        // the author.
        waitUntil("the member's diaries") { member.hasText("种植牙三个月，终于能吃肉了") && member.hasText("已关注") }
        member.findViewById<View>(R.id.ll_bottom_follow).performClick()
        // After the tap the label reads 关注, and the server's follow list must hold only the other
        // member.
        waitUntil("the unfollow") { member.hasText("关注") && !member.hasText("已关注") }
        assertEquals(listOf("王医生"), call("api/auth/cust/attention/list").getAsJsonArray("rows").map { it.asJsonObject["attention_nick_name"].asString })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // past the taps' debouncing
        member.findViewById<View>(R.id.ll_bottom_follow).performClick()
        waitUntil("the follow") { member.hasText("已关注") }
        member.findViewById<View>(R.id.ll_fans).performClick()
        val fans = next(member, MemberFansListActivity::class.java)
        // As on a device, the first frame (where the tabs select their first) comes before the network answers.
        fans.window.decorView.apply { measure(0, 0); layout(0, 0, measuredWidth, measuredHeight) }
        waitUntil("the member's fan") { fans.hasText("矫正日记君") }
        Thread.sleep(500).also { shadowOf(Looper.getMainLooper()).idle() } // a second answer would be shown by now
        // The fan appears once; if a second answer were appended to the list, the name would show
        // twice.
        assertEquals(listOf("矫正日记君"), fans.texts().filter { it == "矫正日记君" })
        val follows = launch(MyFollowerActivity::class.java)
        waitUntil("my follows") { follows.hasText("小白牙") && follows.hasText("王医生") }
    }

    @Test
    fun aMembersFollowButtonShowsTheFollow() {
        loggedIn("13900000101")
        val member = launch(MemberInfoActivity::class.java, Intent().putExtra("custId", "2001"))
        val label = member.findViewById<TextView>(R.id.tv_private_follow_status)
        waitUntil("the member") { member.hasText("小白牙") }
        member.findViewById<View>(R.id.ll_private_follow).performClick()
        // Watches the follow status label itself rather than any text on the screen.
        waitUntil("the follow on the button") { label.text == "已关注" }
    }

    @Test
    fun deletingTheOnlyCommentBringsBackTheEmptyPlaceholder() {
        loggedIn("13800000002")
        val detail = launch(DiaryDetailActivity::class.java, Intent().putExtra("diaryId", "703"))
        val list = detail.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_diary)
        // The placeholder text marks an empty comment list; it must come back once the only
        // comment is deleted.
        waitUntil("the empty comments") { scrolledTexts(list).any { "荒草地" in it } }
        detail.findViewById<TextView>(R.id.et_content).text = "请问疼吗"
        detail.tap("提交")
        waitUntil("the new comment") { "请问疼吗" in scrolledTexts(list) }
        // Deletes the comment, then confirms with 是 in the dialog.
        detail.tap("删除")
        detail.tap("是")
        waitUntil("the empty placeholder again") { scrolledTexts(list).any { "荒草地" in it } }
    }

    @Test
    fun favouritingAnotherDiaryLeavesTheOneBelowAsItWas() {
        loggedIn("13900000202")
        // Null until the detail page's favourite count view exists, so it doubles as a check that
        // the page has loaded.
        val count = { a: Activity -> a.findViewById<TextView>(R.id.tv_favorite_count)?.text?.toString() }
        val below = launch(DiaryDetailActivity::class.java, Intent().putExtra("diaryId", "704"))
        waitUntil("the diary below") { count(below) != null }
        val before = count(below)
        // A second detail page is stacked on the first. Favouriting the top diary must leave the
        // count shown on the page below unchanged.
        val top = launch(DiaryDetailActivity::class.java, Intent().putExtra("diaryId", "703"))
        waitUntil("the diary on top") { count(top) != null }
        val topBefore = count(top)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // past the taps' debouncing
        top.findViewById<View>(R.id.ll_favorite).performClick()
        waitUntil("the favourite") { count(top) != topBefore }
        assertEquals(before, count(below))
    }

    @Test
    fun myFollowsLoadTheirSecondPageAndLoseOnlyTheUnfollowedRow() {
        val me = loggedIn("13900000201")
        // Three fixed members plus eight more users, each logged in to read their own id, give
        // eleven follows, one more than the first page holds.
        val others = listOf("2001", "2002", "2003") +
            (11..18).map { JSONObject(api(server.loginAs("139000002$it"), "api/auth/cust/info")).getString("id") }
        others.forEach { api(me, "api/auth/cust/attention", "cust_id" to it) }
        val follows = launch(MyFollowerActivity::class.java)
        val list = follows.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_follower)
        // The first page stops at ten rows; the eleventh follow arrives only with the second page.
        waitUntil("the first page") { list.adapter!!.itemCount == 10 }
        follows.findViewById<PageRefreshLayout>(R.id.refresh_layout).autoLoadMore() // the user pulls up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val names = listOf("小白牙", "王医生") + (11..18).map { "用户02$it" }
        waitUntil("the second page") { list.adapter!!.itemCount == 11 && scrolledTexts(list).containsAll(names) }
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val unfollow = follows.row("小白牙").findViewById<View>(R.id.tv_unfollow)
        unfollow.performClick(); unfollow.performClick() // a double tap, before the first answer
        waitUntil("the unfollow") { "小白牙" !in scrolledTexts(list) }
        Thread.sleep(500).also { shadowOf(Looper.getMainLooper()).idle() } // the second answer is in by now
        // Eleven rows minus the one unfollowed; the second tap must not remove another row.
        assertEquals(10, list.adapter!!.itemCount)
    }

    /** Opens 我的日记 from the 我的 tab as [phone]'s user. */
    private fun myDiaries(phone: String): MyDiaryActivity {
        // Logs in before launching, so the 我的 tab opens for this user.
        loggedIn(phone)
        val main = launch(MainActivity::class.java)
        main.tap("我的")
        main.tapRow("我的日记")
        return next(main, MyDiaryActivity::class.java)
    }

    @Test
    fun myDiariesListsMine() {
        val mine = myDiaries("13800000002")
        waitUntil("my diaries") { mine.hasText("隐形矫正第一年记录") }
        // Only this user's diaries are listed; a diary by another author from the feed is absent.
        assertTrue(!mine.hasText("种植牙三个月，终于能吃肉了"))
    }

    @Test
    fun anEmptyDiaryListStillOffersToWriteOne() {
        val mine = myDiaries("13800000004")
        // The empty list still offers 写日记, which must open the writing screen.
        waitUntil("the empty list") { mine.hasText("暂无数据") }
        mine.tap("写日记")
        next(mine, WriteDiaryActivity::class.java)
    }
}
