/*
 * Supplies a sticky tab strip with a comment tab and a diary tab. When sellerId is non-empty, a
 * product tab built in code is inserted between them. Because of that insertion, index 1 means
 * product when there is a seller and diary when there is none, and the index listener styles the
 * tabs to match. Each index change is stored in currentIndex, and clickCallback hears only
 * selections not made by the user.
 */
package com.lorveto.app.ui.doctor.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.StickyLayoutHelper
import com.hjq.shape.view.ShapeTextView
import com.lorveto.app.databinding.ItemDoctorInfoFloatIndicatorBinding
import com.lorveto.app.ui.common.ShapeTextViewSelectHelper
import com.lorveto.baselib.base.BaseDelegateAdapter

class FloatIndicatorAdapter(context: Context) : BaseDelegateAdapter<ItemDoctorInfoFloatIndicatorBinding>() {

    /**
     * One lazily built view is reused across binds, so onBind adds and removes the same instance.
     */
    private val tvProduct: ShapeTextView by lazy {
        ShapeTextView(context).apply {
            this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            this.gravity = Gravity.CENTER
            this.text = "推荐项目"
            this.textSize = 16F
            this.typeface = Typeface.DEFAULT_BOLD
        }
    }

    /**
     * Must be set before binding, since both the set of tabs and the meaning of index 1 depend on
     * it.
     */
    var sellerId: String? = null

    var currentIndex = 0
    var clickCallback: ((index: Int) -> Unit)? = null

    override fun onCreateLayoutHelper(): LayoutHelper {

        return StickyLayoutHelper()
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemDoctorInfoFloatIndicatorBinding {
        val indicatorBinding = ItemDoctorInfoFloatIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Registered once when the binding is inflated, so it reads sellerId at the moment the
        // index changes.
        indicatorBinding.root.observeIndexChange { dslTabLayout, index, fromUser, select ->

            currentIndex = index
            when (index) {
                0 -> {
                    ShapeTextViewSelectHelper.onSelected(indicatorBinding.tvComment)
                    ShapeTextViewSelectHelper.onUnSelected(tvProduct)
                    ShapeTextViewSelectHelper.onUnSelected(indicatorBinding.tvDiary)
                }

                1 -> {
                    if (sellerId.isNullOrEmpty()) {
                        ShapeTextViewSelectHelper.onSelected(indicatorBinding.tvDiary)
                        ShapeTextViewSelectHelper.onUnSelected(indicatorBinding.tvComment)
                        ShapeTextViewSelectHelper.onUnSelected(tvProduct)

                    } else {
                        ShapeTextViewSelectHelper.onSelected(tvProduct)
                        ShapeTextViewSelectHelper.onUnSelected(indicatorBinding.tvComment)
                        ShapeTextViewSelectHelper.onUnSelected(indicatorBinding.tvDiary)
                    }
                }

                // With the product tab present there are three tabs, and index 2 is the diary.
                2 -> {
                    ShapeTextViewSelectHelper.onSelected(indicatorBinding.tvDiary)
                    ShapeTextViewSelectHelper.onUnSelected(indicatorBinding.tvComment)
                    ShapeTextViewSelectHelper.onUnSelected(tvProduct)

                }

                else -> null
            }

            if (select && !fromUser) {
                clickCallback?.invoke(index)
            }

        }
        return indicatorBinding
    }

    override fun onBind(binding: ItemDoctorInfoFloatIndicatorBinding, position: Int) {
        if (sellerId.isNullOrEmpty()) {
            binding.tabLayout.removeView(tvProduct)
        } else {
            // Guards against adding the tab twice. The layout starts with two children, comment
            // and diary, and inserting at 1 gives comment, product, diary, which matches indices
            // 0, 1 and 2 in the listener.
            if (binding.tabLayout.childCount == 2) {
                binding.tabLayout.addView(tvProduct, 1)
            }
        }
    }
}
