// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary): a TextView whose text,
// when longer than four lines, is cut to four lines ending in "… 展开"; tapping that expands the
// full text, which then ends in "收起" to collapse it again.
package com.ctetin.expandabletextviewlibrary

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // Not initialised here: TextView's constructor already calls setText, which fills it.
    private lateinit var full: CharSequence
    private var expanded = false
    private var internal = false

    init {
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!internal) {
            full = text ?: ""
            expanded = false
        }
        super.setText(text, type)
    }

    private fun show(text: CharSequence) {
        internal = true
        setText(text)
        internal = false
    }

    private fun toggle() = object : ClickableSpan() {
        override fun onClick(widget: View) {
            expanded = !expanded
            show(if (expanded) withToggle(full, " ", "收起") else full)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = linkTextColors?.defaultColor ?: Color.BLUE
            ds.isUnderlineText = false
        }
    }

    private fun withToggle(text: CharSequence, glue: String, label: String): SpannableStringBuilder =
        SpannableStringBuilder(text).append(glue).append(label, toggle(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout = layout ?: return
        if (internal || expanded || layout.lineCount <= COLLAPSED_LINES) return
        // Cuts the text at the end of the last collapsed line, then shortens it until the
        // cut text and its toggle fit in those lines.
        var end = (layout.getLineEnd(COLLAPSED_LINES - 1) - 3).coerceAtLeast(0)
        do {
            show(withToggle(full.subSequence(0, end).trimEnd(), "… ", "展开"))
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            end--
        } while (end > 0 && (this.layout?.lineCount ?: 0) > COLLAPSED_LINES)
    }

    private companion object {
        const val COLLAPSED_LINES = 4
    }
}
