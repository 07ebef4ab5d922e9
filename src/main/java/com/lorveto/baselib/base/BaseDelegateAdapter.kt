package com.lorveto.baselib.base

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

/**
 * A vlayout adapter whose rows are bound through a ViewBinding: subclasses create the binding and
 * fill it, and give their LayoutHelper, item count and view types.
 */
abstract class BaseDelegateAdapter<VB : ViewBinding> : DelegateAdapter.Adapter<BaseDelegateViewHolder<VB>>() {

    abstract fun getViewBinding(parent: ViewGroup, viewType: Int): VB

    abstract fun onBind(binding: VB, position: Int)

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDelegateViewHolder<VB> {
        return BaseDelegateViewHolder(getViewBinding(parent, viewType))
    }

    override fun onBindViewHolder(holder: BaseDelegateViewHolder<VB>, position: Int) {
        onBind(holder.binding, position)
    }

    override fun onBindViewHolder(holder: BaseDelegateViewHolder<VB>, position: Int, payloads: List<Any>) {
        onBindViewHolder(holder, position)
    }
}
