// Stand-in for StateLayout (com.drake.statelayout): shows its content (its child) or, in its place, an
// empty, error or loading view. showLoading (and refresh) runs the onRefresh block; tapping the error
// view retries through it. app:empty_layout gives one layout its own empty view; onEmpty runs when it
// first shows.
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
    private var onEmpty: (View.() -> Unit)? = null
    private val emptyLayout = context.obtainStyledAttributes(attrs, R.styleable.StateLayout).run {
        getResourceId(R.styleable.StateLayout_empty_layout, StateConfig.emptyLayout).also { recycle() }
    }

    fun onRefresh(block: StateLayout.() -> Unit) = apply { onRefresh = block }

    fun onEmpty(block: View.() -> Unit) = apply { onEmpty = block }

    fun showContent() = show(CONTENT)

    fun showEmpty() {
        show(EMPTY, emptyLayout)
        stateViews[EMPTY]?.let { onEmpty?.invoke(it) }
    }

    fun showError() = show(ERROR, StateConfig.errorLayout)

    fun showLoading(refresh: Boolean = true) {
        show(LOADING, StateConfig.loadingLayout)
        if (refresh) onRefresh?.invoke(this)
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
