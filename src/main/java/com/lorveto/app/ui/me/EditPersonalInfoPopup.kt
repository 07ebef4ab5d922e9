/*
 * A centred popup for editing the nickname and personal signature, prefilled from the user info
 * held by UserManager. The confirm button checks that both fields are non-empty, then posts them
 * as a JSON body. On success it writes the new values into the local user info, dismisses itself,
 * and only after the dismissal posts UserInfoUpdateEvent. A business failure shows the server's
 * message, and a request failure shows the error text.
 */
package com.lorveto.app.ui.me

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.rxjava.rxlife.RxLife
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.PopupEditPersonalInfoBinding
import com.lorveto.app.event.UserInfoUpdateEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

/**
 *
 * @Desc: 编辑个人信息弹窗
 */
class EditPersonalInfoPopup(context: Context) : CenterPopupView(context) {

    /**
     * Bound lazily, so popupImplView is first read when onCreate touches binding, not at
     * construction.
     */
    private val binding: PopupEditPersonalInfoBinding by lazy { PopupEditPersonalInfoBinding.bind(popupImplView) }

    override fun getImplLayoutId() = R.layout.popup_edit_personal_info

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        ClickUtils.applySingleDebouncing(binding.tvLeft) { dismiss() }
        // Only empty text is rejected, so a value made only of spaces such as "  " passes both
        // checks and is sent.
        ClickUtils.applySingleDebouncing(binding.tvRight) {
            KeyboardUtils.hideSoftInput(it)
            val nickname = binding.etNickname.text
            val sign = binding.etSign.text
            if (nickname.isNullOrEmpty()) {
                Toaster.showShort("昵称不能为空")
                return@applySingleDebouncing
            }
            if (sign.isNullOrEmpty()) {
                Toaster.showShort("个性签名不能为空")
                return@applySingleDebouncing
            }
            updateUserInfo(nickname.toString(), sign.toString())
        }
        // The watcher is added before the fields are prefilled below, so setText on the signature
        // also fires afterTextChanged and the counter shows the saved length, e.g. "已输入12/100" for
        // a 12-character signature.
        binding.etSign.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvSignatureLength.text = "已输入${s?.length}/100"
            }
        })
        // With no cached user info the fields stay empty and must be filled before saving.
        UserManager.instance.getUserInfo()?.let {
            binding.etNickname.setText(it.nick_name)
            binding.etSign.setText(it.individual_signature)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun updateUserInfo(nickname: String, sign: String) {
        // The explicit Java Type keeps the generic HttpResult<Any?> for parsing. RxLife.toMain
        // delivers results on the main thread, tied to this popup's lifecycle.
        RxHttp.postJson("api/auth/cust/update/base/info")
            .add("nick_name", nickname)
            .add("individual_signature", sign)
            .toObservable<HttpResult<Any?>>(typeOf<HttpResult<Any?>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    Toaster.show("修改成功")
                    // The cache changes only when the server reports success, using the strings
                    // captured at click time.
                    UserManager.instance.getUserInfo()?.let { userInfo ->
                        userInfo.nick_name = nickname
                        userInfo.individual_signature = sign
                        UserManager.instance.updateUserInfo(userInfo)
                    }
                    // The event is posted from the dismiss callback, so listeners react after the
                    // popup has finished closing.
                    dismissWith {
                        EventBus.getDefault().post(UserInfoUpdateEvent())
                    }
                } else {
                    Toaster.showShort(it.msg)
                }
            }) {
                // Reached on transport or parsing errors rather than a non-OK response.
                Toaster.showShort(it.getErrorMsg())
            }
    }
}
