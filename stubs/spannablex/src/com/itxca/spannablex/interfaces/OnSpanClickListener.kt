// Stand-in for SpannableX (com.itxca.spannablex): the tap listener of a clickable span.
package com.itxca.spannablex.interfaces

import android.view.View

fun interface OnSpanClickListener {
    fun onClick(widget: View?, clickedString: String?)
}
