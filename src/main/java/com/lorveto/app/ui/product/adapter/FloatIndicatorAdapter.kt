/*
 * Shows a sticky three-tab indicator that is pinned by StickyLayoutHelper within a vlayout list.
 * The inflated DslTabLayout root is kept in tabLayout so that setCurrentIndex can move the
 * selection from outside. An index-change observer restyles the three tab text views and reports
 * only user-made changes through indicatorClickCallback. All wiring happens at inflation, so
 * onBind has nothing to do. The class is marked deprecated.
 */
package com.lorveto.app.ui.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.StickyLayoutHelper
import com.angcyo.tablayout.DslTabLayout
import com.lorveto.app.databinding.ItemProductDetailFloatIndicatorBinding
import com.lorveto.app.ui.common.ShapeTextViewSelectHelper
import com.lorveto.baselib.base.BaseDelegateAdapter

@Deprecated(message = "暂时弃用")
class FloatIndicatorAdapter : BaseDelegateAdapter<ItemProductDetailFloatIndicatorBinding>() {
    /**
     * Holds the most recently inflated tab layout; it stays null until getViewBinding runs, and
     * until then setCurrentIndex does nothing.
     */
    private var tabLayout: DslTabLayout? = null
    var indicatorClickCallback: ((Int) -> Unit)? = null
    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemProductDetailFloatIndicatorBinding {
        val binding = ItemProductDetailFloatIndicatorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        tabLayout = binding.root
        // The first tab starts selected and the other two unselected, to match index 0 before any
        // change event.
        ShapeTextViewSelectHelper.onSelected(binding.tvDetail)
        ShapeTextViewSelectHelper.onUnSelected(binding.tvNote)
        ShapeTextViewSelectHelper.onUnSelected(binding.tvRating)
        // For index 0, 1 or 2, exactly one tab is styled as selected; any other index changes no
        // styling.
        binding.root.observeIndexChange { prev, index, reselect, fromUser ->
            when (index) {
                0 -> {
                    ShapeTextViewSelectHelper.onSelected(binding.tvDetail)
                    ShapeTextViewSelectHelper.onUnSelected(binding.tvNote)
                    ShapeTextViewSelectHelper.onUnSelected(binding.tvRating)
                }

                1 -> {
                    ShapeTextViewSelectHelper.onSelected(binding.tvNote)
                    ShapeTextViewSelectHelper.onUnSelected(binding.tvDetail)
                    ShapeTextViewSelectHelper.onUnSelected(binding.tvRating)
                }

                2 -> {
                    ShapeTextViewSelectHelper.onSelected(binding.tvRating)
                    ShapeTextViewSelectHelper.onUnSelected(binding.tvDetail)
                    ShapeTextViewSelectHelper.onUnSelected(binding.tvNote)
                }
            }
            // Only user-driven changes reach the callback, so selections made in code are not
            // reported back.
            if (fromUser) {
                indicatorClickCallback?.invoke(index)
            }
        }
        return binding
    }

    fun setCurrentIndex(index: Int) {
        // The second argument notifies observers, so the tabs are restyled; the third marks the
        // change as not from the user, so the callback is skipped.
        tabLayout?.setCurrentItem(index, true, false)
    }

    /**
     * Pins this row at the edge while the list scrolls, so the tabs stay visible.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return StickyLayoutHelper()
    }

    override fun onBind(binding: ItemProductDetailFloatIndicatorBinding, position: Int) {

    }
}
