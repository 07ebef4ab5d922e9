// Stand-in for SpannableX (com.itxca.spannablex): a DSL building a SpannableStringBuilder from pieces of
// text, each with real android.text.style spans (size, style, color, strikethrough, clickable, gaps).
package com.itxca.spannablex

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorInt
import com.itxca.spannablex.interfaces.OnSpanClickListener

/** Builds the text appended by [builder] (span, text, clickable); [context] is unused here. */
@Suppress("UNUSED_PARAMETER")
fun Any?.spannable(context: Context? = null, builder: SpanDsl.() -> Unit): SpannableStringBuilder =
    SpanDsl().apply(builder).out

/** This text with the spans set by [builder]. */
fun CharSequence?.span(builder: Span.() -> Unit): CharSequence = Span(this).apply(builder).build()

fun CharSequence?.absoluteSize(size: Int, dp: Boolean = false): CharSequence = span { absoluteSize(size, dp) }

/** [style]: a Typeface style such as Typeface.BOLD. */
fun CharSequence?.style(style: Int): CharSequence = span { style(style) }

class SpanDsl internal constructor() {
    internal val out = SpannableStringBuilder()

    fun text(text: CharSequence?) {
        out.append(text ?: "")
    }

    fun span(text: CharSequence?, builder: Span.() -> Unit = {}) {
        out.append(Span(text).apply(builder).build())
    }

    @JvmName("spanThis")
    fun CharSequence?.span(builder: Span.() -> Unit) = span(this, builder)

    /** A blank gap [width] px wide. */
    fun margin(width: Int) {
        out.append(SpannableString(" ").also {
            it.setSpan(object : ReplacementSpan() {
                override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?) = width
                override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {}
            }, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
    }

    /** Text in [color], not underlined, calling [clickListener] when tapped (needs a clickable movement method). */
    fun clickable(text: CharSequence?, @ColorInt color: Int? = null, underline: Boolean = false, clickListener: OnSpanClickListener? = null) {
        span(text) {
            spans += object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickListener?.onClick(widget, text?.toString())
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color ?: ds.linkColor
                    ds.isUnderlineText = underline
                }
            }
        }
    }
}

class Span internal constructor(private val text: CharSequence?) {
    internal val spans = ArrayList<Any>()

    /** Text size in px, or in dp when [dp]. */
    fun absoluteSize(size: Int, dp: Boolean = false) {
        spans += AbsoluteSizeSpan(size, dp)
    }

    fun style(style: Int) {
        spans += StyleSpan(style)
    }

    fun color(@ColorInt color: Int) {
        spans += ForegroundColorSpan(color)
    }

    fun strikethrough() {
        spans += StrikethroughSpan()
    }

    /** This span's text in [color], calling [clickListener] when tapped (needs a clickable movement method). */
    fun clickable(@ColorInt color: Int? = null, underline: Boolean = false, clickListener: OnSpanClickListener? = null) {
        spans += object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickListener?.onClick(widget, text?.toString())
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color ?: ds.linkColor
                ds.isUnderlineText = underline
            }
        }
    }

    internal fun build(): CharSequence = SpannableString(text ?: "").also { s ->
        spans.forEach { s.setSpan(it, 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
}
