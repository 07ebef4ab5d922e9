/*
 * Shows one static placeholder row while isEmpty is true and no row otherwise. Callers toggle the
 * flag, and onBind has nothing to fill.
 */
package com.lorveto.app.ui.doctor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorveto.app.databinding.ItemDoctorInfoEmptyDataBinding
import com.lorveto.baselib.base.BaseDelegateAdapter

class EmptyDataAdapter(
    var isEmpty: Boolean = false
) : BaseDelegateAdapter<ItemDoctorInfoEmptyDataBinding>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemDoctorInfoEmptyDataBinding {
        return ItemDoctorInfoEmptyDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun getItemCount(): Int {
        return if (isEmpty) {
            1
        } else {
            0
        }
    }

    /**
     * Left empty because the placeholder layout holds no per-item data.
     */
    override fun onBind(binding: ItemDoctorInfoEmptyDataBinding, position: Int) {

    }

}
