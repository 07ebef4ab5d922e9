package com.lorveto.app.utils

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.AppUtils

/**
 * The intent that opens this app's page in whichever app store the phone has.
 */
object AppStoreUtils {

    fun getAppStoreIntent(): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${AppUtils.getAppPackageName()}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
