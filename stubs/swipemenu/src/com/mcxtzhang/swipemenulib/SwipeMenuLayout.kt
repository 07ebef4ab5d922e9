// Stand-in for SwipeDelMenuLayout (com.mcxtzhang.swipemenulib): a row whose first child is the
// content and whose further children are menu buttons laid out to its right, revealed by
// dragging the row to the left; it snaps open or shut on release and closes on a tap on the content.
package com.mcxtzhang.swipemenulib

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * Unlike the library, which keeps at most one row open and closes it when another row is touched,
 * each row here opens and closes on its own; the XML attributes reach only ViewGroup, so the
 * library's swipeEnable, ios and leftSwipe settings are not read and the menu always sits to the
 * right.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var swipeEnable = true
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false
    private var animator: ValueAnimator? = null

    private val menuWidth: Int
        get() = (1 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }.sumOf { it.measuredWidth }

    fun setSwipeEnable(enable: Boolean) {
        swipeEnable = enable
        if (!enable) quickClose()
    }

    /** Closes the menu at once, without animation. */
    fun quickClose() {
        animator?.cancel()
        scrollTo(0, 0)
    }

    private fun smoothTo(x: Int) {
        animator?.cancel()
        animator = ValueAnimator.ofInt(scrollX, x).setDuration(200).apply {
            addUpdateListener { scrollTo(it.animatedValue as Int, 0) }
            start()
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?) = MarginLayoutParams(context, attrs)
    override fun generateDefaultLayoutParams() = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    override fun generateLayoutParams(p: LayoutParams?) = MarginLayoutParams(p)
    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val content = getChildAt(0) ?: return setMeasuredDimension(0, 0)
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0)
        val lp = content.layoutParams as MarginLayoutParams
        val height = content.measuredHeight + lp.topMargin + lp.bottomMargin
        // Menu buttons take their own width and the content's height.
        val menuHeightSpec = MeasureSpec.makeMeasureSpec(content.measuredHeight, MeasureSpec.EXACTLY)
        for (i in 1 until childCount) {
            val menu = getChildAt(i)
            val w = menu.layoutParams.width
            menu.measure(if (w >= 0) MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)
                else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), menuHeightSpec)
        }
        setMeasuredDimension(resolveSize(content.measuredWidth + lp.leftMargin + lp.rightMargin, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val content = getChildAt(0) ?: return
        val lp = content.layoutParams as MarginLayoutParams
        content.layout(lp.leftMargin, lp.topMargin, lp.leftMargin + content.measuredWidth, lp.topMargin + content.measuredHeight)
        var x = content.right + lp.rightMargin
        for (i in 1 until childCount) {
            val menu = getChildAt(i)
            if (menu.visibility == View.GONE) continue
            menu.layout(x, content.top, x + menu.measuredWidth, content.top + menu.measuredHeight)
            x += menu.measuredWidth
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x; downY = ev.y; lastX = ev.x; dragging = false
                // While open, a touch on the visible content is taken to close the row.
                return scrollX > 0 && ev.x < width - scrollX
            }
            MotionEvent.ACTION_MOVE -> if (swipeEnable && abs(ev.x - downX) > touchSlop && abs(ev.x - downX) > abs(ev.y - downY)) {
                dragging = true
                lastX = ev.x
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.x.also { lastX = it }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && swipeEnable && abs(ev.x - downX) > touchSlop) dragging = true
                if (dragging) {
                    animator?.cancel()
                    scrollTo((scrollX + (lastX - ev.x).toInt()).coerceIn(0, menuWidth), 0)
                    lastX = ev.x
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Release chooses by position alone: with a 200 px menu, a row dragged to scrollX
                // 101 opens and one at 100 closes; the library also opens or closes on a fast
                // enough fling.
                smoothTo(if (dragging && scrollX > menuWidth / 2) menuWidth else 0)
                dragging = false
            }
        }
        return true
    }
}
