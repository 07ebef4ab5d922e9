/*
 * Shows a vertical list of MyTakePart entries using BRV. initView gives the RecyclerView a linear
 * layout, 10dp gaps between items and one item type. Each row is filled from its model when bound,
 * and tapping a row opens the diary detail route for that entry.
 */
package com.lorveto.app.ui.me

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.FragmentMyTakePartBinding
import com.lorveto.app.databinding.ItemMyTakePartBinding
import com.lorveto.app.http.res.MyTakePart
import com.lorveto.app.ui.common.CommonNineGridImageAdapter
import com.lorveto.baselib.base.BaseFragment

class MyTakePartFragment : BaseFragment<FragmentMyTakePartBinding>() {

    /**
     * Exposes the base class's binding to callers outside the fragment.
     */
    val viewBinding: FragmentMyTakePartBinding
        get() = binding

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyTakePartBinding {
        // Inflates without a parent, so the root view's XML layout parameters are not resolved
        // against the container.
        return FragmentMyTakePartBinding.inflate(inflater)
    }

    override fun initView() {
        binding.rvTakePart.linear()
            .dividerSpace(SizeUtils.dp2px(10f))
            .setup {
                addType<MyTakePart>(R.layout.item_my_take_part)
                // A tap on a row's root reads the model bound to that row and passes its id as
                // "diaryId" to the diary detail route.
                onClick(R.id.ll_root) {
                    val model = getModel<MyTakePart>()
                    TheRouter.build("zyy/diary/diary_detail")
                        .withString("diaryId", model.id)
                        .navigation(context)
                }
                onBind {
                    val model = getModel<MyTakePart>()
                    val binding = getBinding<ItemMyTakePartBinding>()
                    binding.ivHeadImage.setImageURI(model.avatar_img)
                    binding.tvNick.text = model.nick_name
                    // A null score hides the whole score block. Otherwise a score of 4.5 sets the
                    // bar to 4.5 and the text to "4.5分".
                    if (model.product_score == null) {
                        binding.llScore.isVisible = false
                    } else {
                        binding.llScore.isVisible = true
                        binding.ratingBar.rating = model.product_score
                        binding.tvRatingScore.text = "${model.product_score}分"
                    }
                    binding.tvContent.text = model.content
                    // Both branches set visibility, so a recycled row never keeps a grid from an
                    // earlier item. Each bind builds a new adapter from the image URLs.
                    if (!model.img_list.isNullOrEmpty()) {
                        binding.nineGridView.isVisible = true
                        val list = model.img_list.map { it.img_url }
                        val adapter = CommonNineGridImageAdapter(list)
                        binding.nineGridView.adapter = adapter
                    } else {
                        binding.nineGridView.isVisible = false
                    }
                    // The relative span from now is computed only at bind time, so it stays fixed
                    // until the row is bound again.
                    val temp = TimeUtils.getFriendlyTimeSpanByNow(model.involved_time)
                    binding.tvDateTime.text = temp
                    binding.tvSupportCount.text = model.format_like_num
                    binding.tvReplyCount.text = model.format_comment_num
                }
            }
    }
}
