/*
 * Placeholder row for a comment section with no comments. It inflates a static layout and binds
 * nothing, and it appears only while isEmpty is true.
 */
package com.lorveto.app.ui.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorveto.app.databinding.ItemProductDetailCommentEmptyBinding
import com.lorveto.baselib.base.BaseDelegateAdapter

@Deprecated("暂时弃用")
class CommentEmptyAdapter (var isEmpty: Boolean = false): BaseDelegateAdapter<ItemProductDetailCommentEmptyBinding>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemProductDetailCommentEmptyBinding {
       return ItemProductDetailCommentEmptyBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    }

    override fun getItemCount(): Int {
        // isEmpty is read whenever the count is requested, so after toggling it the caller must
        // refresh. true gives one row and false gives none.
        return if (isEmpty) 1 else 0
    }

    /**
     * The layout is static, so there is nothing to fill per position.
     */
    override fun onBind(binding: ItemProductDetailCommentEmptyBinding, position: Int) {

    }

}
