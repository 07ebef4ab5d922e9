// Stand-in for StateLayout (com.drake.statelayout): shows its content (its child) or, in its place, an
// empty, error or loading view. showLoading (and refresh) runs the onRefresh block; tapping the error
// view retries through it.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children

/** The layouts every StateLayout inflates for its states; 0 keeps a plain built-in view. */
object StateConfig {
    var emptyLayout = 0
    var errorLayout = 0
    var loadingLayout = 0
}

class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val stateViews = HashMap<Int, View>()
    private var onRefresh: (StateLayout.() -> Unit)? = null

    fun onRefresh(block: StateLayout.() -> Unit) = apply { onRefresh = block }

    fun showContent() = show(CONTENT)

    fun showEmpty() = show(EMPTY, StateConfig.emptyLayout)

    fun showError() = show(ERROR, StateConfig.errorLayout)

    fun showLoading() {
        show(LOADING, StateConfig.loadingLayout)
        onRefresh?.invoke(this)
    }

    fun refresh() = showLoading()

    private fun show(state: Int, layout: Int = 0) {
        val target = if (state == CONTENT) null else stateViews.getOrPut(state) {
            val view = if (layout != 0) LayoutInflater.from(context).inflate(layout, this, false)
            else if (state == LOADING) ProgressBar(context)
            else TextView(context).apply { text = if (state == EMPTY) "暂无数据" else "加载失败，点击重试" }
            if (state == ERROR) view.setOnClickListener { refresh() }
            addView(view, view.layoutParams ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            view
        }
        children.forEach {
            it.visibility = if (it === target || target == null && it !in stateViews.values) VISIBLE else GONE
        }
    }

    private companion object {
        const val CONTENT = 0
        const val EMPTY = 1
        const val ERROR = 2
        const val LOADING = 3
    }
}
