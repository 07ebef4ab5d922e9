/*
 * Submits a cart holding two of product 503, then pays by Alipay twice: first before the server
 * has the order marked paid, then after. The pay page opens an http pay link, so a browser
 * activity that takes ACTION_VIEW is registered with the package manager. After each link, the
 * test taps 已完成支付, and the app then checks with the server whether the order is paid.
 */
package com.lorveto.app

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import com.lorveto.app.ui.order.OrderSubmitActivity
import com.lorveto.app.ui.order.PayActivity
import com.lorveto.app.ui.order.PaySuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OrderPayJobTest : AppTest() {

    @Test
    fun submitThePreviewedCartPayUnpaidThenPaid() {
        val token = loggedIn()
        // Two items at ￥128 each make the ￥256 total shown on the preview and pay pages.
        api(token, "api/auth/cart/addCart", "productId" to "503", "productNum" to 2)
        // A browser to open the pay page with, as on a device.
        val app = RuntimeEnvironment.getApplication()
        val browser = ComponentName("browser", "browser.Main")
        // The browser is registered so that the pay page's http view intent has an activity to
        // resolve to.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        // buyNow 0 matches the buy_now 0 that the cart's own commit uses.
        val submit = launch(OrderSubmitActivity::class.java, Intent(app, OrderSubmitActivity::class.java).putExtra("buyNow", 0))
        waitUntil("the order preview") { submit.hasText("超声波洗牙+抛光") && submit.hasText("￥256") }
        submit.tap("提交")
        val pay = next(submit, PayActivity::class.java)
        // single() also checks that submitting made exactly one order.
        val order = server.orders("2001").single()
        // 101 is the server's status for the new, unpaid order.
        assertEquals(101, order["status"])
        waitUntil("the amount to pay") { pay.hasText("￥256") }
        fun payByAlipay() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the button's debounce
            pay.findViewById<android.view.View>(R.id.cl_alipay).performClick()
            // The started intent's link must carry this order's id; the intent is only checked
            // here, never opened.
            waitUntil("the pay page") { shadowOf(pay).nextStartedActivity?.dataString?.contains("pay/alipay?order_id=${order["id"]}") == true }
            pay.tap("已完成支付")
        }
        payByAlipay()
        // The server has not marked the order paid yet, so the check answers 订单未支付.
        waitUntil("the unpaid answer") { ShadowToast.getTextOfLatestToast() == "订单未支付" }
        server.markPaid(order["id"].toString())
        payByAlipay()
        val success = next(pay, PaySuccessActivity::class.java)
        // The success page shows the amount with one decimal place, ￥256.0.
        assertTrue(success.hasText("支付成功") && success.hasText("￥256.0"))
    }
}
