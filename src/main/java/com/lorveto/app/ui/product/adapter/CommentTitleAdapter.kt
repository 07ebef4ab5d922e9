/*
 * Header row for the comments section, with a button that forwards debounced taps to clickAction.
 * It shows only while isEmpty is false, the inverse of CommentEmptyAdapter's rule, so the two can
 * alternate.
 */
package com.lorveto.app.ui.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.lorveto.app.databinding.ItemProductDetailCommentTitleBinding
import com.lorveto.baselib.base.BaseDelegateAdapter

@Deprecated("弃用")
class CommentTitleAdapter : BaseDelegateAdapter<ItemProductDetailCommentTitleBinding>() {

    /**
     * Defaults to false, so the header shows until a caller marks the section empty.
     */
    var isEmpty: Boolean = false
    /**
     * Read at tap time, so it may be set after the view is inflated. While it is null, taps are
     * ignored.
     */
    var clickAction : ((View)-> Unit)? =null

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemProductDetailCommentTitleBinding {
        return ItemProductDetailCommentTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            ClickUtils.applySingleDebouncing(tvAll) {
                clickAction?.invoke(it!!)
            }
        }
    }

    override fun getItemCount(): Int {
       // One header row when comments exist, none otherwise.
       return if (!isEmpty) 1 else 0
    }

    /**
     * The header content is fixed in the layout, so there is no per-position data to bind.
     */
    override fun onBind(binding: ItemProductDetailCommentTitleBinding, position: Int) {

    }
}
