// Stand-in for QuickSideBar (com.bigkoo.quicksidebar): a vertical index bar that draws its letters
// in equal rows and reports the letter under the finger to an OnQuickSideBarTouchListener.
package com.bigkoo.quicksidebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener

/**
 * Reads no XML attributes in this stub: text stays at 12sp and dark grey, with the touched letter
 * blue and bold, and the rows split the view's height evenly. The library's QuickSideBarView
 * instead takes its text size and colours from layout attributes.
 */
class QuickSideBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var letters: List<String> = ('A'..'Z').map { it.toString() }
    private var listener: OnQuickSideBarTouchListener? = null
    private var choose = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }

    fun setLetters(letters: List<String>) {
        this.letters = letters
        choose = -1
        requestLayout()
        invalidate()
    }

    fun setOnQuickSideBarTouchListener(listener: OnQuickSideBarTouchListener?) {
        this.listener = listener
    }

    private fun rowHeight() = height.toFloat() / letters.size.coerceAtLeast(1)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wrapped, the bar is two letters wide and a row of 1.6 text sizes per letter tall.
        val w = (paint.textSize * 2).toInt() + paddingLeft + paddingRight
        val h = (paint.textSize * 1.6f * letters.size).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val row = rowHeight()
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == choose) Color.parseColor("#1E88E5") else Color.DKGRAY
            paint.isFakeBoldText = i == choose
            val y = row * i + row / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(letter, width / 2f, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return false
        val index = (event.y / rowHeight()).toInt().coerceIn(0, letters.size - 1)
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (event.action == MotionEvent.ACTION_DOWN) listener?.onLetterTouching(true)
                if (index != choose) {
                    choose = index
                    listener?.onLetterChanged(letters[index], index, rowHeight() * index)
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                choose = -1
                listener?.onLetterTouching(false)
                invalidate()
            }
        }
        return true
    }
}
