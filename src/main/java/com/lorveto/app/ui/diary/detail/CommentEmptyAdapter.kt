/*
 * Shows at most one placeholder row when there are no comments. The row holds a grey tip followed
 * by a tappable phrase, and tapping the phrase passes the tapped view to clickCallback.
 */
package com.lorveto.app.ui.diary.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.drake.spannable.movement.ClickableMovementMethod
import com.itxca.spannablex.spannable
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemDiaryDetailCommentEmptyBinding
import com.lorveto.baselib.base.BaseDelegateAdapter

class CommentEmptyAdapter(var isEmpty: Boolean = false, var clickCallback: ((View) -> Unit)? = null) :
    BaseDelegateAdapter<ItemDiaryDetailCommentEmptyBinding>() {

    override fun getItemCount(): Int {
        // isEmpty alone decides the count: true gives 1 row and false gives 0.
        return if (isEmpty) 1 else 0
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemDiaryDetailCommentEmptyBinding {
        val binding = ItemDiaryDetailCommentEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The movement method is set so the clickable span can receive touches. The text never
        // changes, so it is built once per inflated view, which is why onBind is empty.
        binding.tvEmptyTips.movementMethod = ClickableMovementMethod.getInstance()
        binding.tvEmptyTips.text = spannable {
            span("这里是一片荒草地,") {
                color(ColorUtils.getColor(R.color.c999999))
            }
            span("点击开始评论") {
                // clickCallback is read when the span is tapped, so reassigning it after inflation
                // still takes effect.
                clickable(ColorUtils.getColor(R.color.ced6ea0)) { view, _ ->
                    clickCallback?.invoke(view)
                }
            }
        }
        return binding
    }

    override fun onBind(binding: ItemDiaryDetailCommentEmptyBinding, position: Int) {
    }

}
