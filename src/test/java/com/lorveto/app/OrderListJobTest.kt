/*
 * Checks that each order shortcut on the Me tab opens OrderListActivity on the tab of its type,
 * and that the list's search narrows that tab. The orders are created through the API before the
 * UI starts: one paid (501) and two unpaid (502 and 506).
 */
package com.lorveto.app

import android.view.View
import android.view.inputmethod.EditorInfo
import com.lorveto.app.ui.common.MainActivity
import com.lorveto.app.ui.order.OrderListActivity
import com.lorveto.app.ui.order.OrderListFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderListJobTest : AppTest() {

    private fun order(token: String, productId: String): String {
        // Commits with no body fields, so the order is made from whatever is in the cart at that
        // moment.
        api(token, "api/auth/cart/addCart", "productId" to productId, "productNum" to 1)
        return JSONObject(api(token, "api/auth/order/commit")).getString("order_id")
    }

    /** The products the order list's current tab shows. */
    private fun OrderListActivity.shown(): Set<String> {
        // Only the resumed fragment is the tab on screen; other fragments in the pager can also be
        // attached.
        val page = supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().first { it.isResumed }
        // Product names are picked out by their prefixes, so other texts in the rows, such as
        // prices, drop out.
        return scrolledTexts(page.binding.rvOrder).filter { it.startsWith("韩国") || it.startsWith("隐形") || it.startsWith("进口") }.toSet()
    }

    @Test
    fun meTabOpensTheOrderTabOfItsTypeAndSearches() {
        val token = loggedIn("13900000010")
        server.markPaid(order(token, "501"))
        order(token, "502")
        order(token, "506")
        val main = launch(MainActivity::class.java)
        main.tap("我的")
        main.findViewById<View>(R.id.cl_unused).performClick()
        val unused = next(main, OrderListActivity::class.java)
        waitUntil("the paid order") { unused.shown().isNotEmpty() }
        // Only the paid order's product shows under the unused tab.
        assertEquals(setOf("韩国进口种植牙单颗"), unused.shown())
        main.findViewById<View>(R.id.cl_wait_pay).performClick()
        val waitPay = next(main, OrderListActivity::class.java)
        // Both unpaid orders show under the wait-pay tab.
        waitUntil("the unpaid orders") { waitPay.shown().size == 2 }
        waitPay.binding.etSearchKey.setText("矫正")
        waitPay.binding.etSearchKey.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The search runs on the keyboard's search action, and 矫正 leaves one of the two unpaid
        // products.
        waitUntil("the search result") { waitPay.shown() == setOf("隐形矫正全疗程") }
    }
}
