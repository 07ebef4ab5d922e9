/*
 * Renders a doctor section as one delegate item that holds a nested, non-scrolling list of doctor
 * rows. Callers fill doctorList and set the two callbacks. onBind pushes the list into the nested
 * list each time the section binds, and getItemCount hides the whole section while the list is
 * empty. Row taps and view-all taps are forwarded to the callbacks, which are read at click time,
 * so callbacks assigned after inflation still take effect.
 */
package com.lorveto.app.ui.store.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.utils.getDp
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemCommonDoctorBinding
import com.lorveto.app.databinding.ItemStorePageDoctorBinding
import com.lorveto.app.http.res.SimpleDoctor
import com.lorveto.baselib.base.BaseDelegateAdapter

class DoctorAdapter : BaseDelegateAdapter<ItemStorePageDoctorBinding>() {

    /**
     * The list is copied into the nested list only in onBind, so a change shows up after the next
     * bind of this section.
     */
    val doctorList = arrayListOf<SimpleDoctor>()

    var clickAction: ((SimpleDoctor) -> Unit)? = null

    var viewAllClickAction: ((View) -> Unit)? = null

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemStorePageDoctorBinding {
        val binding = ItemStorePageDoctorBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .apply {
                ClickUtils.applySingleDebouncing(tvAll) {
                    viewAllClickAction?.invoke(it)
                }
            }
            .apply {
                // The nested list does not scroll, and its rows are 10 dp apart. The row type and
                // its handlers are registered once for each inflated section view.
                rvDoctor.linear(scrollEnabled = false).dividerSpace(10.getDp()).setup {
                    addType<SimpleDoctor>(R.layout.item_common_doctor)

                    onClick(R.id.cl_root) {
                        // Resolves the model of the row that was tapped, so the callback gets that
                        // exact doctor.
                        val model = getModel<SimpleDoctor>()
                        clickAction?.invoke(model)
                    }

                    onBind {
                        val model = getModel<SimpleDoctor>()
                        getBinding<ItemCommonDoctorBinding>().apply {
                            tvDoctorName.text = model.name

                            ivHeadImage.setImageURI(model.avatar_img)

                            tvJobTitle.text = model.clinical_title_text

                            tvGoodAt.text = model.disease_text
                        }
                    }
                }
            }
        return binding
    }

    override fun onBind(binding: ItemStorePageDoctorBinding, position: Int) {
        binding.rvDoctor.setModels(doctorList)
    }

    override fun getItemCount(): Int {
        // There is at most one item, the whole section. For example, zero doctors give 0, and any
        // non-empty list gives 1.
        return if (doctorList.isNotEmpty()) 1 else 0
    }
}
