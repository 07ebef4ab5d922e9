package com.lorveto.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorveto.app.ui.common.MainActivity
import com.lorveto.app.ui.home.SortResultActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SortResultJobTest : AppTest() {

    @Test
    fun aCategoryListsTheClinicsOfferingIt() {
        val main = launch(MainActivity::class.java)
        waitUntil("the home feed") { main.hasText("牙齿矫正") }
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "种植牙") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        generateSequence(find(main.window.decorView)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val result = next(main, SortResultActivity::class.java)
        waitUntil("the clinics of the category in the city") { result.hasText("南山贝齿口腔") && result.hasText("进口种植牙(国产基台)") && result.hasText("深圳市") }
        result.findViewById<View>(R.id.ll_sort).performClick()
        result.tapRow("好评优先")
        waitUntil("the order chosen") { result.findViewById<TextView>(R.id.tv_sort).text == "好评优先" && !result.hasText("智能排序") }
        result.findViewById<View>(R.id.ll_city).performClick()
        waitUntil("the provinces") { result.shows("广东省") }
        result.tap("广东省")
        waitUntil("the province's cities") { result.hasText("佛山市") }
        result.tap("广州市")
        waitUntil("the clinics of Guangzhou") { result.findViewById<TextView>(R.id.tv_city).text == "广州市" && !result.hasText("南山贝齿口腔") }
    }
}
