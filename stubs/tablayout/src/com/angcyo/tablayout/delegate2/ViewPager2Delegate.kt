// Stand-in for DslTabLayout's ViewPager2 delegate (com.angcyo.tablayout.delegate2): turns the pager
// to the tab an index change selects (DslTabLayout.setupViewPager links the other way).
package com.angcyo.tablayout.delegate2

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import kotlin.math.abs

class ViewPager2Delegate(
    val viewPager: ViewPager2,
    val dslTabLayout: DslTabLayout,
    /** null: scroll smoothly to a neighbouring page only. */
    private val forceSmoothScroll: Boolean? = null
) {
    fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) {
        if (toIndex != viewPager.currentItem) viewPager.setCurrentItem(toIndex, forceSmoothScroll ?: (abs(toIndex - fromIndex) == 1))
    }
}
