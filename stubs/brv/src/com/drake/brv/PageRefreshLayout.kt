// Stand-in for BRV (com.drake.brv): PageRefreshLayout, a SmartRefreshLayout whose content child is put in
// a FrameLayout that also holds the loading/empty/error views, so the page can switch between them.
// Pull-down runs the onRefresh block (index back to startIndex), pull-up the onLoadMore block (index + 1).
// Layouts: app:page_empty_layout / page_error_layout / page_loading_layout, else the defaults set once
// at app start (PageRefreshLayout.defaultEmptyLayout ...), else a plain built-in view. Tapping the
// error view reloads (showLoading).
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.constant.RefreshState

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    companion object {
        /** The first page's index, restored by every refresh. */
        var startIndex = 1
        /** Layout ids used when a PageRefreshLayout sets none (View.NO_ID: a built-in view). */
        var defaultEmptyLayout = View.NO_ID
        var defaultErrorLayout = View.NO_ID
        var defaultLoadingLayout = View.NO_ID
        private const val CONTENT = 0
        private const val LOADING = 1
        private const val EMPTY = 2
        private const val ERROR = 3
    }

    /** The page to request: startIndex after a refresh, one more after each load-more. */
    var index = startIndex
    var emptyLayout = defaultEmptyLayout
    var errorLayout = defaultErrorLayout
    var loadingLayout = defaultLoadingLayout
    private var container: FrameLayout? = null
    private var content: View? = null
    private val stateViews = SparseArray<View>()
    private var pageState = CONTENT
    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var emptyBlock: (View.(tag: Any?) -> Unit)? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PageRefreshLayout)
        emptyLayout = a.getResourceId(R.styleable.PageRefreshLayout_page_empty_layout, emptyLayout)
        errorLayout = a.getResourceId(R.styleable.PageRefreshLayout_page_error_layout, errorLayout)
        loadingLayout = a.getResourceId(R.styleable.PageRefreshLayout_page_loading_layout, loadingLayout)
        a.recycle()
    }

    override fun onFinishInflate() {
        val c = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent }
        if (c != null) {
            val i = indexOfChild(c)
            val lp = c.layoutParams
            removeViewAt(i)
            container = FrameLayout(context).also {
                it.addView(c, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                addView(it, i, lp)
            }
            content = c
        }
        super.onFinishInflate()
    }

    /** Sets the block run on pull-down, refresh() and showLoading(refresh = true). */
    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        setOnRefreshListener { refresh() }
        return this
    }

    /** Sets the block run on pull-up (load-more becomes enabled). */
    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        setOnLoadMoreListener { index++; block() }
        return this
    }

    /** Sets the block run each time the empty view is shown (receiver: that view). */
    fun onEmpty(block: View.(tag: Any?) -> Unit): PageRefreshLayout {
        emptyBlock = block
        return this
    }

    /** Reloads from the first page: runs the onRefresh block with index = startIndex. */
    fun refresh() {
        index = startIndex
        refreshBlock?.invoke(this)
    }

    /** Ends a running pull-down or pull-up at once; no more pages when ![hasMore]. */
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        when (state) {
            RefreshState.Refreshing -> finishRefresh(0, success, !hasMore)
            RefreshState.Loading -> finishLoadMore(0, success, !hasMore)
            else -> setNoMoreData(!hasMore)
        }
    }

    /** Shows the loading view and runs the onRefresh block; while it already loads, does neither (as the library). */
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        if (pageState == LOADING) return
        show(LOADING)
        if (refresh) refresh()
    }

    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        finish(true, hasMore)
        show(CONTENT)
    }

    fun showEmpty(tag: Any? = null) {
        finish(true, false)
        show(EMPTY)?.let { v -> emptyBlock?.invoke(v, tag) }
    }

    /** A failed load-more keeps the rows shown; otherwise the error view replaces them. */
    fun showError(tag: Any? = null, refresh: Boolean = false) {
        val loadingMore = state == RefreshState.Loading && pageState == CONTENT
        finish(false)
        if (loadingMore) return
        show(ERROR)
        if (refresh) refresh()
    }

    private fun show(state: Int): View? {
        val box = container ?: return null
        pageState = state
        content?.visibility = if (state == CONTENT) View.VISIBLE else View.GONE
        for (i in 0 until stateViews.size()) stateViews.valueAt(i).visibility = View.GONE
        if (state == CONTENT) return null
        val view = stateViews[state] ?: run {
            val layout = when (state) { LOADING -> loadingLayout; EMPTY -> emptyLayout; else -> errorLayout }
            val v = if (layout != View.NO_ID && layout != 0) LayoutInflater.from(context).inflate(layout, box, false)
            else if (state == LOADING) ProgressBar(context)
            else TextView(context).apply { text = if (state == EMPTY) "暂无数据" else "加载失败，点击重试" }
            val lp = if (v is ProgressBar || v is TextView) FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER)
            else FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            if (state == ERROR) v.setOnClickListener { showLoading() }
            box.addView(v, lp)
            stateViews.put(state, v)
            v
        }
        view.visibility = View.VISIBLE
        return view
    }
}
