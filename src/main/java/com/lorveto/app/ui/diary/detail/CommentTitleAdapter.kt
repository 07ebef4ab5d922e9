/*
 * Provides a static comment-section title row: the layout is inflated as it is and onBind sets
 * nothing. The row count is left to BaseDelegateAdapter, since getItemCount is not overridden
 * here.
 */
package com.lorveto.app.ui.diary.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorveto.app.databinding.ItemDiaryDetailCommentTitleBinding
import com.lorveto.baselib.base.BaseDelegateAdapter

class CommentTitleAdapter() :
    BaseDelegateAdapter<ItemDiaryDetailCommentTitleBinding>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemDiaryDetailCommentTitleBinding {
        val binding = ItemDiaryDetailCommentTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding
    }

    override fun onBind(binding: ItemDiaryDetailCommentTitleBinding, position: Int) {

    }


}
