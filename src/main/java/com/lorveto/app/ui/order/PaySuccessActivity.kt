/*
 * Shows the payment-success screen for one order: the router injects the paid amount and order id,
 * and initView draws the amount and wires the screen's exits. The amount is drawn as a small
 * currency sign followed by a large bold number. Back presses are swallowed, and two debounced
 * buttons are the only way out. The left button opens the main route, and the right button opens
 * this order's detail screen and then closes this one.
 */
package com.lorveto.app.ui.order

import android.graphics.Typeface
import androidx.activity.addCallback
import com.blankj.utilcode.util.ClickUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.itxca.spannablex.spannable
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.therouter.router.Navigator
import com.therouter.router.Route
import com.therouter.router.interceptor.NavigationCallback
import com.lorveto.app.databinding.ActivityPaySuccessBinding
import com.lorveto.baselib.base.BaseActivity

/**
 * 支付结果界面
 */
@Route(
    path = "zyy/order/pay_success",
)
class PaySuccessActivity : BaseActivity<ActivityPaySuccessBinding>() {

    /**
     * Printed with Float.toString, so 12.5f shows as "12.5" and 12.0f as "12.0", never padded to
     * two decimals.
     */
    @Autowired(name = "payMoney", required = true, description = "支付金额")
    @JvmField
    var payMoney: Float = 0.00f

    @Autowired(name = "orderId", required = true, description = "订单ID")
    @JvmField
    var orderId: String?=null

    override fun initStatusBar() = immersionBar {
        transparentStatusBar()
    }

    override fun getViewBinding() = ActivityPaySuccessBinding.inflate(layoutInflater)

    override fun initView() {

        binding.tvOrderMoney.text = spannable {
            span("￥") {
                absoluteSize(14, true)
            }
            span(payMoney.toString()) {
                absoluteSize(28, true)
                style(Typeface.BOLD)
            }
        }
        // Swallow the back press so the user leaves through one of the two buttons
        onBackPressedDispatcher.addCallback {}
        ClickUtils.applySingleDebouncing(binding.tvLeft) {
            // No finish here, so this screen stays under the main route in the back stack.
            TheRouter.build("zyy/main").navigation(this)
        }
        ClickUtils.applySingleDebouncing(binding.tvRight) {
            TheRouter.build("zyy/order/detail")
                .withString("orderId", orderId)
                .navigation(this, object : NavigationCallback() {
                    // Finishing only on arrival keeps this screen open if navigation to the detail
                    // route does not happen.
                    override fun onArrival(navigator: Navigator) {
                        finish()
                    }
                })
        }
    }
}
