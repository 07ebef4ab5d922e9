// Stand-in for Spannable (com.drake.spannable): colored, not underlined text that runs onClick when tapped
// (the TextView needs ClickableMovementMethod or LinkMovementMethod).
package com.drake.spannable.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

class HighlightSpan(@ColorInt private val color: Int, onClick: ((View) -> Unit)? = null) : ClickableSpan() {
    private val click = onClick

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        click?.invoke(widget)
    }
}
