// Stand-in for Spannable (com.drake.spannable): an image span drawn centred on the line's text.
package com.drake.spannable.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * Grows the line's ascent and descent evenly to fit the drawable, reports its right bound as
 * width, and draws it centred on the text's middle.
 */
class CenterImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    init {
        if (drawable.bounds.isEmpty) drawable.setBounds(0, 0, drawable.intrinsicWidth.coerceAtLeast(0), drawable.intrinsicHeight.coerceAtLeast(0))
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val b = drawable.bounds
        if (fm != null) {
            val font = paint.fontMetricsInt
            val half = (b.height() - (font.descent - font.ascent)) / 2
            fm.ascent = font.ascent - half.coerceAtLeast(0)
            fm.descent = font.descent + half.coerceAtLeast(0)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return b.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        val font = paint.fontMetricsInt
        val transY = y + (font.descent + font.ascent) / 2 - d.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
