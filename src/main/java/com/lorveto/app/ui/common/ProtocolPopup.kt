/*
 * Centered consent popup whose left button calls onCancel and right button calls onYes, each only
 * after the popup has dismissed. The body text comes from a string resource. Inside it, the
 * bracketed privacy-policy title becomes a coloured, clickable span. Tapping the span opens the
 * "zyy/web" route with the policy page URL as the "url" extra.
 */
package com.lorveto.app.ui.common

import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.lxj.xpopup.core.CenterPopupView
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.PopupProtocolBinding

class ProtocolPopup(
    context: Context,
    private val callback: CommonConfirmCallback
) : CenterPopupView(context) {

    private val binding by lazy { PopupProtocolBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_protocol
    }

    override fun onCreate() {
        ClickUtils.applySingleDebouncing(binding.tvLeft) {
            dismissWith {
                callback.onCancel()
            }
        }
        ClickUtils.applySingleDebouncing(binding.tvRight) {
            dismissWith {
                callback.onYes()
            }
        }


        // Without this movement method, taps on the span would not reach its click handler.
        binding.tvContent.movementMethod = ClickableMovementMethod.getInstance()
        binding.tvContent.text =
            context.getString(R.string.soft_protocol_splash_content).replaceSpan(
                "《隐私政策》"
            ) {
                // The click navigates with the popup's context and leaves the popup open, so the
                // user can return and still choose.
                HighlightSpan(
                    ColorUtils.getColor(R.color.cff7f67),
                    onClick = {
                        TheRouter.build("zyy/web")
                            .withString(
                                "url",
                                "https://www.app-site.example/pages/h5/appPrivacy.html"
                            ).navigation(context)
                    }
                )
            }
    }


}
