/*
 * One test of the cart tab. Two products are added through the API; the test then changes a count,
 * deselects an item, checks out, and in manage mode selects all and deletes. The asserted totals
 * fit a ￥128 product and a ￥1580 one, one of each at the start (￥1708).
 */
package com.lorveto.app

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lorveto.app.ui.common.MainActivity
import com.lorveto.app.ui.order.OrderSubmitActivity
import com.drake.brv.utils.models
import com.lorveto.app.http.res.CartProduct
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartJobTest : AppTest() {

    @Test
    fun changeCountAndSelectionThenCheckOut() {
        val token = loggedIn()
        api(token, "api/auth/cart/addCart", "productId" to "503")
        api(token, "api/auth/cart/addCart", "productId" to "505")
        val main = launch(MainActivity::class.java)
        main.tap("购物车")
        waitUntil("the cart") { main.hasText("超声波洗牙+抛光") && main.hasText("￥1708") }
        val rows = main.findViewById<RecyclerView>(R.id.rv_cart)
        // Adapter position 1 is the ￥128 product. Its count view opens the input whose et_count
        // field takes the new number.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_count).performClick()
        main.findViewById<EditText>(R.id.et_count).setText("3")
        main.tap("确定")
        // Raising that count from 1 to 3 adds 2 × ￥128: 1708 + 256 = 1964, and 1 + 3 = 4 pieces.
        waitUntil("the new total") { main.hasText("￥1964") && main.hasText("共4件") }
        rows.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.iv_product_check).performClick()
        // Deselecting position 3 leaves only the three ￥128 pieces: 3 × 128 = 384.
        waitUntil("the total without the unselected item") { main.hasText("￥384") && main.hasText("共3件") }
        main.tap("结算")
        val submit = next(main, OrderSubmitActivity::class.java)
        // The order preview lists only the selected product.
        waitUntil("the order preview") { submit.hasText("超声波洗牙+抛光") && !submit.hasText("冷光美白一次") }
        // The main activity is still there under the submit screen, so the cart's bottom bar can
        // be driven further.
        val bar = main.findViewById<View>(R.id.cl_cart_bottom)
        main.tap("管理")
        assertTrue(texts(bar).contains("删除") && !texts(bar).contains("结算"))
        main.tap("全选")
        // Waits on the adapter's models rather than the screen, until every CartProduct is
        // selected.
        waitUntil("all selected") { rows.models!!.filterIsInstance<CartProduct>().all { it.selected } }
        bar.findViewById<View>(R.id.tv_delete).performClick()
        main.tap("是")
        waitUntil("the empty cart") { main.hasText("去购买") }
        // Once the cart is empty, the bottom bar shows no text at all.
        assertTrue(texts(bar).isEmpty())
    }
}
