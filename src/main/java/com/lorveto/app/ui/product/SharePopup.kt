/*
 * Bottom share sheet in which Cancel just closes it, while the WeChat row closes it and then calls
 * the callback's onYes.
 */
package com.lorveto.app.ui.product

import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.BottomPopupView
import com.lorveto.app.R
import com.lorveto.app.databinding.PopupProductDetailShareBinding
import com.lorveto.app.ui.common.CommonConfirmCallback

class SharePopup(
    context: Context,
    private val callback: CommonConfirmCallback
) : BottomPopupView(context) {
    private val binding by lazy {
        PopupProductDetailShareBinding.bind(popupImplView)
    }

    override fun getImplLayoutId() = R.layout.popup_product_detail_share

    override fun onCreate() {
        // Single debouncing drops repeated taps within a short interval, so one burst of clicks
        // acts once.
        ClickUtils.applySingleDebouncing(binding.tvCancel) { dismiss() }
        ClickUtils.applySingleDebouncing(binding.llWechat) {
            // onYes runs only after the dismiss finishes, so the share action starts once the
            // sheet is gone.
            dismissWith {
                callback.onYes()
            }
        }
    }
}
