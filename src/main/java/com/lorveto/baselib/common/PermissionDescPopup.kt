package com.lorveto.baselib.common

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lorveto.baselib.R

/**
 * Tells the user why a permission is asked while the system request is pending.
 */
class PermissionDescPopup(context: Context, private val permissionDesc: String) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_permission_description

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_permission_desc).text = permissionDesc
    }
}
