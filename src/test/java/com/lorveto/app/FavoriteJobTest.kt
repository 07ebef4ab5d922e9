/*
 * Favourites a product on the server, then opens 我的收藏 from the 我的 tab and checks that the product
 * is listed. It then deletes the row with confirmation and checks that the row disappears and that
 * the server's favourite list no longer holds the product.
 */
package com.lorveto.app

import android.view.View
import com.lorveto.app.ui.me.favorite.MyFavoriteActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoriteJobTest : AppTest() {

    @Test
    fun aFavouriteProductIsListedAndCanBeRemoved() {
        val token = server.loginAs("13800000001")
        // The favourite is made directly on the server before the app starts, so the list must
        // load it from there.
        serverSays("api/auth/product/fav?productId=501&sellerId=101", token)
        val main = startWith(token)
        main.tap("我的")
        main.tapRow("我的收藏")
        val favorites = next(main, MyFavoriteActivity::class.java)
        waitUntil("the favourite product") { favorites.hasText("韩国进口种植牙单颗") }
        favorites.findViewById<View>(R.id.tv_delete).performClick()
        favorites.tap("是")
        waitUntil("the row to go") { !favorites.hasText("韩国进口种植牙单颗") }
        assertFalse(serverSays("api/auth/cust/fav/product/list", token).contains("韩国进口种植牙单颗"))
    }
}
