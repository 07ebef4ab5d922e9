/*
 * Inflates a spacer row that separates sections of the home list; it carries no data.
 */
package com.lorveto.app.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorveto.app.databinding.ItemHomeSpaceLineBinding
import com.lorveto.baselib.base.BaseDelegateAdapter

/**
 * 首页里的空格
 */
class SpaceLineAdapter : BaseDelegateAdapter<ItemHomeSpaceLineBinding>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemHomeSpaceLineBinding {
        val viewBinding = ItemHomeSpaceLineBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return viewBinding
    }

    /**
     * Nothing to bind, since the spacer looks the same at every position.
     */
    override fun onBind(binding: ItemHomeSpaceLineBinding, position: Int) {
    }
}
