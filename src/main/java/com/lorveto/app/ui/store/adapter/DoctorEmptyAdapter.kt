/*
 * Shows a single empty-state row while isEmpty is true and nothing otherwise. The row only
 * inflates its layout, so binding has nothing to set.
 */
package com.lorveto.app.ui.store.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorveto.app.databinding.ItemStorePageDoctorEmptyBinding
import com.lorveto.baselib.base.BaseDelegateAdapter

@Deprecated("弃用")
class DoctorEmptyAdapter(var isEmpty: Boolean = false) :
    BaseDelegateAdapter<ItemStorePageDoctorEmptyBinding>() {


    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemStorePageDoctorEmptyBinding {
        return ItemStorePageDoctorEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * isEmpty is a mutable constructor property, so changing it alters the count returned on the
     * next query.
     */
    override fun getItemCount(): Int {
        return if (isEmpty) 1 else 0
    }

    override fun onBind(binding: ItemStorePageDoctorEmptyBinding, position: Int) {

    }
}
