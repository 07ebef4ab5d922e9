/*
 * Exercises chat and notifications against the server while logged in as 13800000001. The chat
 * test creates a conversation with seller 101 on the server first, so the chat page opened from
 * the store has to load that history. It then checks the live connection, sending, the unread and
 * read states, a refused message and the photo picker's empty choice. The notification test seeds
 * a like before the app starts. It then reads each group's unread count back from the server after
 * that group is opened.
 */
package com.lorveto.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lorveto.app.ui.common.MainActivity
import com.lorveto.app.ui.common.MediaPartialAccessActivity
import com.lorveto.app.ui.me.MyFansListActivity
import com.lorveto.app.ui.message.ChatActivity
import com.lorveto.app.ui.message.NotificationDetailActivity
import com.lorveto.app.ui.store.StorePageActivity
import org.json.JSONArray
import org.json.JSONObject
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MessageJobTest : AppTest() {

    /**
     * The property is lazy, so the login runs at its first use inside a test rather than when the
     * test instance is built.
     */
    private val token by lazy { server.loginAs("13800000001") }

    /** Logs the user in as a real login leaves the app, then opens the main screen (which binds the chat service). */
    private fun loggedInMain(): MainActivity {
        loggedIn()
        // Draining nextStartedActivity empties the shadow's queue, so a later next() sees the
        // activity the test starts and not the permission request.
        return launch(MainActivity::class.java).also { while (shadowOf(it).nextStartedActivity != null) Unit } // the home tab's location permission request
    }

    @Test
    fun chatWithAClinicShowsHistorySendsAndReceivesLive() {
        // The seller's earlier message has to show up as history, so the store's 在线咨询 button is
        // expected to open this same conversation; its id lets the server be read and written
        // directly.
        val cid = JSONObject(api(token, "api/auth/im/create/conversation", "conversation_type" to 51, "seller_id" to "101")).getString("id")
        server.sendAsSeller(cid, "您好，请问想了解什么项目？")
        loggedInMain()
        val store = launch(StorePageActivity::class.java, Intent().putExtra("sellerId", "101"))
        store.tap("在线咨询")
        val chat = next(store, ChatActivity::class.java)
        // ll_socket_status being gone is taken as the live connection being up; both must hold
        // before sending, so that replies arrive live.
        waitUntil("the history and the connection") {
            chat.hasText("您好，请问想了解什么项目？") && chat.findViewById<View>(R.id.ll_socket_status).visibility == View.GONE
        }
        chat.findViewById<EditText>(R.id.et_content).setText("想约周六洗牙")
        chat.tap("发送")
        // The message counts as kept once any stored msg_text in the conversation contains the
        // typed text.
        waitUntil("the server to keep the message") { server.messages(cid).any { it["msg_text"].toString().contains("想约周六洗牙") } }
        // 未读 appears once the send is acknowledged; after readAsSeller it should be replaced by
        // 已读, so the next wait also requires 未读 to be gone.
        waitUntil("the ack") { chat.hasText("未读") }
        server.sendAsSeller(cid, "周六上午有空位")
        waitUntil("the clinic's answer") { chat.hasText("周六上午有空位") }
        server.readAsSeller(cid)
        waitUntil("the read receipt") { chat.hasText("已读") && !chat.hasText("未读") }
        // Idling for 1100 ms, a little more than a second, lets the next send tap through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // past the taps' debouncing
        chat.findViewById<EditText>(R.id.et_content).setText("这里有违禁词吗")
        chat.tap("发送")
        // The server refuses this text, and the row then offers 重发 to send it again.
        waitUntil("the refusal") { chat.hasText("重发") }
        server.sendAsSeller(cid, "请换个说法")
        // Incoming messages keep arriving after a refusal.
        waitUntil("the clinic's answer below the refused message") { chat.hasText("请换个说法") }
        chat.findViewById<View>(R.id.iv_add).performClick()
        chat.tapRow("相册")
        val picker = next(chat, MediaPartialAccessActivity::class.java)
        picker.tap("确定")
        // Confirming the picker with nothing chosen ends in a toast rather than a sent image.
        assertEquals("未选择任何照片", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun openingANotificationGroupMarksItRead() {
        // Seeds a like notification for user 2001 before the app starts, so the list loads it the
        // first time it is shown.
        server.addNotification("2001", "2003", 3350, "赞了你的日记")
        val main = loggedInMain()
        // The child at index 3 of tabLayout, the fourth tab, holds the message page with its 通知
        // sub-tab.
        main.binding.tabLayout.getChildAt(3).performClick()
        main.tap("通知")
        waitUntil("the notifications") { main.hasText("点赞") && main.hasText("王医生赞了你的日记") && main.hasText("关注") }
        // Position 0 is the like group, which opens NotificationDetailActivity.
        main.findViewById<RecyclerView>(R.id.rv_notification).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = next(main, NotificationDetailActivity::class.java)
        waitUntil("the liked notifications") { detail.hasText("矫正日记君") && detail.hasText("王医生") && detail.hasText("赞了你的日记") }
        // Reads each group's unread_count from the server in list order, so the check does not
        // rely on what the app shows.
        fun unread() = JSONArray(api(token, "api/auth/cust/notice/list")).let { a -> List(a.length()) { a.getJSONObject(it).getInt("unread_count") } }
        // The result [0, 1] means opening the like group cleared it while the follow group is
        // still unread.
        waitUntil("the group read on the server") { unread() == listOf(0, 1) }
        main.findViewById<RecyclerView>(R.id.rv_notification).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val fans = next(main, MyFansListActivity::class.java)
        // The follow group opens the fans list instead of a detail page, and opening it is what
        // clears that group's count.
        waitUntil("the follow group read with the fans list") { fans.hasText("矫正日记君") && unread() == listOf(0, 0) }
    }
}
