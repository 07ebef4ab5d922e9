/*
 * Shows a list of SimpleDoctor entries as cards in a nested, non-scrolling list inside a single
 * delegate row. The cell binding and click routing are registered once, when the row is inflated.
 * Each outer onBind replaces the nested models with doctorList.
 */
package com.lorveto.app.ui.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.utils.dp
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemProductDetailDoctorBinding
import com.lorveto.app.databinding.ItemProductDetailDoctorItemBinding
import com.lorveto.app.http.res.SimpleDoctor
import com.lorveto.baselib.base.BaseDelegateAdapter

class DoctorAdapter : BaseDelegateAdapter<ItemProductDetailDoctorBinding>() {
    val doctorList = arrayListOf<SimpleDoctor>()

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemProductDetailDoctorBinding {
        val binding = ItemProductDetailDoctorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The nested list does not scroll by itself, and doctor cards are separated by 10dp of
        // space.
        binding.rvDoctor.linear(scrollEnabled = false).dividerSpace(10.dp).setup {
            addType<SimpleDoctor>(R.layout.item_product_detail_doctor_item)
            // Tapping a card's root view opens the doctor info route and passes the clicked
            // model's id as the doctorId extra.
            R.id.cl_root.onClick {
                val model = getModel<SimpleDoctor>()

                TheRouter.build("zyy/doctor_info")
                    .withString("doctorId", model.id)
                    .navigation(context)
            }
            onBind {
                val model = getModel<SimpleDoctor>()
                // This is the cell's binding, and it shadows the row binding that getViewBinding
                // returns.
                val binding = getBinding<ItemProductDetailDoctorItemBinding>()
                binding.ivHeadImage.setImageURI(model.avatar_img)
                binding.tvDoctorName.text = model.name
                binding.tvJobTitle.text = model.clinical_title_text
                binding.tvGoodAt.text = model.disease_text
            }
        }
        return binding
    }

    /**
     * Replaces the nested models with the current doctorList each time the single row is bound.
     */
    override fun onBind(binding: ItemProductDetailDoctorBinding, position: Int) {
        binding.rvDoctor.setModels(doctorList)
    }

    // A single row holding the nested list, hidden when there are no doctors
    override fun getItemCount(): Int {
        return if (doctorList.isNotEmpty()) 1 else 0
    }
}
