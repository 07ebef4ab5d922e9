/*
 * Shows a diary's text block as a single row whenever diaryDetail is set. Binding fills the text,
 * edit date, like, favorite and comment counts from that detail. Taps on like, favorite and report
 * are passed to clickCallback. Both properties are read at bind or tap time, so they can be
 * assigned after construction.
 */
package com.lorveto.app.ui.diary.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemDiaryDetailContentBinding
import com.lorveto.app.http.res.DiaryDetail
import com.lorveto.baselib.base.BaseDelegateAdapter

class ContentAdapter(
    var diaryDetail: DiaryDetail? = null,
    var clickCallback: ((View) -> Unit)? = null
) : BaseDelegateAdapter<ItemDiaryDetailContentBinding>() {

    override fun getItemCount(): Int {
        // Returns zero or one, so this section adds at most one row and onBind never runs without
        // a detail.
        return if (diaryDetail == null) 0 else 1
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemDiaryDetailContentBinding {
        val binding = ItemDiaryDetailContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The three tappable views share one debounced listener. The callback receives the tapped
        // view itself.
        val view = arrayOf<View?>(binding.llLike, binding.llFavorite, binding.tvReport)
        // clickCallback is looked up on each tap, so assigning it after inflation still takes
        // effect.
        ClickUtils.applySingleDebouncing(view) {
            clickCallback?.invoke(it)
        }
        return binding
    }

    override fun onBind(binding: ItemDiaryDetailContentBinding, position: Int) {
        diaryDetail?.let {
            binding.tvContent.text = it.content
            binding.tvPublishDate.text = "编辑于" + TimeUtils.millis2String(it.update_time, "M月d日")
            // The same view is labelled for deleting on the author's own diary and for reporting
            // otherwise, so what a tap on tvReport means depends on is_self.
            if (it.is_self) {
                binding.tvReport.text = "删除"
            } else {
                binding.tvReport.text = "举报"
            }
            binding.ivLike.setImageResource(if (it.is_like) R.drawable.icon_like_fill_36 else R.drawable.icon_like_normal_36)
            binding.tvLikeCount.text = it.format_like_num
            binding.ivFavorite.setImageResource(
                if (it.is_fav) R.drawable.icon_favorite else R.drawable.icon_no_favorite
            )
            binding.tvFavoriteCount.text = it.format_fav_num
            binding.tvCommentCount.text = it.format_comment_num
        }
    }
}
