/*
 * Inflates a doctor header row whose view-all text forwards taps to clickAction. The row carries
 * no data, so onBind is empty.
 */
package com.lorveto.app.ui.store.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.lorveto.app.databinding.ItemStorePageDoctorTitleBinding
import com.lorveto.baselib.base.BaseDelegateAdapter

@Deprecated("弃用")
class DoctorTitleAdapter : BaseDelegateAdapter<ItemStorePageDoctorTitleBinding>() {

    var clickAction: ((View) -> Unit)? = null

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemStorePageDoctorTitleBinding {
        return ItemStorePageDoctorTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // Debouncing drops rapid repeat taps. clickAction is looked up at tap time, so a null
            // callback ignores the tap, and a callback set later still applies.
            ClickUtils.applySingleDebouncing(tvAll) {
                clickAction?.invoke(it)
            }
        }
    }

    override fun onBind(binding: ItemStorePageDoctorTitleBinding, position: Int) {

    }
}
