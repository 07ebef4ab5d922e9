/*
 * Shows a centered confirm dialog with a title, a message and two buttons, left for cancel and
 * right for confirm. Each tap goes to the matching method of the optional callback. Both buttons
 * are debounced against repeated taps.
 */
package com.lorveto.app.ui.common

import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lorveto.app.R
import com.lorveto.app.databinding.PopupCommonConfirmBinding

class CommonConfirmPopup(
    context: Context,
    private val title: String? = "提示",
    private val content: String,
    private val leftText: String? = context.getString(R.string.cancel),
    private val rightText: String? = context.getString(R.string.yes),
    private val isDismissOnCallback: Boolean = true,
    private val callback: CommonConfirmCallback? = null,
) : CenterPopupView(context) {
    private val binding by lazy { PopupCommonConfirmBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_common_confirm
    }

    override fun onCreate() {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        // A null button text keeps the default one.
        binding.tvLeft.text = leftText ?: context.getString(R.string.cancel)
        binding.tvRight.text = rightText ?: context.getString(R.string.yes)

        // When isDismissOnCallback is true, onCancel runs after the popup is dismissed; when
        // false, the popup stays open and the caller must dismiss it.
        ClickUtils.applySingleDebouncing(binding.tvLeft) {
            if (isDismissOnCallback) {
                dismissWith { callback?.onCancel() }
            } else {
                callback?.onCancel()
            }
        }

        // Follows the same rule as the left button, but calls onYes.
        ClickUtils.applySingleDebouncing(binding.tvRight) {
            if (isDismissOnCallback) {
                dismissWith { callback?.onYes() }
            } else {
                callback?.onYes()
            }
        }
    }

}
