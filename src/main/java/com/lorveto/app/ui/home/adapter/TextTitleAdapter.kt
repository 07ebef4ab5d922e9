/*
 * Shows a single fixed title string passed in at construction as one item in the home list,
 * inflating its row binding without attaching it and writing the title on every bind.
 */
package com.lorveto.app.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorveto.app.databinding.ItemHomeTextTitleBinding
import com.lorveto.baselib.base.BaseDelegateAdapter

class TextTitleAdapter(private val title: String) : BaseDelegateAdapter<ItemHomeTextTitleBinding>() {
    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemHomeTextTitleBinding {
        return ItemHomeTextTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(binding: ItemHomeTextTitleBinding, position: Int) {
        binding.tvTitle.text = title
    }
}
