// Stand-in for BRV (com.drake.brv): RecyclerView extensions to set up a BindingAdapter, its models,
// layout managers and divider decorations.
package com.drake.brv.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

/** Creates a BindingAdapter, configures it with [block] and sets it on this RecyclerView. */
fun RecyclerView.setup(block: BindingAdapter.() -> Unit): BindingAdapter =
    BindingAdapter().also { it.block(); adapter = it }

@get:JvmName("bindingAdapterOf")
val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw IllegalStateException("RecyclerView has no BindingAdapter: call setup first")

fun RecyclerView.getBindingAdapter(): BindingAdapter = bindingAdapter

@get:JvmName("modelsOf")
@set:JvmName("modelsSet")
var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) { bindingAdapter.models = value }

fun RecyclerView.getModels(): List<Any?>? = bindingAdapter.models

@Suppress("UNCHECKED_CAST")
@JvmName("getModelsAs")
fun <T> RecyclerView.getModels(): List<T>? = bindingAdapter.models as List<T>?

fun RecyclerView.setModels(models: List<Any?>?) { bindingAdapter.models = models }

@get:JvmName("mutableOf")
val RecyclerView.mutable: MutableList<Any?> get() = bindingAdapter.mutable

fun RecyclerView.getMutable(): MutableList<Any?> = bindingAdapter.mutable

fun RecyclerView.addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) =
    bindingAdapter.addModels(models, animation, index)

fun RecyclerView.linear(
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true,
    stackFromEnd: Boolean = false,
): RecyclerView = apply {
    // Plain LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager are used in this
    // stub, where BRV builds its Hover layout managers, so rows marked ItemHover scroll away here
    // instead of sticking at the top.
    layoutManager = object : LinearLayoutManager(context, orientation, reverseLayout) {
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }.also { it.stackFromEnd = stackFromEnd }
    isNestedScrollingEnabled = scrollEnabled
}

fun RecyclerView.grid(
    spanCount: Int = 1,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true,
): RecyclerView = apply {
    layoutManager = object : GridLayoutManager(context, spanCount, orientation, reverseLayout) {
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }
    isNestedScrollingEnabled = scrollEnabled
}

fun RecyclerView.staggered(
    spanCount: Int,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true,
): RecyclerView = apply {
    layoutManager = object : StaggeredGridLayoutManager(spanCount, orientation) {
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }.also { it.reverseLayout = reverseLayout }
    isNestedScrollingEnabled = scrollEnabled
}

/** Adds a DefaultDecoration configured by [block] (e.g. setDivider, setColorRes). */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView = apply {
    addItemDecoration(DefaultDecoration(context).apply(block))
}

/** Adds transparent gaps of [space] px between items ([orientation] null: follows the layout manager). */
fun RecyclerView.dividerSpace(space: Int, orientation: DividerOrientation? = null): RecyclerView =
    divider { setDivider(space); this.orientation = orientation }
