// Stand-in for ShapeView (com.hjq.shape): the shape views, painting the background (and text colour)
// their shape_* attributes or builders give.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.hjq.shape.builder.ShapeDrawableBuilder
import com.hjq.shape.builder.TextColorBuilder

class ShapeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder.of(this, attrs)
}

class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder.of(this, attrs)
    val textColorBuilder = TextColorBuilder.of(this, attrs)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A text gradient spans the view, so it is laid again once the width is known.
        if (textColorBuilder.textGradientColors != null) textColorBuilder.intoTextColor()
    }
}

class ShapeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder.of(this, attrs)
    val textColorBuilder = TextColorBuilder.of(this, attrs)
}

class ShapeCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CheckBox(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder.of(this, attrs)
    val textColorBuilder = TextColorBuilder.of(this, attrs)
}
