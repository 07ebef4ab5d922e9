/*
 * Shows a centered alert with a title, a message and a single confirm button, whose text defaults
 * to the app's yes string. Tapping the button calls the optional callback's onYes.
 */
package com.lorveto.app.ui.common

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.lorveto.app.R
import com.lorveto.app.databinding.PopupCommonAlterBinding

class CommonAlterPopup(
    context: Context,
    private val title: String = "提示",
    private val content: String,
    private val yesText: String = context.getString(R.string.yes),
    private val isDismissOnCallback: Boolean = true,
    private val callback: CommonConfirmCallback? = null,
) : CenterPopupView(context) {
    private val binding by lazy { PopupCommonAlterBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_common_alter
    }

    override fun onCreate() {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvYes.text = yesText
        // When isDismissOnCallback is true, the callback runs only after the dismiss finishes;
        // otherwise the popup stays open.
        binding.tvYes.setOnClickListener {
            if (isDismissOnCallback) {
                dismissWith { callback?.onYes() }
            } else {
                callback?.onYes()
            }
        }
    }

}
