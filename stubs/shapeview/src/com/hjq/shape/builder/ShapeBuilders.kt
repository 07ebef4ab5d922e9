// Stand-in for ShapeView (com.hjq.shape): the builders that paint a shape view's background and text
// colour from its shape_* attributes (CONTRACT.md) and from code.
package com.hjq.shape.builder

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.hjq.shape.R

/**
 * Each builder reads the ShapeView attributes once, through a TypedArray recycled right after the
 * constructor. ShapeDrawableBuilder sets the background only when some non-text shape_* attribute
 * is present. It uses one GradientDrawable, or a StateListDrawable whose pressed, selected/checked
 * and disabled entries come before the catch-all default. TextColorBuilder sets a plain or
 * selected-state colour plus an optional horizontal text shader. Only one corner radius and a
 * rectangular fill are drawn here, unlike ShapeView, which also offers other shape types and
 * shadows.
 */
private fun TypedArray.colorOrNull(index: Int) = if (hasValue(index)) getColor(index, 0) else null

private inline fun <T> View.shapeAttrs(attrs: AttributeSet?, block: (TypedArray) -> T): T =
    context.obtainStyledAttributes(attrs, R.styleable.ShapeView).let { a -> block(a).also { a.recycle() } }

class ShapeDrawableBuilder private constructor(private val view: View, a: TypedArray) {
    private val solid = a.getColor(R.styleable.ShapeView_shape_solidColor, Color.TRANSPARENT)
    private val solidPressed = a.colorOrNull(R.styleable.ShapeView_shape_solidPressedColor)
    private val solidSelected = a.colorOrNull(R.styleable.ShapeView_shape_solidSelectedColor)
    private val solidDisabled = a.colorOrNull(R.styleable.ShapeView_shape_solidDisabledColor)
    private var stroke = a.getColor(R.styleable.ShapeView_shape_strokeColor, Color.TRANSPARENT)
    private val strokeSelected = a.colorOrNull(R.styleable.ShapeView_shape_strokeSelectedColor)
    private val strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0)
    private val radius = a.getDimension(R.styleable.ShapeView_shape_radius, 0f)
    private var gradient = a.colorOrNull(R.styleable.ShapeView_shape_startColor)?.let { start ->
        a.colorOrNull(R.styleable.ShapeView_shape_endColor)?.let { intArrayOf(start, it) }
    }

    init {
        // Views without shape attributes keep their android:background.
        if ((0 until a.indexCount).any { a.getIndex(it) !in TEXT_ATTRS }) intoBackground()
    }

    fun setStrokeColor(color: Int) = apply { stroke = color }

    /** A left-to-right gradient in place of the solid colour. */
    fun setSolidGradientColors(colors: IntArray) = apply { gradient = colors }

    fun intoBackground() {
        view.background = if (solidPressed == null && solidSelected == null && strokeSelected == null && solidDisabled == null) {
            shape(null, stroke)
        } else StateListDrawable().apply {
            solidPressed?.let { addState(intArrayOf(android.R.attr.state_pressed), shape(it, stroke)) }
            if (solidSelected != null || strokeSelected != null) {
                val selected = shape(solidSelected, strokeSelected ?: stroke)
                addState(intArrayOf(android.R.attr.state_selected), selected)
                addState(intArrayOf(android.R.attr.state_checked), selected)
            }
            solidDisabled?.let { addState(intArrayOf(-android.R.attr.state_enabled), shape(it, stroke)) }
            addState(intArrayOf(), shape(null, stroke))
        }
    }

    /** fill null: the normal fill, the gradient if one is set, else the solid colour. */
    private fun shape(fill: Int?, line: Int): Drawable = GradientDrawable().apply {
        cornerRadius = radius
        val g = gradient
        if (fill == null && g != null && g.size > 1) {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            colors = g
        } else setColor(fill ?: solid)
        if (strokeWidth > 0) setStroke(strokeWidth, line)
    }

    companion object {
        private val TEXT_ATTRS = intArrayOf(R.styleable.ShapeView_shape_textColor, R.styleable.ShapeView_shape_textSelectedColor)

        fun of(view: View, attrs: AttributeSet?) = view.shapeAttrs(attrs) { ShapeDrawableBuilder(view, it) }
    }
}

class TextColorBuilder private constructor(private val view: TextView, a: TypedArray) {
    private var color = a.getColor(R.styleable.ShapeView_shape_textColor, view.currentTextColor)
    private val selectedColor = a.colorOrNull(R.styleable.ShapeView_shape_textSelectedColor)

    /** A left-to-right gradient over the text, in place of the plain colour. */
    var textGradientColors: IntArray? = null

    init {
        if (a.hasValue(R.styleable.ShapeView_shape_textColor) || selectedColor != null) intoTextColor()
    }

    fun setTextColor(color: Int) = apply {
        this.color = color
        textGradientColors = null
    }

    fun intoTextColor() {
        view.setTextColor(selectedColor?.let {
            ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(it, color))
        } ?: ColorStateList.valueOf(color))
        val g = textGradientColors?.takeIf { it.size > 1 }
        val width = if (view.width > 0) view.width.toFloat() else view.paint.measureText(view.text.toString())
        view.paint.shader = g?.let { LinearGradient(0f, 0f, width.coerceAtLeast(1f), 0f, it, null, Shader.TileMode.CLAMP) }
        view.invalidate()
    }

    companion object {
        fun of(view: TextView, attrs: AttributeSet?) = view.shapeAttrs(attrs) { TextColorBuilder(view, it) }
    }
}
