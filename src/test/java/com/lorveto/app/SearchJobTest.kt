/*
 * Searches for 种植牙 from the home page and checks the result tabs, the product results and the
 * price filter. The product tab lists one product. A price range from 1000 to 4000 leaves it out,
 * and 重置 in the filter panel brings it back.
 */
package com.lorveto.app

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.lorveto.app.ui.common.MainActivity
import com.lorveto.app.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchJobTest : AppTest() {

    @Test
    fun aKeywordShowsTheResultTabsAndMatchingProducts() {
        // A phone that is touched is in touch mode, where only text fields take focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val main = launch(MainActivity::class.java)
        waitUntil("the home feed") { main.hasText("南山贝齿口腔") }
        main.findViewById<android.view.View>(R.id.cl_search).performClick()
        val search = next(main, SearchActivity::class.java)
        // The field takes focus first, as a tap would give it, before the text goes in.
        search.findViewById<EditText>(R.id.et_search_key).apply { requestFocus(); setText("种植牙") }
        search.findViewById<android.view.View>(R.id.tv_search).performClick()
        waitUntil("the result tabs") { search.hasText("机构") && search.hasText("医生") }
        search.tap("商品")
        val list = search.findViewById<RecyclerView>(R.id.rv_product)
        waitUntil("the product results") { texts(list).isNotEmpty() }
        // Names are read only from rows that have been laid out, which is enough for a single
        // result.
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_product_name).text.toString() }
        assertEquals(listOf("进口种植牙(国产基台)"), names)
        // A price range that leaves it out empties the list on the same page; 重置 brings it back.
        search.tapRow("筛选")
        // Focus moves to the start field the way a tap would move it.
        search.findViewById<EditText>(R.id.et_start).apply { requestFocus(); setText("1000") }
        search.findViewById<EditText>(R.id.et_end).setText("4000")
        search.tap("确定")
        // shows("商品") checks that the empty result stays on the product tab.
        waitUntil("the empty filtered list") { search.shows("暂无数据") && search.shows("商品") }
        // A second passes so that the next 筛选 tap is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        search.tapRow("筛选")
        search.tap("重置")
        search.tap("确定")
        waitUntil("the product again") { texts(list).isNotEmpty() && search.shows("商品") }
    }
}
