/*
 * A LinearSmoothScroller that applies one snap preference to both axes and adds a fixed pixel
 * offset to every scroll distance it computes.
 */
package com.lorveto.app.ui.common

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CustomSmoothScroller(
    context: Context,
    private val snapPreference: Int,
    private val offset: Int = 0
) :
    LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int {
        return snapPreference
    }

    override fun getVerticalSnapPreference(): Int {
        return snapPreference
    }

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // For example, with snap-to-start, viewStart 120 and boxStart 0 give -120 from super; an
        // offset of 40 makes the scroll -80, so the item stops 40 px past the start edge.
        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + offset
    }
}
