/*
 * Links a third-party account, identified by thirdUserId, to a phone number and hands the
 * resulting login back to the screen that launched it. Requesting an SMS code takes three steps:
 * validate the phone, pass a captcha popup, then post the captcha token with the mobile number. A
 * successful send starts the countdown on the code button. Binding checks the phone and code,
 * posts them with thirdUserId, and on success returns the LoginResult as JSON with RESULT_OK
 * before finishing.
 */
package com.lorveto.app.ui.common

import android.app.Activity
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.drake.interval.Interval
import com.drake.softinput.hideSoftInput
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityThirdBindPhoneBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.errorMsg
import com.lorveto.app.http.res.LoginResult
import com.lorveto.baselib.base.BaseActivity
import java.util.concurrent.TimeUnit
import rxhttp.wrapper.param.RxHttp

class ThirdBindPhoneActivity : BaseActivity<ActivityThirdBindPhoneBinding>(), View.OnClickListener {

    /**
     * The generated injector fills this from the route extras under "thirdUserId". It is sent
     * unchanged as third_user_id, and in release builds it can still be null here.
     */
    @Autowired(name = "thirdUserId", required = true, description = "第三方用户ID")
    @JvmField
    var thirdUserId: String? = null

    /**
     * Built lazily, so the activity has a single timer, and it starts only after an SMS send
     * succeeds. The arguments give one-second ticks with a count of 60 and 1 at its ends.
     * life(this) ties the timer to this activity. Each tick keeps the button disabled and shows
     * the current count. finish re-enables the button and restores its label.
     */
    private val verifyCodeInterval: Interval by lazy {
        Interval(
            1, 1, TimeUnit.SECONDS, 60
        ).life(this).subscribe {
            binding.tvGetVerifyCode.isEnabled = false
            binding.tvGetVerifyCode.text = "重新获取${it}s"
        }.finish {
            binding.tvGetVerifyCode.isEnabled = true
            binding.tvGetVerifyCode.text = getString(R.string.get_verify_code)
        }
    }

    override fun getViewBinding(): ActivityThirdBindPhoneBinding {
        return ActivityThirdBindPhoneBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Debouncing stops a quick double tap from opening two captcha popups or sending two bind
        // requests. Both clicks are routed to onClick.
        ClickUtils.applySingleDebouncing(
            arrayOf(binding.tvGetVerifyCode, binding.tvBind), this
        )
        // The container's selected state follows the field's focus, so its background can mark the
        // active field.
        binding.etPhone.setOnFocusChangeListener { view, hasFocus ->
            binding.clPhone.isSelected = hasFocus
        }
        binding.etVerifyCode.setOnFocusChangeListener { view, hasFocus ->
            binding.clVerifyCode.isSelected = hasFocus
        }
    }


    /**
     * Dispatches by view id. A null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_get_verify_code -> showCaptchaVerifyCode()
            R.id.tv_bind -> bindPhone()
        }

    }

    /**
     * 获取验证码
     */
    private fun showCaptchaVerifyCode() {
        hideSoftInput()
        // mobile holds the live Editable, not a copy. toString runs only when the captcha
        // succeeds, so whatever the field holds at that moment is what gets sent.
        val mobile = binding.etPhone.text

        if (mobile.isNullOrEmpty()) {
            showMessage(getString(R.string.please_input_phone_number))
        } else {
            if (!RegexUtils.isMobileSimple(mobile)) {
                showMessage("手机号码格式不正确")
            } else run {
                // The popup cannot be closed by an outside touch or the back key, so it ends only
                // through its own flow. Its onOk hands the captcha token to the SMS request.
                XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(CaptchaVerifyCodePopup(
                        this, object : CaptchaVerifyCodePopup.OnVerifyCallback {
                            override fun onOk(captchaVerification: String) {
                                getSmsVerifyCode(captchaVerification, mobile.toString())
                            }

                        }))
                    .show()
            }

        }
    }

    /**
     * 获取验证码
     */
    private fun getSmsVerifyCode(captchaVerification: String, phone: String) {
        showLoading()
        // RxLife.toMain delivers the result on the main thread and ties the subscription to this
        // activity. Both the result and error paths hide the loading shown above.
        RxHttp.postJson("api/common/send/login/sms/code").add("captchaVerification", captchaVerification).add("mobile", phone)
            .toObservable<HttpResult<Any>>().to(RxLife.toMain(this)).subscribe({
                hideLoading()
                // The countdown starts only when the server reports success. A business failure
                // shows the server's msg, and a transport error shows errorMsg.
                if (it.isOk()) {
                    showMessage("验证码发送成功，请注意查收")
                    verifyCodeInterval.start()
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.errorMsg)
            })

    }

    /**
     * Checks run in this order: phone present, phone format, code present, code length exactly 6.
     * The first check that fails shows its message and stops. For example, a valid phone with code
     * "12345" stops at the length check.
     */
    private fun bindPhone() {
        hideSoftInput()
        val phoneText = binding.etPhone.text
        val codeText = binding.etVerifyCode.text

        if (phoneText.isNullOrEmpty()) {
            showMessage(getString(R.string.please_input_phone_number))
        } else {
            if (!RegexUtils.isMobileSimple(phoneText)) {
                showMessage("手机号码格式不正确")
            } else run {
                if (codeText.isNullOrEmpty()) {
                    showMessage("请输入短信验证码")
                } else {
                    if (codeText.length != 6) {
                        showMessage("短信验证码格式不正确")
                    } else {
                        // reg_source is always 3, and the phone and code are sent as their current
                        // text.
                        RxHttp.postJson("api/common/wx/bind/cust").add("reg_source", 3).add("third_user_id", thirdUserId)
                            .add("phone", phoneText.toString()).add("code", codeText.toString()).toObservable<HttpResult<LoginResult>>()
                            .to(RxLife.toMain(this)).subscribe({
                                hideLoading()
                                if (it.isOk()) {
                                    showMessage("绑定成功")
                                    // The LoginResult is serialized with Gson under "loginResult"
                                    // so the caller can parse it from the result intent. The
                                    // activity finishes only on success, so after a failure the
                                    // user stays on the screen to retry.
                                    val intent = Intent()
                                    intent.putExtra("loginResult", GsonUtils.toJson(it.data))
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                } else {
                                    showMessage(it.msg)
                                }
                            }, {
                                hideLoading()
                                showMessage(it.errorMsg)
                            })
                    }
                }
            }

        }
    }

}
