package com.lorveto.app

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.kyleduo.switchbutton.SwitchButton
import com.lorveto.app.ui.me.GeneralSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsJobTest : AppTest() {

    @Test
    fun switchingHistoryPushAndRecommendationsOffIsKeptOnTheServer() {
        val token = server.loginAs("13800000001")
        val main = startWith(token)
        main.tap("我的")
        main.tapRow("通用设置")
        val settings = next(main, GeneralSettingActivity::class.java)
        val keys = listOf("allow_saving_browsing_history", "allow_product_push", "personalized_recommendations")
        val switches = listOf(R.id.switch_browsing_history, R.id.switch_recommend_product, R.id.switch_personalized_customization)
        val labels = listOf("允许保存浏览记录", "允许系统推荐商品", "个性化推荐")
        for ((i, id) in switches.withIndex()) {
            val switch = settings.findViewById<SwitchButton>(id)
            // The three lists line up by index: switch_recommend_product at index 1 must carry the
            // label 允许系统推荐商品 and store allow_product_push.
            assertEquals(labels[i], settings.findViewById<ViewGroup>(R.id.main).children.first { it.labelFor == id }.let { (it as TextView).text })
            assertTrue(switch.isChecked)
            switch.performClick()
            // Each change sends all three values; the next tap waits for this one to be kept.
            waitUntil("the server to keep ${keys[i]} off") {
                serverSays("api/auth/cust/general/config/detail", token).contains("\"${keys[i]}\":0")
            }
        }
        // Each tap sends all three values, so this check catches an earlier switch sent back as 1
        // by a later tap; the keys must also appear in this order.
        assertTrue(serverSays("api/auth/cust/general/config/detail", token).contains(
            """{"allow_saving_browsing_history":0,"allow_product_push":0,"personalized_recommendations":0}"""))
    }
}
