/*
 * Runs the payment page for one order or merged order: it fetches the cash-payment info, shows the
 * amount and a per-second countdown, and lets the user pay through a WeChat mini program or an
 * Alipay URL opened in a browser. orderId and mergeOrder are filled by the router injector and
 * sent in every request, while payInfo is stored only from a successful info response. The
 * countdown, the amount display and the success route all read payInfo. Each payment launch opens
 * a popup that can only be closed through its callback, which asks the server for the payment
 * status and moves to the success page when it reports paid.
 */
package com.lorveto.app.ui.order

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import androidx.activity.addCallback
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.IntentUtils
import com.drake.interval.Interval
import com.hjq.bar.TitleBar
import com.itxca.spannablex.spannable
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.therouter.router.Navigator
import com.therouter.router.interceptor.NavigationCallback
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ActivityPayBinding
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.res.OrderPayInfo
import com.lorveto.app.ui.common.CommonAlterPopup
import com.lorveto.app.ui.common.CommonConfirmCallback
import com.lorveto.app.ui.common.CommonConfirmPopup
import com.lorveto.app.wxapi.WXApi
import com.lorveto.baselib.base.BaseActivity
import rxhttp.wrapper.param.RxHttp
import java.util.concurrent.TimeUnit

class PayActivity : BaseActivity<ActivityPayBinding>(), View.OnClickListener {

    /**
     * The title-bar back button goes through the same leave confirmation as the system back key.
     */
    override fun onLeftClick(titleBar: TitleBar) {
        confirmExitPay()
    }

    /**
     * Set only when the info request succeeds; routeToPaySuccess does nothing while it is still
     * null.
     */
    private var payInfo: OrderPayInfo? = null

    /**
     * Filled by PayActivity__TheRouter__Autowired before use and sent as merge_order in every
     * request.
     */
    @JvmField
    @Autowired(description = "是否合单", name = "mergeOrder", required = true)
    var mergeOrder: Boolean? = null

    @JvmField
    @Autowired(description = "订单ID", name = "orderId", required = true)
    var orderId: String? = null

    override fun getViewBinding(): ActivityPayBinding {
        return ActivityPayBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Debounced so that quick repeated taps on either pay button reach onClick only once.
        ClickUtils.applySingleDebouncing(
            arrayOf<View>(
                binding.clWechat, binding.clAlipay
            ), this
        )
        // Replaces the default back behaviour, so the page only closes through the confirmation
        // popup.
        onBackPressedDispatcher.addCallback(onBackPressed = {
            confirmExitPay()
        })
        getPayInfo()
    }

    private fun confirmExitPay(){
        // Only the callback's onCancel finishes the activity, so the other choice keeps the user
        // on this page.
        XPopup.Builder(this)
            .asCustom(
                CommonConfirmPopup(this,  "确定放弃付款",
                    "您的订单还未完成付款，请在订单取消前尽快完成付款。", "确认离开",
                    "继续支付", callback = object : CommonConfirmCallback {
                        override fun onCancel() {
                            finish()
                        }
                    })
            )
            .show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_wechat -> payOrderByWechatMiniProgram()
            R.id.cl_alipay -> getAlipayUrl()
        }
    }

    private fun getPayInfo() {
        RxHttp.postJson("api/auth/pay/cash")
            .add("order_id", orderId)
            .add("merge_order", mergeOrder)
            .toObservable<HttpResult<OrderPayInfo>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // A success response with null data stores nothing and skips handlePayInfo, but
                // the buttons below are still enabled.
                if (it.isOk()) {
                    payInfo = it.data
                    payInfo?.let { handlePayInfo() }
                } else {
                    showMessage(it.msg)
                }
                // The pay buttons stay disabled after any error, so no payment can start without
                // order info.
                binding.clWechat.isEnabled = it.isOk()
                binding.clAlipay.isEnabled = it.isOk()
            }, {
                showMessage(it.getErrorMsg())
                binding.clWechat.isEnabled = false
                binding.clAlipay.isEnabled = false
            })
    }

    private fun handlePayInfo() {
        payInfo?.let {
            // A pay_status of 0 is treated as unpaid and shows the amount and countdown. Any other
            // value goes straight to the status check, which routes to the success page if the
            // server reports the order as paid.
            if (it.pay_status == 0) {
                binding.tvOrderMoney.text = spannable {
                    "￥".span {
                        absoluteSize(14, true)
                    }
                    // For example, a settle_amount of 12.5 renders as a 14dp currency sign
                    // followed by a bold 28dp "12.5".
                    it.settle_amount.toString().span {
                        absoluteSize(28, true)
                        style(Typeface.BOLD)
                    }
                }

                // The first access creates the lazy interval before it starts.
                verifyCodeInterval.start()
            } else {
                checkOrderPayStatus()
            }
        }
    }

    private fun payOrderByWechatMiniProgram() {
        // Checks for the WeChat client by its package name before trying to open the mini program.
        if (AppUtils.isAppInstalled("com.tencent.mm")) {
            val path =
                "/pages/pay/appPay?orderId=${orderId}&mergeOrder=${mergeOrder}&tokenId=${UserManager.getInstance().token}"
            WXApi.getInstance().registerToWx(application)
            WXApi.getInstance().goMiniProgram("YOUR_MINI_PROGRAM_ID", path)
            // The popup waits so the user can confirm after returning from WeChat.
            showConfirmPay()
        } else {
            showMessage("当前设备未安装微信客户端")
        }
    }

    private fun showConfirmPay(){
        // Outside taps and back are both disabled, so the only way out is the callback, which
        // triggers the status check.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(ConfirmPayPopup(this, object : CommonConfirmCallback {
                override fun onCancel() {
                    checkOrderPayStatus()
                }
            }))
            .show()
    }


    /**
     * Shown when the countdown finishes. Only onYes closes the page.
     */
    private fun showOrderInvalid(){
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(CommonAlterPopup(this, content = "订单超时未支付，已失效。", callback = object : CommonConfirmCallback {
                override fun onYes() {
                    finish()
                }
            }))
            .show()
    }

    private fun getAlipayUrl() {
        // Every outcome calls hideLoading, in both the success and error branches.
        showLoading()
        RxHttp.postJson("api/auth/pay/yop/scan/ali")
            .add("order_id", orderId)
            .add("merge_order", mergeOrder)
            .toObservable<HttpResult<String>>()
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk()) {
                    payOrderWithAlipayBrowser(it.data)
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    private fun payOrderWithAlipayBrowser(url: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // Starts the browser only if some app can handle the VIEW intent for this URL.
        if (IntentUtils.isIntentAvailable(intent)) {
            startActivity(intent)
            showConfirmPay()
        } else {
            showMessage("无可用的浏览器选择")
        }
    }

    private fun checkOrderPayStatus() {
        RxHttp.postJson("api/auth/pay/check/status")
            .add("order_id", orderId)
            .add("merge_order", mergeOrder)
            .toObservable<HttpResult<Boolean>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    // True means paid. False leaves the user on this page with only a message.
                    if (it.data) {
                        routeToPaySuccess()
                    } else {
                        showMessage("订单未支付")
                    }
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    private fun routeToPaySuccess(){
        payInfo?.let {
            TheRouter.build("zyy/order/pay_success")
                .withString("orderId", it.order_id)
                .withFloat("payMoney", it.settle_amount)
                .navigation(
                    this@PayActivity, object : NavigationCallback() {
                        // The page finishes only after the success screen is reached, so it stays
                        // open if navigation fails.
                        override fun onArrival(navigator: Navigator) {
                            finish()
                        }
                    }
                )
        }
    }

    // 每秒刷新剩余支付时间，倒计时结束后提示订单失效
    private val verifyCodeInterval: Interval by lazy {
        // Ticks once a second and is bound to this activity's lifecycle. The countdown ends
        // through stop() in the else branch, and then the finish block resets the display and
        // shows the expiry popup.
        Interval(-1, 1, TimeUnit.SECONDS).life(this).subscribe {
            payInfo?.let {
                if (it.left_pay_time > 0) {
                    // Integer division splits the seconds; the *1000 factors cancel. For example,
                    // 3725 gives hour 1, minute (3725000-3600000)/60000 = 2 and second
                    // (125000-120000)/1000 = 5, shown as 01:02:05.
                    val hour = it.left_pay_time * 1000 / (3600 * 1000)
                    val minute =
                        (it.left_pay_time * 1000 - hour * 3600 * 1000) / (60 * 1000)
                    val second =
                        (it.left_pay_time * 1000 - hour * 3600 * 1000 - minute * 60 * 1000) / 1000
                    binding.tvHour.text =
                        String.format("%02d", hour)
                    binding.tvMinute.text =
                        String.format("%02d", minute)
                    binding.tvSecond.text =
                        String.format("%02d", second)
                    // Counts the in-memory payInfo value down on each tick; the server is not
                    // queried again.
                    it.left_pay_time -= 1
                } else {
                    stop()
                }
            }
        }.finish {
            binding.tvHour.text = "00"
            binding.tvMinute.text = "00"
            binding.tvSecond.text = "00"
            showOrderInvalid()
        }
    }
}
