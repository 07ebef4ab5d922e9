/*
 * Takes one user's two orders through the order detail page: an unpaid order is cancelled and a
 * paid one is refunded. The orders are made through the API, and each detail page is launched
 * directly with the orderId extra. Results are checked on screen and in the status the server
 * keeps for user 2001's orders.
 */
package com.lorveto.app

import android.content.Intent
import android.os.Looper
import android.view.View
import com.lorveto.app.ui.order.ApplyReturnMoneyActivity
import com.lorveto.app.ui.order.OrderDetailActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OrderDetailJobTest : AppTest() {

    @Test
    fun cancelAnUnpaidOrderAndRefundAPaidOne() {
        val token = loggedIn()
        // Adds the product to the cart and commits it with the given voucher ids, then returns the
        // new order's id.
        fun order(productId: String, vararg coupons: String): String {
            api(token, "api/auth/cart/addCart", "productId" to productId)
            return JSONObject(api(token, "api/auth/order/commit", "buy_now" to 0, "select_voucher_ids" to JSONArray(coupons.toList()))).getString("order_id")
        }
        // single() fails the test if the id matches no order or more than one.
        fun status(id: String) = server.orders("2001").single { it["id"] == id }["status"]
        fun detail(id: String) = launch(OrderDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java).putExtra("orderId", id))
        // The voucher received for product 503 is applied to the order, so the amount due drops to
        // ￥108.0.
        val unpaid = order("503", JSONArray(api(token, "api/common/voucher/receive", "product_id" to "503")).getJSONObject(0).getString("id"))
        val paid = order("505").also { server.markPaid(it) }

        val first = detail(unpaid)
        waitUntil("the unpaid order, due after its coupon") { first.hasText("待付款") && first.hasText("超声波洗牙+抛光") && first.hasText("应付 ￥108.0") }
        first.tap("取消订单")
        first.tap("是")
        waitUntil("the cancelled order") { first.hasText("已关闭") }
        // Status 100 is what the server keeps for the order the page shows as 已关闭.
        assertEquals(100, status(unpaid))

        val second = detail(paid)
        waitUntil("the paid order and its code") { second.hasText("待使用") && second.hasText("冷光美白一次") && "申请退款" in texts(second.findViewById(R.id.rv_item)) }
        second.findViewById<View>(R.id.tv_button_2).performClick()
        // Confirming with 是 opens the refund application, ApplyReturnMoneyActivity.
        second.tap("是")
        val apply = next(second, ApplyReturnMoneyActivity::class.java)
        waitUntil("the refund preview") { apply.hasText("￥1580.0") }
        apply.findViewById<View>(R.id.cl_reason).performClick()
        waitUntil("the refund reasons") { apply.hasText("买多了/买错了") }
        apply.tapRow("买多了/买错了")
        apply.tap("确定")
        apply.tap("提交")
        // 104 is the server's status once the refund has been submitted.
        waitUntil("the refund") { status(paid) == 104 }
        // The detail reloads a second after the refund is answered.
        waitUntil("the refunded order") {
            // Each poll moves the main looper on by one second, so the delayed reload gets a
            // chance to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            second.hasText("已退款") && second.hasText("款项已原路返回")
        }
        second.tap("款项已原路返回")
        waitUntil("the refund's detail") { second.hasText("已原路退回") }
    }
}
