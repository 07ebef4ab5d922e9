/*
 * Shows the goodAtDisease text as at most one row in a delegate adapter section, and that row is
 * present only while the text is non-empty. onBind copies the current value into the row's text
 * view.
 */
package com.lorveto.app.ui.doctor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorveto.app.databinding.ItemDoctorInfoGoodAtDiseaseBinding
import com.lorveto.baselib.base.BaseDelegateAdapter

/**
 * Mutable, and read again on every getItemCount and onBind call, so a new value changes both the
 * row count and the shown text on the next layout pass.
 */
class GoodAtDiseaseAdapter(var goodAtDisease: String? = null) :
    BaseDelegateAdapter<ItemDoctorInfoGoodAtDiseaseBinding>() {

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemDoctorInfoGoodAtDiseaseBinding {
        return ItemDoctorInfoGoodAtDiseaseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun onBind(binding: ItemDoctorInfoGoodAtDiseaseBinding, position: Int) {
        binding.tvGoodAtDiseases.text = goodAtDisease
    }

    override fun getItemCount(): Int {
        // Null and "" both give 0 rows, so no blank block appears. Any other text gives exactly 1
        // row, so onBind only ever sees position 0.
        return if (goodAtDisease.isNullOrEmpty()) {
            0
        } else {
            1
        }
    }
}
