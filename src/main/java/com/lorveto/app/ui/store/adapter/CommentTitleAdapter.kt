/*
 * Marked deprecated. It shows one comment-section title row while isEmpty is false, the opposite
 * condition to the empty-state adapter. Debounced taps on its "all" view are forwarded to
 * clickAction. The layout is static, so onBind does nothing.
 */
package com.lorveto.app.ui.store.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.lorveto.app.databinding.ItemStorePageCommentTitleBinding
import com.lorveto.baselib.base.BaseDelegateAdapter

@Deprecated("弃用")
class CommentTitleAdapter : BaseDelegateAdapter<ItemStorePageCommentTitleBinding>() {
    var isEmpty: Boolean = false
    /**
     * When isEmpty is true the title row is dropped entirely.
     */
    override fun getItemCount(): Int {
        return if (!isEmpty) {
            1
        } else {
            0
        }
    }

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemStorePageCommentTitleBinding {
        return ItemStorePageCommentTitleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).also { binding ->
            ClickUtils.applySingleDebouncing(binding.tvAll) {
                clickAction?.invoke(it)
            }
        }
    }

    override fun onBind(
        binding: ItemStorePageCommentTitleBinding,
        position: Int
    ) {

    }

    var clickAction: ((View) -> Unit)? = null
}
