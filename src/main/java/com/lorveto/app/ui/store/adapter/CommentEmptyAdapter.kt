/*
 * Marked deprecated. It shows a single placeholder row for an empty comment section when isEmpty
 * is true, and no row otherwise. It inflates a static layout and binds no data.
 */
package com.lorveto.app.ui.store.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorveto.app.databinding.ItemStorePageCommentEmptyBinding
import com.lorveto.baselib.base.BaseDelegateAdapter

@Deprecated("暂时弃用")
class CommentEmptyAdapter(var isEmpty: Boolean = false) :
    BaseDelegateAdapter<ItemStorePageCommentEmptyBinding>() {
    /**
     * The row count follows isEmpty at the moment the list asks for it.
     */
    override fun getItemCount(): Int{
        return if (isEmpty) {
            1
        } else {
            0
        }
    }

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemStorePageCommentEmptyBinding {
        return ItemStorePageCommentEmptyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    override fun onBind(
        binding: ItemStorePageCommentEmptyBinding,
        position: Int
    ) {

    }
}
