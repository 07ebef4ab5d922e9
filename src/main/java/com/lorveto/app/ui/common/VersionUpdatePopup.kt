/*
 * A centered confirmation popup for a version update. It inflates popup_version_update and
 * forwards its two buttons to the caller's callback.
 */
package com.lorveto.app.ui.common

import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lorveto.app.R
import com.lorveto.app.databinding.PopupVersionUpdateBinding

class VersionUpdatePopup(context: Context, private val callback: CommonConfirmCallback) :
    CenterPopupView(context) {

    private val binding: PopupVersionUpdateBinding by lazy {
        PopupVersionUpdateBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_version_update
    }

    /**
     * The binding is created lazily from popupImplView, so it is usable once onCreate runs. The
     * left button calls onYes and the right calls onCancel, both debounced, and neither click
     * dismisses the popup here.
     */
    override fun onCreate() {
        ClickUtils.applySingleDebouncing(binding.tvLeft) {
            callback.onYes()
        }
        ClickUtils.applySingleDebouncing(binding.tvRight) {
            callback.onCancel()
        }
    }


}
