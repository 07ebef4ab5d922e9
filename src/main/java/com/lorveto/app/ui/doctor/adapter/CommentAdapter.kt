/*
 * Binds one row per DoctorComment in commentList. Each row shows the avatar, nickname, an optional
 * score, the text, an optional image grid, a relative time, and like and reply counts. Tapping a
 * row opens the diary detail route with the comment's id as diaryId.
 */
package com.lorveto.app.ui.doctor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.therouter.TheRouter
import com.lorveto.app.databinding.ItemDoctorInfoCommentBinding
import com.lorveto.app.http.res.DoctorComment
import com.lorveto.app.ui.common.CommonNineGridImageAdapter
import com.lorveto.baselib.base.BaseDelegateAdapter

class CommentAdapter : BaseDelegateAdapter<ItemDoctorInfoCommentBinding>() {

    /**
     * Callers fill this list directly, and getItemCount returns its size.
     */
    val commentList = ArrayList<DoctorComment>()

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemDoctorInfoCommentBinding {
        return ItemDoctorInfoCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(binding: ItemDoctorInfoCommentBinding, position: Int) {
        val comment = commentList[position]
        binding.ivHeadImage.setImageURI(comment.avatar_img)
        binding.tvNick.text = comment.nick_name
        val productScore = comment.product_score
        // A null score hides the whole score block; otherwise the rating bar and the label both
        // show it, so 4.5 gives "4.5分".
        if (productScore == null) {
            binding.llScore.visibility = View.GONE
        } else {
            binding.llScore.visibility = View.VISIBLE
            binding.ratingBar.rating = productScore
            binding.tvRatingScore.text = "${productScore}分"
        }

        binding.tvRatingScore.text = "${productScore}分"

        binding.tvContent.text = comment.content

        val imgList = comment.img_list
        // A null or empty image list hides the grid; otherwise a fresh grid adapter is built from
        // the image urls on every bind.
        if (imgList == null || imgList.isEmpty()) {
            binding.nineGridView.visibility = View.GONE
        } else {
            binding.nineGridView.visibility = View.VISIBLE
            val adapter = CommonNineGridImageAdapter(imgList.map {
                it.img_url
            })
            binding.nineGridView.setAdapter(adapter)
        }

        // Measured against the current time when the row is bound, so the text stays fixed until
        // the row is bound again.
        val time = TimeUtils.getFriendlyTimeSpanByNow(comment.create_time)
        binding.tvDateTime.text = time

        binding.tvSupportCount.text = comment.format_like_num
        binding.tvReplyCount.text = comment.format_comment_num
        // Re-applied on each bind so that a recycled row opens the comment it now shows.
        ClickUtils.applySingleDebouncing(binding.llRoot) {
            TheRouter.build("zyy/diary/diary_detail")
                .withString("diaryId", comment.id)
                .navigation(it.context)
        }

    }

    override fun getItemCount(): Int {
        return commentList.size
    }

}
