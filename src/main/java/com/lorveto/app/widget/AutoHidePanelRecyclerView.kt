/*
 * Lets a RecyclerView call a PanelSwitchHelper whenever the user touches the list, while still
 * handing every touch to the normal scrolling code. The helper is assigned after construction, and
 * while it is null the list behaves like a plain RecyclerView.
 */
package com.lorveto.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.effective.android.panel.PanelSwitchHelper

/**
 * 自动隐藏面板的 RecyclerView
 * 触摸列表时自动隐藏底部面板
 */
class AutoHidePanelRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * PanelSwitchHelper 实例，用于隐藏面板
     */
    var panelSwitchHelper: PanelSwitchHelper? = null

    /**
     * Every event except ACTION_CANCEL reaches the helper, including each ACTION_MOVE of a drag.
     * The helper's return value is ignored.
     */
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // 触摸事件时隐藏面板
        if (e != null && e.action != MotionEvent.ACTION_CANCEL) {
            panelSwitchHelper?.hookSystemBackByPanelSwitcher()
        }
        return super.onTouchEvent(e)
    }
}
