/*
 * Shows the personDesc text as at most one row in a delegate adapter section, and that row is
 * present only while the text is non-empty. onBind puts the current value into the description
 * text view.
 */
package com.lorveto.app.ui.doctor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorveto.app.databinding.ItemDoctorInfoPersonDescBinding
import com.lorveto.baselib.base.BaseDelegateAdapter

/**
 * Mutable, and read on every count and bind call, so assigning a new value changes the next layout
 * pass.
 */
class PersonDescAdapter(var personDesc: String? = null) :
    BaseDelegateAdapter<ItemDoctorInfoPersonDescBinding>() {

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemDoctorInfoPersonDescBinding {
        return ItemDoctorInfoPersonDescBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun onBind(binding: ItemDoctorInfoPersonDescBinding, position: Int) {
        binding.tvPersonalDesc.text = personDesc
    }

    override fun getItemCount(): Int {
        // Null or "" yields no row at all rather than an empty block. Any other text yields the
        // single row bound at position 0.
        return if (personDesc.isNullOrEmpty()) {
            0
        } else {
            1
        }
    }
}
