// Stand-in for SpannableX (com.itxca.spannablex): dp to px on the current display.
package com.itxca.spannablex.utils

import android.content.res.Resources

/** This many dp in px, rounded. */
fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@get:JvmName("dpValue")
val Int.dp: Int get() = getDp()
