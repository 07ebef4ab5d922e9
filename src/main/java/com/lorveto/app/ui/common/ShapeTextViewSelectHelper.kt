/*
 * Switches a ShapeTextView's text between a two-colour gradient for the selected state and one
 * flat colour for the unselected state by rebuilding the view's text-colour builder.
 */
package com.lorveto.app.ui.common

import com.blankj.utilcode.util.ColorUtils
import com.hjq.shape.view.ShapeTextView
import com.lorveto.app.R

object ShapeTextViewSelectHelper {

    fun onSelected(textView: ShapeTextView) {
        textView.textColorBuilder.apply {
            this.textGradientColors = intArrayOf(
                ColorUtils.getColor(R.color.start_color),
                ColorUtils.getColor(R.color.end_color)
            )
        }.intoTextColor()
    }

    /**
     * Passing the same colour as both gradient stops makes the text render flat; intoTextColor
     * applies the change.
     */
    fun onUnSelected(textView: ShapeTextView) {
        textView.textColorBuilder.apply {
            this.textGradientColors = intArrayOf(
                ColorUtils.getColor(R.color.c333333),
                ColorUtils.getColor(R.color.c333333)
            )
        }.intoTextColor()
    }

    /**
     * Resets several views in one call; with no arguments it does nothing.
     */
    fun onUnSelected(vararg textViews: ShapeTextView) {
        textViews.forEach {
            onUnSelected(it)
        }
    }
}
