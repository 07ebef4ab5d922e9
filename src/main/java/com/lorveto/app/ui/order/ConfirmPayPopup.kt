/*
 * Centred popup asking the user to confirm payment. Its left button, a two-coloured label, calls
 * onYes, and its right button calls onCancel. Each callback runs only after the dismiss animation
 * completes.
 */
package com.lorveto.app.ui.order

import android.content.Context

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.itxca.spannablex.spannable
import com.lxj.xpopup.core.CenterPopupView
import com.lorveto.app.R
import com.lorveto.app.databinding.PopupConfirmPayBinding
import com.lorveto.app.ui.common.CommonConfirmCallback

class ConfirmPayPopup(
    context: Context,
    private val callback: CommonConfirmCallback,
) : CenterPopupView(context) {
    /**
     * Lazy, because popupImplView only exists after the layout from getImplLayoutId has been
     * inflated.
     */
    private val binding by lazy { PopupConfirmPayBinding.bind(popupImplView) }

    override fun getImplLayoutId() = R.layout.popup_confirm_pay

    override fun onCreate() {
        // The label is built from two spans, a grey lead-in followed by a highlighted action
        // phrase.
        binding.tvLeft.text = spannable {
            "支付遇到问题，".span {
                color(ColorUtils.getColor(R.color.c666666))
            }
            "重新支付".span {
                color(ColorUtils.getColor(R.color.cec7a8a))
            }
        }
        // Single debouncing drops rapid repeat taps, so the callback fires at most once per burst.
        ClickUtils.applySingleDebouncing(binding.tvLeft) {
            dismissWith {
                callback.onYes()
            }
        }
        ClickUtils.applySingleDebouncing(binding.tvRight) {
            dismissWith {
                callback.onCancel()
            }
        }
    }
}
