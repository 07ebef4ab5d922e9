/*
 * Shows a store's comments as one outer row that wraps a nested vertical list. commentList is the
 * shared state: the section has one row when the list holds at least one comment and none when it
 * is empty. The nested list is configured once when the outer view is inflated, with its item
 * layout, the click route to the diary-detail screen and the per-comment bind logic. Each outer
 * onBind then hands the current commentList to that nested list. The "view all" tap is debounced
 * and forwarded to viewAllClickAction.
 */
package com.lorveto.app.ui.store.adapter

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
import com.lorveto.app.databinding.ItemStorePageCommentBinding
import com.lorveto.app.databinding.ItemStorePageCommentItemBinding
import com.lorveto.app.http.res.SellerComment
import com.lorveto.app.ui.common.CommonNineGridImageAdapter
import com.lorveto.baselib.base.BaseDelegateAdapter

class CommentAdapter :
    BaseDelegateAdapter<ItemStorePageCommentBinding>() {

    /**
     * Callers fill or replace the contents of this list. Both the row count and the nested list's
     * models are read from it.
     */
    val commentList = arrayListOf<SellerComment>()
    override fun getItemCount(): Int {
        return if (commentList.isNotEmpty()) 1 else 0
    }

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemStorePageCommentBinding {
        return ItemStorePageCommentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).also { binding ->

            ClickUtils.applySingleDebouncing(binding.tvAll) {
                viewAllClickAction?.invoke(it)
            }

            // Set up here rather than in onBind, so the item type, the 10 dp spacing and the
            // handlers are registered once per inflated view, not on every rebind.
            binding.rvComment.linear().dividerSpace(10.dp).setup {
                addType<SellerComment>(R.layout.item_store_page_comment_item)
                // A tap on a comment's root opens its diary detail, passing that comment's id as
                // diaryId. Navigation uses the clicked holder's context.
                onClick(R.id.ll_root) {
                    val model = getModel<SellerComment>()
                    TheRouter.build("zyy/diary/diary_detail")
                        .withString("diaryId", model.id)
                        .navigation(this.context)
                }
                onBind {
                    val binding = getBinding<ItemStorePageCommentItemBinding>()
                    val model = getModel<SellerComment>()
                    binding.apply {
                        tvNick.text = model.nick_name
                        ivHeadImage.setImageURI(model.avatar_img)
                        // A comment without a product score hides the whole score row instead of
                        // showing an empty rating.
                        if (model.product_score == null) {
                            llScore.visibility = View.GONE
                        } else {
                            llScore.visibility = View.VISIBLE
                            ratingBar.rating = model.product_score
                            tvRatingScore.text = "${model.product_score}分"
                        }
                        tvRatingScore.text = "${model.product_score}分"
                        tvContent.text = model.content
                        // The grid appears only when the comment has at least one image, and it
                        // gets a fresh adapter built from the image URLs. A comment with two
                        // images passes a two-element URL list.
                        if (!model.img_list.isNullOrEmpty()) {
                            binding.nineGridView.visibility = View.VISIBLE
                            binding.nineGridView.setAdapter(CommonNineGridImageAdapter(model.img_list!!.map { it.img_url }))
                        } else {
                            binding.nineGridView.visibility = View.GONE
                        }


                        // The time text is worked out relative to the current time at bind time,
                        // so the same comment can read differently after it is rebound later.
                        val time = TimeUtils.getFriendlyTimeSpanByNow(model.create_time)
                        tvDateTime.text = time
                        tvSupportCount.text = model.format_like_num
                        tvReplyCount.text = model.format_comment_num
                    }
                }
            }
        }
    }

    override fun onBind(
        binding: ItemStorePageCommentBinding,
        position: Int
    ) {
        // Pushes the whole of commentList into the nested list each time the outer row is bound,
        // so changes to commentList show once the outer row rebinds.
        binding.rvComment.setModels(commentList)
    }

    /**
     * Read when the "view all" tap happens, so it can be assigned after the view is inflated.
     */
    var viewAllClickAction: ((View) -> Unit)? = null
}
