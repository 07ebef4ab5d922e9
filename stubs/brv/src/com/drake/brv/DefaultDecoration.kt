// Stand-in for BRV (com.drake.brv): an ItemDecoration leaving `size` px between items and, when a color
// is set, painting that gap in linear lists. GRID spreads the gaps evenly between the columns and rows.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    /** Null: GRID for grid layout managers, else lines across the linear list's direction. */
    var orientation: DividerOrientation? = null
    private var size = 1
    private val paint = Paint().apply { color = 0 }

    /** Gap width in px, or in dp when [dp]. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density + 0.5f).toInt() else width
    }

    /**
     * Only the resource form exists here; BRV's DefaultDecoration also offers setColor for a color
     * int.
     */
    fun setColorRes(@ColorRes color: Int) { paint.color = ContextCompat.getColor(context, color) }

    private fun orientationOf(parent: RecyclerView) = orientation ?: when (val lm = parent.layoutManager) {
        is GridLayoutManager, is StaggeredGridLayoutManager -> DividerOrientation.GRID
        is LinearLayoutManager -> if (lm.orientation == RecyclerView.HORIZONTAL) DividerOrientation.VERTICAL else DividerOrientation.HORIZONTAL
        else -> DividerOrientation.HORIZONTAL
    }

    override fun getItemOffsets(out: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        if (pos == RecyclerView.NO_POSITION) return
        val last = pos == (parent.adapter?.itemCount ?: 0) - 1
        when (orientationOf(parent)) {
            DividerOrientation.HORIZONTAL -> if (!last) out.bottom = size
            DividerOrientation.VERTICAL -> if (!last) out.right = size
            DividerOrientation.GRID -> {
                var spans = 1
                var index = 0
                var firstRow = pos == 0
                when (val lm = parent.layoutManager) {
                    is GridLayoutManager -> {
                        spans = lm.spanCount
                        index = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex.coerceAtLeast(0)
                        firstRow = lm.spanSizeLookup.getSpanGroupIndex(pos, spans) == 0
                    }
                    is StaggeredGridLayoutManager -> {
                        val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                        spans = lm.spanCount
                        index = if (lp.isFullSpan) 0 else lp.spanIndex.coerceAtLeast(0)
                        firstRow = pos < spans
                    }
                }
                out.left = index * size / spans
                out.right = size - (index + 1) * size / spans
                if (!firstRow) out.top = size
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.color == 0) return
        val o = orientationOf(parent)
        // Grid gaps stay unpainted in this stub, while BRV's DefaultDecoration also paints its
        // divider color between grid cells.
        if (o == DividerOrientation.GRID) return
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            if (parent.getChildAdapterPosition(child) >= count - 1) continue
            if (o == DividerOrientation.HORIZONTAL) {
                val top = child.bottom + lp.bottomMargin + child.translationY
                c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + size, paint)
            } else {
                val left = child.right + lp.rightMargin + child.translationX
                c.drawRect(left, parent.paddingTop.toFloat(), left + size, (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}
