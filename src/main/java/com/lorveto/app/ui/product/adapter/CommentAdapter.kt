/*
 * Shows a preview of product comments as one section. A single outer item holds a non-scrolling
 * nested list of comments and an "all" button whose debounced clicks go to clickAction.
 * getViewBinding wires the nested list's row layout, row click routing and per-row binding once
 * per inflated view. onBind then passes commentList in. commentList must be filled before the
 * count is requested, because an empty list produces no section.
 */
package com.lorveto.app.ui.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.utils.dp
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemProductDetailCommentBinding
import com.lorveto.app.databinding.ItemProductDetailCommentItemBinding
import com.lorveto.app.http.res.ProductComment
import com.lorveto.app.ui.common.CommonNineGridImageAdapter
import com.lorveto.baselib.base.BaseDelegateAdapter

class CommentAdapter : BaseDelegateAdapter<ItemProductDetailCommentBinding>() {

    /**
     * The comments to show. They are read when the item count is computed and again on every bind.
     */
    val commentList = arrayListOf<ProductComment>()
    /**
     * The callback for the "all" button. It is read at tap time, so it can be assigned after
     * inflation, and while it is null taps do nothing.
     */
    var clickAction : ((View)-> Unit)? =null

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemProductDetailCommentBinding {
        return ItemProductDetailCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // Debounced, so a quick burst of taps triggers the callback once.
            ClickUtils.applySingleDebouncing(tvAll) {
                clickAction?.invoke(it!!)
            }

            // Scrolling is disabled so the outer list does the scrolling. Rows are spaced 10dp
            // apart.
            rvComment.linear(scrollEnabled = false).dividerSpace(10.dp).setup {
                addType<ProductComment>(R.layout.item_product_detail_comment_item)
                onClick(R.id.ll_root){
                    val productComment = getModel<ProductComment>()
                    // A tap on a row's ll_root opens the diary detail route and passes the
                    // comment's id as diaryId.
                    TheRouter.build("zyy/diary/diary_detail").withString("diaryId",productComment.id).navigation(context)
                }
                onBind {
                    val binding =getBinding<ItemProductDetailCommentItemBinding>()
                    val model = getModel<ProductComment>()
                    binding.apply {
                        tvNick.text = model.nick_name
                        ivHeadImage.setImageURI(model.avatar_img)
                        // The rating block is hidden when there is no score. A score of 4, for
                        // example, fills the bar to 4 and shows "4分".
                        if (model.product_score == null) llScore.visibility = View.GONE else {
                            llScore.visibility = View.VISIBLE
                            ratingBar.setRating(model.product_score.toFloat())
                            tvRatingScore.text = "${model.product_score}分"
                        }
                        tvRatingScore.text = "${model.product_score}分"
                        tvContent.text = model.content
                        val imgList = model.img_list
                        // The nine-grid is shown only for a non-empty image list, and each bind
                        // builds a new adapter from the image URLs.
                        if (!imgList.isNullOrEmpty()){
                            nineGridView.visibility = View.VISIBLE
                            nineGridView.adapter = CommonNineGridImageAdapter(imgList.map { it.img_url })
                        } else {
                            nineGridView.visibility = View.GONE
                        }

                        // create_time is turned into a time span relative to now by TimeUtils.
                        tvDateTime.text  = TimeUtils.getFriendlyTimeSpanByNow(model.create_time)
                        tvSupportCount.text= model.format_like_num
                        tvReplyCount.text = model.format_comment_num
                    }
                }

            }
        }
    }

    override fun getItemCount(): Int {
       // The whole preview is a single outer row, and it disappears when there are no comments.
       return if (commentList.isNotEmpty()) 1 else 0
    }

    override fun onBind(binding: ItemProductDetailCommentBinding, position: Int) {
        // Gives the nested list the current commentList on every bind.
        binding.rvComment.setModels(commentList)
    }

}
