/*
 * Views a product and a diary through the server as this user, then opens 我的足迹. It checks that the
 * product is listed under the first tab with no history-permission prompt, that the clinics tab is
 * empty, and that the viewed diary is listed under the 日记 tab.
 */
package com.lorveto.app

import com.lorveto.app.ui.me.footpoint.MyFootPointActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FootPointJobTest : AppTest() {

    @Test
    fun aViewedProductIsListedWhileHistoryIsAllowed() {
        val token = server.loginAs("13800000001")
        // Both details are fetched as this user before the app starts, and the test expects these
        // views to appear in the history.
        serverSays("api/common/product/detail?productId=501&sellerId=101", token)
        serverSays("api/common/diary/detail?id=703", token)
        val main = startWith(token)
        main.tap("我的")
        main.tapRow("我的足迹")
        val footPoints = next(main, MyFootPointActivity::class.java)
        waitUntil("the viewed product") { footPoints.hasText("韩国进口种植牙单颗") }
        assertFalse(footPoints.hasText("未允许") || footPoints.hasText("设置"))
        footPoints.tap("机构")
        waitUntil("the clinics page") { footPoints.shows("暂无数据") }
        footPoints.tap("日记")
        waitUntil("the viewed diary") { footPoints.shows("种植牙术后注意事项") }
    }
}
