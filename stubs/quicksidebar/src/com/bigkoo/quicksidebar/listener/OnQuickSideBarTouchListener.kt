// Stand-in for QuickSideBar (com.bigkoo.quicksidebar): the callbacks of QuickSideBarView.
package com.bigkoo.quicksidebar.listener

interface OnQuickSideBarTouchListener {
    /** The finger moved onto [letter], entry [position] of the bar, at [y] within the bar. */
    fun onLetterChanged(letter: String?, position: Int, y: Float)

    /** The finger went down on the bar (true) or left it (false). */
    fun onLetterTouching(touching: Boolean)
}
