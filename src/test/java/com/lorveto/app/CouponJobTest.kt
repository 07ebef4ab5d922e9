package com.lorveto.app

import com.lorveto.app.ui.common.MainActivity
import com.lorveto.app.ui.me.MyCouponActivity
import org.json.JSONArray
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CouponJobTest : AppTest() {

    @Test
    fun myCouponsListTheReceivedCouponsByKind() {
        val token = loggedIn()
        val platform = JSONArray(api(token, "api/common/voucher/receive", "product_id" to "501")).getJSONObject(2)
        api(token, "api/auth/cart/addCart", "productId" to "503")
        api(token, "api/auth/order/commit", "buy_now" to 0, "select_voucher_ids" to JSONArray(listOf(platform.getString("id"))))
        // A coupon is held once: the used platform coupon is not handed out again on the next product page.
        api(token, "api/common/voucher/receive", "product_id" to "503")
        val main = launch(MainActivity::class.java)
        main.tap("我的")
        main.tapRow("我的优惠券")
        val coupons = next(main, MyCouponActivity::class.java)
        waitUntil("the usable coupons") { listOf("￥300", "满5000可用", "商品券", "￥50", "店铺券").all { coupons.hasText(it) } }
        assertFalse(coupons.hasText("平台券"))
        // With one page of usable coupons, the used ones are a tap away.
        coupons.tap("查看已使用的优惠券")
        val used = next(coupons, MyCouponActivity::class.java)
        waitUntil("the used coupon") { listOf("￥20", "无门槛", "平台券", "已使用").all { used.hasText(it) } }
    }
}
