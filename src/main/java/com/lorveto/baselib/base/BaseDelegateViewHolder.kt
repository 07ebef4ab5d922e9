package com.lorveto.baselib.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A vlayout row holding the ViewBinding it was created with.
 */
open class BaseDelegateViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
