/*
 * Shows SimpleDiary cards from diaryList in a two-column staggered grid. Each card has a title,
 * the author's avatar and name, a favorite icon and count, and an optional cover image. The
 * cover's height is picked from the image's stored width and height, so landscape, portrait and
 * square covers get different heights. Spacing comes from a dimension resource looked up by name
 * when the layout helper is created.
 */
package com.lorveto.app.ui.doctor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemDoctorInfoDiaryBinding
import com.lorveto.app.http.res.SimpleDiary
import com.lorveto.baselib.base.BaseDelegateAdapter

class DiaryAdapter(val diaryList: ArrayList<SimpleDiary> = ArrayList()) : BaseDelegateAdapter<ItemDoctorInfoDiaryBinding>() {

    override fun onCreateLayoutHelper(): LayoutHelper {

        // Looked up by name at runtime; the same pixel size serves as the column gap and as
        // padding on all four sides.
        val dimenIdByName = ResourceUtils.getDimenIdByName("dp_10")
        val dimensionPixelSize = Utils.getApp().resources.getDimensionPixelSize(dimenIdByName)

        val layoutHelper =
            StaggeredGridLayoutHelper(2, dimensionPixelSize)
        layoutHelper.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize)
        return layoutHelper
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemDoctorInfoDiaryBinding {
        return ItemDoctorInfoDiaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(binding: ItemDoctorInfoDiaryBinding, position: Int) {

        val diary = diaryList[position]

        binding.tvTitle.text = diary.title

        // Appends an OSS image-processing query that asks for a 32x32 fill crop, which assumes
        // avatar_img has no query string of its own.
        binding.ivHeadImage.setImageURI("${diary.avatar_img}?x-oss-process=image/resize,m_fill,w_32,h_32")
        binding.tvAuthor.text = diary.nick_name

        binding.tvSupportCount.text = diary.format_fav_num
        binding.ivFavorite.setImageResource(
            if (diary.is_fav) {
                R.drawable.icon_favorite
            } else {
                R.drawable.icon_no_favorite
            }
        )

        val mainUrl = diary.diary_main_url
        // A null or empty url hides the cover with GONE, so the card collapses to its text.
        if (mainUrl.isNullOrEmpty()) {
            binding.ivCover.visibility = View.GONE
        } else {

            val width = diary.main_url_width
            val height = diary.main_url_height

            // If either dimension is missing, the height already in the view's layout params is
            // kept.
            if (width != null && height != null) {
                when {
                    // For example, a 1080x720 cover is wider than tall and gets 115dp, a 720x1080
                    // cover gets 180dp, and an 800x800 cover falls through to 145dp.
                    width > height -> {

                        (binding.ivCover.layoutParams as ConstraintLayout.LayoutParams)
                            .apply {
                                this.height = SizeUtils.dp2px(115f)
                            }.let {
                                binding.ivCover.layoutParams = it
                            }
                    }

                    height > width -> {
                        (binding.ivCover.layoutParams as ConstraintLayout.LayoutParams)
                            .apply {
                                this.height = SizeUtils.dp2px(180f)
                            }.let {
                                binding.ivCover.layoutParams = it
                            }
                    }

                    else -> {
                        (binding.ivCover.layoutParams as ConstraintLayout.LayoutParams)
                            .apply {
                                this.height = SizeUtils.dp2px(145f)
                            }.let {
                                binding.ivCover.layoutParams = it
                            }
                    }
                }
            }


            // Set back to VISIBLE because a recycled card may have been hidden by the empty-url
            // branch.
            binding.ivCover.visibility = View.VISIBLE
            binding.ivCover.setImageURI(diary.diary_main_url)
        }
    }

    override fun getItemCount(): Int {
        return diaryList.size
    }
}
