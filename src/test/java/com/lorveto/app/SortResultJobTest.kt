/*
 * Checks the result list of a home-feed category in Beijing. Tapping 种植牙 lists both Beijing
 * clinics, and 距离优先 reorders them by distance from the set location. Picking 广州市 through the
 * province list switches the city and drops both clinics. Only those two clinic names are
 * compared, in list order.
 */
package com.lorveto.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.lorveto.app.app.AppCityManager
import com.lorveto.app.model.AppCity
import com.lorveto.app.ui.common.MainActivity
import com.lorveto.app.ui.home.SortResultActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SortResultJobTest : AppTest() {

    /**
     * AppCityManager.instance keeps its city beyond one test, so 深圳市 (440300) is put back for
     * whatever runs next.
     */
    @After
    fun defaultCity() = AppCityManager.instance.updateAppCity(AppCity("深圳市", "440300"))

    @Test
    fun aCategoryListsTheClinicsOfferingItSortedByDistance() {
        AppCityManager.instance.updateAppCity(AppCity("北京市", "110100"))
        AppCityManager.instance.updateLatLon(LatLng(39.98, 116.31)) // by the 海淀 clinic
        val main = launch(MainActivity::class.java)
        waitUntil("the home feed") { main.hasText("牙齿矫正") }
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "种植牙") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The found text view may have no click listener of its own, so the tap goes to its
        // nearest ancestor that has one.
        generateSequence(find(main.window.decorView)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val result = next(main, SortResultActivity::class.java)
        val clinics = listOf("微笑口腔(朝阳店)", "微笑口腔(海淀店)")
        fun shown() = texts(result.findViewById<RecyclerView>(R.id.rv_seller)).filter { it in clinics }
        waitUntil("the clinics of the category in the city") { shown() == clinics && result.hasText("北京市") }
        result.findViewById<View>(R.id.ll_sort).performClick()
        result.tapRow("距离优先")
        // The location set above lies by the 海淀 clinic, so distance order puts 海淀店 before 朝阳店, the
        // reverse of the first order, and the sort label must change too.
        waitUntil("the nearest clinic first") { shown() == clinics.reversed() && result.findViewById<TextView>(R.id.tv_sort).text == "距离优先" }
        result.findViewById<View>(R.id.ll_city).performClick()
        waitUntil("the provinces") { result.shows("广东省") }
        result.tap("广东省")
        // 佛山市 only signals that the province's city list has arrived before 广州市 is tapped.
        waitUntil("the province's cities") { result.hasText("佛山市") }
        result.tap("广州市")
        waitUntil("the clinics of Guangzhou") { result.findViewById<TextView>(R.id.tv_city).text == "广州市" && shown().isEmpty() }
    }
}
