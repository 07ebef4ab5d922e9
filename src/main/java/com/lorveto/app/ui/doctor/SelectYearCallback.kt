/*
 * Restyles the cancel and confirm buttons of an XPopup picker just before it appears, giving them
 * fixed colours and a 16sp text size.
 */
package com.lorveto.app.ui.doctor

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopupext.R

class SelectYearCallback : SimpleCallback() {
    override fun beforeShow(popupView: BasePopupView) {
        // The ids come from the XPopup extension's R, so these lookups assume the popup uses a
        // layout that contains both buttons.
        val btnCancel = popupView.findViewById<TextView>(R.id.btnCancel)
        val btnConfirm = popupView.findViewById<TextView>(R.id.btnConfirm)
        btnCancel.setTextColor(ColorUtils.getColor(com.lorveto.app.R.color.c999999))
        btnCancel.textSize = 16F
        btnConfirm.setTextColor(ColorUtils.getColor(com.lorveto.app.R.color.cec7a8a))
        btnConfirm.textSize = 16F
    }
}
