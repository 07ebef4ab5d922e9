package com.lorveto.app

import com.lorveto.app.ui.common.MainActivity
import com.lorveto.app.ui.common.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun firstRunAcceptsTheProtocolAndReachesTheHomeFeed() {
        val splash = launch(SplashActivity::class.java)
        assertTrue(splash.hasText("用户协议与隐私政策"))
        splash.tap("同意")
        val main = next(splash, MainActivity::class.java)
        assertEquals(listOf("首页", "日记", "购物车", "消息", "我的"), texts(main.binding.tabLayout))
        // The feed comes over the network, so the check repeats until it shows.
        waitUntil("the home feed") { main.hasText("种植牙") && main.hasText("南山贝齿口腔") }
        // Scrolls because the list only shows rows that fit on screen.
        val home = scrolledTexts(main.findViewById(R.id.rv_home))
        assertTrue(home.toString(), home.containsAll(listOf("韩国进口种植牙单颗", "王建国", "6.6折")))
    }
}
