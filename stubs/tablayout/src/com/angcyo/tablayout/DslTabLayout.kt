// Stand-in for DslTabLayout (com.angcyo.tablayout): a row (or, by android:orientation, a column) of
// tabs that are its child views. A tap or setCurrentItem selects one child, marks it selected, tints
// it with tab_select_color / tab_deselect_color, underlines it with tab_indicator_color and reports
// the change to the observers; the first child is selected once the tabs are laid out.
package com.angcyo.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.delegate2.ViewPager2Delegate

/** Set through observeIndexChange's first argument. */
class DslTabLayoutConfig {
    /** Asked before the selection moves from fromIndex to toIndex; returning true cancels the move. */
    var onSelectItemView: (fromIndex: Int, toIndex: Int, select: Boolean, fromUser: Boolean) -> Boolean = { _, _, _, _ -> false }
}

class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    class LayoutParams(width: Int, height: Int) : LinearLayout.LayoutParams(width, height)

    private val selectColor: Int?
    private val deselectColor: Int?
    private val indicatorPaint: Paint?
    private val config = DslTabLayoutConfig()
    private val observers = mutableListOf<(Int, Int, Boolean, Boolean) -> Unit>()
    private var current = -1

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DslTabLayout)
        fun color(i: Int) = if (a.hasValue(i)) a.getColor(i, 0) else null
        selectColor = color(R.styleable.DslTabLayout_tab_select_color)
        deselectColor = color(R.styleable.DslTabLayout_tab_deselect_color)
        indicatorPaint = color(R.styleable.DslTabLayout_tab_indicator_color)?.let { Paint(Paint.ANTI_ALIAS_FLAG).apply { color = it } }
        a.recycle()
    }

    /** action gets (fromIndex, toIndex, reselect, fromUser); fromIndex is -1 for the first selection. */
    fun observeIndexChange(
        config: DslTabLayoutConfig.() -> Unit = {},
        action: (fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit
    ) {
        this.config.config()
        observers += action
    }

    /** Pages the user or code turns to select the matching tab. */
    fun setupViewPager(delegate: ViewPager2Delegate) {
        delegate.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position != current) setCurrentItem(position)
            }
        })
    }

    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index !in 0 until childCount) return
        val from = current
        val reselect = from == index
        if (!reselect && config.onSelectItemView(from, index, true, fromUser)) return
        current = index
        children.forEachIndexed { i, child -> mark(child, i == index) }
        invalidate()
        if (notify) observers.toList().forEach { it(from, index, reselect, fromUser) }
    }

    private fun mark(child: View, selected: Boolean) {
        child.isSelected = selected
        (if (selected) selectColor else deselectColor)?.let { tint(child, it) }
    }

    private fun tint(view: View, color: Int) {
        if (view is TextView) view.setTextColor(color) else if (view is ViewGroup) view.children.forEach { tint(it, color) }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(it), true, true) }
        mark(child, false)
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        if (current >= childCount) current = -1
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (current < 0 && childCount > 0) setCurrentItem(0)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val paint = indicatorPaint ?: return
        val tab = getChildAt(current) ?: return
        val d = resources.displayMetrics.density
        val x = (tab.left + tab.right) / 2f
        canvas.drawRoundRect(x - 8 * d, tab.bottom - 3 * d, x + 8 * d, tab.bottom.toFloat(), 1.5f * d, 1.5f * d, paint)
    }
}

/** The same as the member, for callers that import it by name. */
fun DslTabLayout.observeIndexChange(action: (fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit) =
    observeIndexChange({}, action)
