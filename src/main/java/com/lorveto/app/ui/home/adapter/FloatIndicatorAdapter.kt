/*
 * Provides the tab strip that sticks to the top of the home list while scrolling. The tab layout
 * saved at inflation is the shared state. Its index observer restyles the three labels and reports
 * user taps through indicatorClickCallback, while setCurrentIndex moves it from code without
 * firing that callback.
 */
package com.lorveto.app.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.StickyLayoutHelper
import com.angcyo.tablayout.DslTabLayout
import com.lorveto.app.databinding.ItemHomeStickIndicatorBinding
import com.lorveto.app.ui.common.ShapeTextViewSelectHelper
import com.lorveto.baselib.base.BaseDelegateAdapter

/**
 * 悬停吸顶的指示区域
 */
class FloatIndicatorAdapter : BaseDelegateAdapter<ItemHomeStickIndicatorBinding>() {
    override fun onCreateLayoutHelper(): LayoutHelper {
        return StickyLayoutHelper()
    }

    var indicatorClickCallback: ((Int) -> Unit)? = null

    /**
     * 绑定
     */
    override fun onBind(binding: ItemHomeStickIndicatorBinding, position: Int) {

    }

    /**
     * Holds the most recently inflated strip; until getViewBinding runs it is null and
     * setCurrentIndex does nothing.
     */
    private var tabLayout: DslTabLayout? = null

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemHomeStickIndicatorBinding {
        val viewBinding = ItemHomeStickIndicatorBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        tabLayout = viewBinding.root
        viewBinding.root.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
            when (toIndex) {
                0 -> {
                    ShapeTextViewSelectHelper.onSelected(viewBinding.tvDental)
                    ShapeTextViewSelectHelper.onUnSelected(viewBinding.tvProduct)
                    ShapeTextViewSelectHelper.onUnSelected(viewBinding.tvDoctor)
                }
                1 -> {
                    ShapeTextViewSelectHelper.onSelected(viewBinding.tvProduct)
                    ShapeTextViewSelectHelper.onUnSelected(viewBinding.tvDental)
                    ShapeTextViewSelectHelper.onUnSelected(viewBinding.tvDoctor)
                }
                2 -> {
                    ShapeTextViewSelectHelper.onSelected(viewBinding.tvDoctor)
                    ShapeTextViewSelectHelper.onUnSelected(viewBinding.tvDental)
                    ShapeTextViewSelectHelper.onUnSelected(viewBinding.tvProduct)
                }
            }
            // Only user taps reach the callback, so index changes pushed from code do not echo
            // back as new requests.
            if (fromUser) {
                indicatorClickCallback?.invoke(toIndex)
            }
        }
        return viewBinding
    }

    fun setCurrentIndex(index: Int) {
        // fromUser is passed as false, so the labels restyle but the callback stays silent.
        tabLayout?.setCurrentItem(index, true, false)
    }
}
