// Stand-in for PanelSwitchHelper (com.effective.android.panel): the panel views. A PanelContainer
// holds the PanelViews (emoji, function board, ...) below the input bar and starts hidden; each
// PanelView names the view that toggles it with android:labelFor="@+id/trigger".
package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class PanelContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val panels: List<PanelView>
        get() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<PanelView>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // No panel is open until its trigger is clicked.
        visibility = View.GONE
        panels.forEach { it.visibility = View.GONE }
    }
}

class PanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
