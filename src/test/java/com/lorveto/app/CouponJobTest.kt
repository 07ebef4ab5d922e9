package com.lorveto.app

import com.lorveto.app.ui.common.MainActivity
import com.lorveto.app.ui.me.MyCouponActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CouponJobTest : AppTest() {

    @Test
    fun myCouponsListTheReceivedCouponsByKind() {
        val token = loggedIn()
        api(token, "api/common/voucher/receive", "product_id" to "501")
        val main = launch(MainActivity::class.java)
        main.tap("我的")
        main.tapRow("我的优惠券")
        val coupons = next(main, MyCouponActivity::class.java)
        waitUntil("the received coupons") {
            listOf("￥300", "满5000可用", "商品券", "￥50", "店铺券", "￥20", "无门槛", "平台券").all { coupons.hasText(it) }
        }
    }
}
