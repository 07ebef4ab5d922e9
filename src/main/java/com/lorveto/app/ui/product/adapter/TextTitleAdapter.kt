/*
 * Displays a fixed section heading: the title given to the constructor is written into tvTitle
 * each time a row is bound.
 */
package com.lorveto.app.ui.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorveto.app.databinding.ItemProductDetailTextTitleBinding
import com.lorveto.baselib.base.BaseDelegateAdapter

/**
 * The title is a private val, so it cannot change after construction, and a different heading
 * needs a new adapter instance.
 */
class TextTitleAdapter(private val title: String) :
    BaseDelegateAdapter<ItemProductDetailTextTitleBinding>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int):
            ItemProductDetailTextTitleBinding {
        return ItemProductDetailTextTitleBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(binding: ItemProductDetailTextTitleBinding, position: Int) {
        binding.tvTitle.text = title
    }
}
