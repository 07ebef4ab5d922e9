/*
 * Goes from the home feed to a product's detail page and tries add-to-cart, favourite on and off,
 * and share. tapOn clicks where a finger would land on a text. Results are checked on screen and
 * again through the API for product 501, the product the test opens.
 */
package com.lorveto.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveto.app.ui.common.MainActivity
import com.lorveto.app.ui.product.ProductDetailActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProductDetailJobTest : AppTest() {

    /** Clicks the nearest view that handles clicks around the shown [text], as a finger on it would. */
    private fun View.tapOn(text: String) {
        // Matches only shown TextViews with exactly this text, searching depth first, so hidden
        // copies of a label are skipped.
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Climbs from the text through its parents and clicks the first view with a click
        // listener; error() fires if the text is absent, and first() throws if no view on the way
        // up has a click listener.
        generateSequence(find(this) ?: error("no $text")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    @Test
    fun fromTheHomeFeedAddToCartAndFavourite() {
        val token = loggedIn()
        val main = launch(MainActivity::class.java)
        waitUntil("the home feed") { main.hasText("南山贝齿口腔") }
        val feed = main.findViewById<RecyclerView>(R.id.rv_home)
        // Scrolls at most 20 times, 300 px each, and only while the product's row is not yet
        // showing.
        repeat(20) { if (!main.hasText("韩国进口种植牙单颗")) feed.scrollBy(0, 300).also { waitUntil("scroll") { true } } }
        feed.tapOn("韩国进口种植牙单颗")
        val detail = next(main, ProductDetailActivity::class.java)
        // 1/1 is the cover pager's position: one image out of one.
        waitUntil("the product, its cover, price and clinic") { detail.hasText("韩国进口种植牙单颗") && detail.hasText("1/1") && detail.hasText("6800") && detail.hasText("微笑口腔(朝阳店)") }
        detail.window.decorView.tapOn("加入购物车")
        val count = detail.findViewById<TextView>(R.id.tv_cart_count)
        waitUntil("the cart count") { count.isShown && count.text.toString() == "1" }
        // The server's cart count agrees with the badge on the page.
        assertEquals("1", api(token, "api/auth/cart/getCartProductNum"))
        detail.window.decorView.tapOn("收藏")
        waitUntil("the favourite answer") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "已收藏" }
        assertTrue(JSONObject(api(token, "api/common/product/detail?productId=501")).getBoolean("favorite"))
        // Two seconds pass before the second 收藏 tap, so it is not swallowed as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        detail.window.decorView.tapOn("收藏")
        waitUntil("the favourite removed") { !JSONObject(api(token, "api/common/product/detail?productId=501")).getBoolean("favorite") }
        detail.tap("分享")
        waitUntil("the share choices") { detail.hasText("微信") }
        detail.window.decorView.tapOn("微信")
        // Sharing to WeChat without the app installed ends in the same toast that the login page
        // shows.
        waitUntil("the share answer") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "当前设备未安装微信客户端" }
    }
}
