package com.lorveto.app

import android.view.View
import com.lorveto.app.app.AppCityManager
import com.lorveto.app.model.AppCity
import com.lorveto.app.ui.common.MainActivity
import com.lorveto.app.ui.common.SelectAppCityActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CityJobTest : AppTest() {

    /** The chosen city outlives the test in the app's singleton; later tests start from the default. */
    @After
    fun defaultCity() = AppCityManager.instance.updateAppCity(AppCity("深圳市", "440300"))

    @Test
    fun aChosenCityMovesTheHomeFeed() {
        val main = launch(MainActivity::class.java)
        waitUntil("the home feed") { main.hasText("南山贝齿口腔") }
        assertFalse(main.hasText("切换位置")) // the prompt to switch to the located city waits for a location
        main.tap("深圳市")
        val select = next(main, SelectAppCityActivity::class.java)
        waitUntil("the hot cities") { select.hasText("上海市") }
        select.tap("上海市")
        waitUntil("the choice") { select.isFinishing }
        shadowOf(main).receiveResult(select.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        assertEquals(AppCity("上海市", "310100"), AppCityManager.instance.appCity)
        // The clinics are Shanghai's (products of other cities' clinics may still show).
        waitUntil("the feed of Shanghai") { main.hasText("浦东新区 上海市") && !main.hasText("南山区 深圳市") }
    }
}
