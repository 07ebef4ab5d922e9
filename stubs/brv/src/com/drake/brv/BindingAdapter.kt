// Stand-in for BRV (com.drake.brv): a RecyclerView.Adapter over a list of models of any type. Each model
// class is mapped to a layout by addType; the view type is that layout id. Rows are bound through the
// onCreate/onBind/onPayload callbacks, child clicks through onClick(ids). Expanded ItemExpand models
// show their sublist as the rows right below them.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.item.ItemExpand

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class -> layout chooser (the model is the receiver, the position the argument). */
    @PublishedApi internal val typePool = LinkedHashMap<Class<*>, Any?.(Int) -> Int>()
    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onPayload: (BindingViewHolder.(payloads: List<Any>) -> Unit)? = null
    private val clicks = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private var list: ArrayList<Any?>? = null

    inline fun <reified M : Any> addType(@LayoutRes layout: Int) {
        typePool[M::class.javaObjectType] = { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M : Any> addType(noinline block: M.(position: Int) -> Int) {
        typePool[M::class.javaObjectType] = block as Any?.(Int) -> Int
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) { onCreate = block }
    fun onBind(block: BindingViewHolder.() -> Unit) { onBind = block }
    fun onPayload(block: BindingViewHolder.(payloads: List<Any>) -> Unit) { onPayload = block }

    /** Runs [block] when the view with one of these ids (in any row that has it) is clicked. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clicks[i] = block
    }

    fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) { clicks[this] = block }

    /** The rows; setting it copies the list (expanded ItemExpand models bring their sublists along). */
    var models: List<Any?>?
        get() = list
        set(value) {
            list = value?.let { flatten(it, ArrayList()) }
            notifyDataSetChanged()
        }

    val mutable: MutableList<Any?> get() = list ?: ArrayList<Any?>().also { list = it }

    val modelCount: Int get() = list?.size ?: 0

    /** Inserts [models] at [index] (-1: at the end) and notifies the inserted range. */
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val old = list
        if (old == null) {
            this.models = models
            return
        }
        val rows = flatten(models, ArrayList())
        val at = if (index < 0 || index > old.size) old.size else index
        old.addAll(at, rows)
        notifyItemRangeInserted(at, rows.size)
    }

    private fun flatten(src: List<Any?>, out: ArrayList<Any?>): ArrayList<Any?> {
        for (m in src) {
            out.add(m)
            if (m is ItemExpand && m.itemExpand) m.itemSublist?.let { flatten(it, out) }
        }
        return out
    }

    private fun visibleChildren(m: ItemExpand): Int =
        m.itemSublist?.sumOf { 1 + if (it is ItemExpand && it.itemExpand) visibleChildren(it) else 0 } ?: 0

    override fun getItemCount() = modelCount

    override fun getItemViewType(position: Int): Int {
        val model = list!![position]
        val type = model?.let { typePool[it.javaClass] ?: typePool.entries.firstOrNull { e -> e.key.isInstance(it) }?.value }
            ?: throw IllegalStateException("No addType for model ${model?.javaClass?.name} at $position")
        return model.type(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, block) in clicks) {
            holder.itemView.findViewById<View>(id)?.setOnClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.block(id)
            }
        }
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = list!![position]
        onBind?.invoke(holder)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        val block = onPayload
        if (payloads.isEmpty() || block == null) return onBindViewHolder(holder, position)
        holder.model = list!![position]
        holder.block(payloads)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        var viewBinding: ViewBinding? = null
        internal var model: Any? = null

        /** The position of this row's model in models. */
        val modelPosition: Int get() = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: layoutPosition

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        /** The row's ViewBinding, made once by calling B.bind(itemView). */
        inline fun <reified B : ViewBinding> getBinding(): B = viewBinding as? B
            ?: (B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B).also { viewBinding = it }

        inline fun <reified B : ViewBinding> getItemBinding(): B = getBinding()

        /** Expands a collapsed ItemExpand row (inserting its sublist below) or collapses an expanded one. */
        fun expandOrCollapse() {
            val m = model as? ItemExpand ?: return
            val pos = modelPosition
            val rows = list ?: return
            if (m.itemExpand) {
                val n = visibleChildren(m)
                repeat(n) { rows.removeAt(pos + 1) }
                m.itemExpand = false
                notifyItemRangeRemoved(pos + 1, n)
            } else {
                m.itemExpand = true
                val sub = flatten(m.itemSublist ?: emptyList(), ArrayList())
                rows.addAll(pos + 1, sub)
                notifyItemRangeInserted(pos + 1, sub.size)
            }
        }

        /** The position of the expanded ItemExpand row whose sublist holds this row's model, or -1. */
        fun findParentPosition(): Int {
            val rows = list ?: return -1
            for (i in modelPosition - 1 downTo 0) {
                val p = rows[i]
                if (p is ItemExpand && p.itemExpand && p.itemSublist?.any { it === model } == true) return i
            }
            return -1
        }
    }
}
