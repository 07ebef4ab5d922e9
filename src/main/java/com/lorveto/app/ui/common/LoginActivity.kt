/*
 * Three entry paths feed one request helper: the SMS form, the carrier's one-tap token and the
 * WeChat code that arrives as an EventBus event. The helper, login, either sends a WeChat user
 * without a phone to the bind-phone page, whose result comes back through an activity-result
 * launcher, or goes straight on to onLoginSuccess. onLoginSuccess chains two more requests that
 * carry the new token explicitly, then stores the user and closes the page. The EventBus
 * registration and the one-tap page are both tied to this activity's lifetime.
 */
package com.lorveto.app.ui.common

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.carrier.onetap.OneTapLogin
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.drake.interval.Interval
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.drake.softinput.hideSoftInput
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ActivityLoginBinding
import com.lorveto.app.databinding.LayoutAuthLoginContentViewBinding
import com.lorveto.app.event.LoginEvent
import com.lorveto.app.event.WeChatAuthResultEvent
import com.lorveto.app.http.H5Urls
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.errorMsg
import com.lorveto.app.http.res.LoginResult
import com.lorveto.app.http.res.UserInfo
import com.lorveto.app.http.res.UserSettingConfig
import com.lorveto.app.wxapi.WXApi
import com.lorveto.baselib.base.BaseActivity
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.wrapper.param.RxHttp

/**
 * 登录: by phone number and SMS code, by the carrier's one-tap sign-in of this device's number, or by
 * WeChat (binding a phone first when the WeChat account has none). The protocol must be ticked first. On success the user, their info and settings are
 * stored as at start-up, LoginEvent is posted and the page closes.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>(), View.OnClickListener {

    /**
     * Created on first use and bound to this activity's lifecycle by life(this). Each tick keeps
     * the button disabled and shows the tick value in seconds, and finish restores the label and
     * enables it again.
     */
    private val verifyCodeInterval: Interval by lazy {
        Interval(1, 1, TimeUnit.SECONDS, 60).life(this).subscribe {
            binding.tvGetVerifyCode.isEnabled = false
            binding.tvGetVerifyCode.text = "重新获取${it}s"
        }.finish {
            binding.tvGetVerifyCode.isEnabled = true
            binding.tvGetVerifyCode.text = getString(R.string.get_verify_code)
        }
    }

    /**
     * Created on first use; showOneTapPage opens its page, and onDestroy and the two back controls
     * close it.
     */
    private val oneTapLogin by lazy { OneTapLogin(this) }

    /**
     * Registered in initView and launched only when a login result has no mobile number.
     */
    private var bindPhoneLauncher: ActivityResultLauncher<android.content.Intent>? = null

    override fun getViewBinding() = ActivityLoginBinding.inflate(layoutInflater)

    override fun initView() {
        // Needed so onWeChatAuthResult receives the code once WeChat authorization returns;
        // onDestroy undoes it.
        EventBus.getDefault().register(this)
        // Result launchers must be registered before the activity is started, which holds because
        // initView runs from onCreate.
        bindPhoneLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The bind-phone page returns the finished login as JSON under "loginResult".
            val json = result.data?.getStringExtra("loginResult")
            // A cancelled bind or an empty extra leaves the user on this page with nothing stored.
            if (result.resultCode == Activity.RESULT_OK && !json.isNullOrEmpty()) {
                onLoginSuccess(GsonUtils.fromJson(json, LoginResult::class.java))
            }
        }
        // Repeated taps within the debounce window are dropped, so a double tap sends only one SMS
        // or login request.
        ClickUtils.applySingleDebouncing(
            arrayOf(binding.tvGetVerifyCode, binding.tvLogin, binding.ivWechat, binding.ivGateway, binding.ivProtocol), this
        )
        // Marks the field's container as selected while it has focus, which drives its focused
        // appearance.
        binding.etPhone.setOnFocusChangeListener { _, hasFocus -> binding.clPhone.isSelected = hasFocus }
        binding.etVerifyCode.setOnFocusChangeListener { _, hasFocus -> binding.clVerifyCode.isSelected = hasFocus }
        // Without this movement method the protocol spans would not receive clicks.
        binding.tvProtocol.movementMethod = ClickableMovementMethod.getInstance()
        // Each bracketed title becomes a highlighted span that opens its own web page.
        binding.tvProtocol.text = "我已阅读并同意《用户协议》和《隐私政策》"
            .replaceSpan("《用户协议》") { protocolSpan(H5Urls.PROTOCOL) }
            .replaceSpan("《隐私政策》") { protocolSpan(H5Urls.PRIVACY_POLICY) }
    }

    override fun onDestroy() {
        oneTapLogin.quitPage()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun protocolSpan(url: String) = HighlightSpan(ColorUtils.getColor(R.color.cff7f67), onClick = {
        TheRouter.build("zyy/web").withString("url", url).navigation(this)
    })

    override fun onClick(v: View?) {
        when (v?.id) {
            // The tick state lives in the image's isSelected flag, which checkProtocol reads.
            R.id.iv_protocol -> binding.ivProtocol.run {
                isSelected = !isSelected
                setImageResource(if (isSelected) R.drawable.icon_checked else R.drawable.icon_unchecked)
            }
            // Sending a code does not need the protocol tick; all three login paths check it.
            R.id.tv_get_verify_code -> getSmsVerifyCode()
            R.id.tv_login -> loginBySmsCode()
            R.id.iv_gateway -> if (checkProtocol()) showOneTapPage()
            R.id.iv_wechat -> if (checkProtocol()) {
                // Checks that the WeChat app is installed before registering and starting the auth
                // request.
                if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                    showMessage("当前设备未安装微信客户端")
                    return
                }
                // The approved code comes back later as a WeChatAuthResultEvent, handled by
                // onWeChatAuthResult.
                WXApi.instance.registerToWx(application)
                WXApi.instance.login()
            }
        }
    }

    private fun checkProtocol(): Boolean {
        // Shows the reminder when unticked, then returns the tick state.
        if (!binding.ivProtocol.isSelected) showMessage("请先阅读并同意用户协议和隐私政策")
        return binding.ivProtocol.isSelected
    }

    /**
     * The phone as typed, or null after telling the user what is wrong with it.
     */
    private fun checkedPhone(): String? {
        val phone = binding.etPhone.text.toString().trim()
        when {
            phone.isEmpty() -> showMessage(getString(R.string.please_input_phone_number))
            // A simple pattern check on the trimmed input; "138 0000" fails here after trimming
            // only the ends.
            !RegexUtils.isMobileSimple(phone) -> showMessage("手机号码格式不正确")
            else -> return phone
        }
        // Reached only from the empty and bad-format branches.
        return null
    }

    private fun getSmsVerifyCode() {
        hideSoftInput()
        // An invalid phone returns before the loading popup is shown.
        val phone = checkedPhone() ?: return
        showLoading()
        RxHttp.postJson("api/common/send/login/sms/code").add("mobile", phone)
            .toObservable<HttpResult<Any>>().to(RxLife.toMain(this)).subscribe({
                hideLoading()
                if (it.isOk()) {
                    showMessage("验证码发送成功，请注意查收")
                    // The countdown starts only after the server accepts the send, so a failed
                    // send leaves the button usable.
                    verifyCodeInterval.start()
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.errorMsg)
            })
    }

    private fun loginBySmsCode() {
        hideSoftInput()
        if (!checkProtocol()) return
        val phone = checkedPhone() ?: return
        val code = binding.etVerifyCode.text.toString().trim()
        if (code.isEmpty()) {
            showMessage(getString(R.string.please_input_verify_code))
            return
        }
        // Only the length is checked: "12345" is rejected here, while six letters would reach the
        // server.
        if (code.length != 6) {
            showMessage("短信验证码格式不正确")
            return
        }
        // The request is built here and sent by the shared login helper.
        login(RxHttp.postJson("api/common/sms/login").add("mobile", phone).add("code", code))
    }

    /**
     * The carrier's sign-in page, with this app's title, logo and a way back to the other login methods;
     * the token it hands over is exchanged for the login.
     */
    private fun showOneTapPage() {
        // A new content view is inflated each time the carrier page opens.
        val content = LayoutAuthLoginContentViewBinding.inflate(layoutInflater)
        content.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            // Both the title bar's back button and the "other methods" link close the carrier page
            // and return to this screen.
            override fun onLeftClick(titleBar: TitleBar) = oneTapLogin.quitPage()
        })
        content.tvOther.setOnClickListener { oneTapLogin.quitPage() }
        oneTapLogin.showPage(content.root, object : OneTapLogin.Callback {
            // The carrier token is exchanged at its own endpoint but goes through the same login
            // handling.
            override fun onToken(token: String) = login(RxHttp.postJson("api/common/mobile/login").add("token", token))
            override fun onFailed(message: String) = showMessage(message)
        })
    }

    /**
     * The event is posted elsewhere once WeChat authorization succeeds; it carries only the code.
     */
    @Subscribe
    fun onWeChatAuthResult(event: WeChatAuthResultEvent) {
        login(RxHttp.postJson("api/common/wx/quick/login").add("code", event.code))
    }

    /**
     * Shared by the SMS, one-tap and WeChat paths, all of which yield a LoginResult.
     */
    private fun login(request: RxHttp) {
        showLoading()
        request.toObservable<HttpResult<LoginResult>>().to(RxLife.toMain(this)).subscribe({
            hideLoading()
            val result = it.data
            // A failure flag or a missing body both show the server's msg and leave the user
            // logged out.
            if (!it.isOk() || result == null) {
                showMessage(it.msg)
            } else if (result.mobile.isNullOrEmpty()) {
                // A WeChat account without a phone binds one first.
                bindPhoneLauncher?.launch(
                    TheRouter.build("zyy/bind_phone").withString("thirdUserId", result.third_user_id).createIntent(this)
                )
            } else {
                onLoginSuccess(result)
            }
        }, {
            hideLoading()
            showMessage(it.errorMsg)
        })
    }

    /**
     * Loads the user's info and settings with the new token, as SplashActivity does, then stores
     * the login and tells the screens.
     */
    private fun onLoginSuccess(result: LoginResult) {
        // The loading popup comes back because two more requests follow.
        showLoading()
        // The token is not stored yet at this point, so it is sent by hand as the tokenId header.
        RxHttp.get("api/auth/cust/info").addHeader("tokenId", result.tokenId)
            .toObservable<HttpResult<UserInfo>>().to(RxLife.toMain(this)).subscribe({ info ->
                val userInfo = info.data
                // Without user info nothing is stored and the page stays open.
                if (!info.isOk() || userInfo == null) {
                    hideLoading()
                    showMessage(info.msg)
                    return@subscribe
                }
                // The login is stored before the settings request, so it stands whether or not
                // that request succeeds.
                UserManager.instance.login(userInfo.id, result.tokenId, userInfo)
                RxHttp.get("api/auth/cust/general/config/detail").addHeader("tokenId", result.tokenId)
                    .toObservable<HttpResult<UserSettingConfig>>().to(RxLife.toMain(this)).subscribe({ config ->
                        hideLoading()
                        // Settings are updated only when the request succeeds; in every case the
                        // event is posted and the page closes.
                        if (config.isOk()) UserManager.instance.updateUserConfig(config.data)
                        EventBus.getDefault().post(LoginEvent())
                        finish()
                    }, {
                        hideLoading()
                        showMessage(it.errorMsg)
                        EventBus.getDefault().post(LoginEvent())
                        finish()
                    })
            }, {
                // Failing to load user info leaves the user logged out with the error shown.
                hideLoading()
                showMessage(it.errorMsg)
            })
    }
}
