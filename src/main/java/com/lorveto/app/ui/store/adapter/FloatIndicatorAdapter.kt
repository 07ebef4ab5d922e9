/*
 * Renders a sticky three-tab bar and restyles the tabs whenever the tab layout's selected index
 * changes. Changes from user taps and from setCurrentIndex take the same path. Once a change has
 * ended, the new index goes to indicatorClickCallback. The tab layout is kept after inflation so
 * setCurrentIndex can drive it from outside, and before inflation that call does nothing.
 */
package com.lorveto.app.ui.store.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.StickyLayoutHelper
import com.angcyo.tablayout.DslTabLayout
import com.lorveto.app.databinding.ItemStorePageFloatIndicatorBinding
import com.lorveto.app.ui.common.ShapeTextViewSelectHelper.onSelected
import com.lorveto.app.ui.common.ShapeTextViewSelectHelper.onUnSelected
import com.lorveto.baselib.base.BaseDelegateAdapter

@Deprecated("暂时弃用")
class FloatIndicatorAdapter : BaseDelegateAdapter<ItemStorePageFloatIndicatorBinding>() {

    var indicatorClickCallback: ((Int) -> Unit)? = null

    private var tabLayout: DslTabLayout? = null

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemStorePageFloatIndicatorBinding {
        return ItemStorePageFloatIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            tabLayout = root
            // Inside run, the array of the three tabs is the receiver for onUnSelected. Index 0
            // maps to the product tab, 1 to the doctor tab and 2 to the comment tab. Other indexes
            // restyle nothing.
            arrayOf(tvProduct, tvDoctor, tvComment).run {
                root.observeIndexChange { fromIndex, toIndex, fromUser, ended ->
                    when (toIndex) {
                        0 -> {
                            onUnSelected()
                            onSelected(tvProduct)
                        }
                        1 -> {
                            onUnSelected()
                            onSelected(tvDoctor)
                        }
                        2 -> {
                            onUnSelected()
                            onSelected(tvComment)
                        }
                    }
                    // The callback fires only when the change has ended, so intermediate index
                    // updates restyle the tabs without notifying the caller.
                    if(ended) {
                        indicatorClickCallback?.invoke(toIndex)
                    }
                }
            }
        }
    }

    /**
     * StickyLayoutHelper pins this row in place while the list content scrolls past it.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return StickyLayoutHelper()
    }

    override fun onBind(binding: ItemStorePageFloatIndicatorBinding, position: Int) {

    }

    fun setCurrentIndex(index: Int) {
        tabLayout?.setCurrentItem(index, true, false)
    }
}
