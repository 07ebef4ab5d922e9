/*
 * Shows a bottom sheet where the user picks up to five diseases, grouped under expandable
 * department rows in one list. Department and disease rows share that list, each with its own
 * layout. Selection is stored on each Disease object's selected flag. Toggling a disease also
 * refreshes its parent department with the "selected" payload, so the department text colour shows
 * whether any of its diseases is chosen. Confirming reads the flags back from every department and
 * passes the chosen diseases to the callback after the popup closes.
 */
package com.lorveto.app.ui.doctor

import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemSelectDiseasesDepartmentBinding
import com.lorveto.app.databinding.ItemSelectDiseasesDiseasesBinding
import com.lorveto.app.databinding.PopupSelectDiseasesBinding
import com.lorveto.app.http.res.Disease
import com.lorveto.app.http.res.DiseaseDepartment

/**
 * The callback receives null only when the list's models are null at confirm time; cancelling
 * never calls it.
 */
class SelectDiseasesPopup(
    context: Context,
    private val list: List<DiseaseDepartment>,
    private val callback: (List<Disease>?) -> Unit
) : BottomPopupView(context) {

    /**
     * popupImplView exists only after the popup inflates the layout from getImplLayoutId, so this
     * binding must not be read before onCreate.
     */
    private val binding: PopupSelectDiseasesBinding by lazy { PopupSelectDiseasesBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_select_diseases
    }

    override fun onCreate() {
        binding.rvDiseases.linear().setup {
            addType<DiseaseDepartment>(R.layout.item_select_diseases_department)
            addType<Disease>(R.layout.item_select_diseases_diseases)

            // One click handler on cl_root serves both row types and branches on the layout id
            // used as the view type.
            onClick(R.id.cl_root) {
                when (itemViewType) {
                    R.layout.item_select_diseases_department -> {
                        // Expanding or collapsing adds or removes the department's disease rows;
                        // the department row is then rebound in full so its arrow rotation matches
                        // itemExpand.
                        expandOrCollapse()
                        notifyItemChanged(modelPosition)
                    }

                    R.layout.item_select_diseases_diseases -> {
                        val model = getModel<Disease>()
                        if (model.selected) {
                            model.selected = false
                            notifyItemChanged(modelPosition, "selected")
                            // Tells the parent department to recolour, since it may have lost its
                            // last selected disease; -1 means no parent row was found, so nothing
                            // is refreshed.
                            findParentPosition().takeIf { it != -1 }?.let {
                                notifyItemChanged(it, "selected")
                            }
                        } else {
                            // At most 5 diseases may be selected across all departments
                            val selectedCount = models?.filterIsInstance<DiseaseDepartment>()?.flatMap { it.values }
                                ?.count { it.selected }
                            if (selectedCount != null && selectedCount >= 5) {
                                Toaster.showShort("最多只能选择5项")
                            } else {
                                model.selected = true
                                notifyItemChanged(modelPosition, "selected")
                                findParentPosition().takeIf { it != -1 }?.let {
                                    notifyItemChanged(it, "selected")
                                }
                            }
                        }
                    }
                }
            }

            // A full bind sets the text, the colour or check icon from the selected flags, and,
            // for departments, the arrow: 90 degrees when expanded and 0 when collapsed.
            onBind {
                when (itemViewType) {
                    R.layout.item_select_diseases_department -> {
                        val model = getModel<DiseaseDepartment>()
                        val itemBinding = getBinding<ItemSelectDiseasesDepartmentBinding>()
                        itemBinding.tvDiseasesDepartment.text = model.name
                        if (model.values.any { it.selected }) {
                            itemBinding.tvDiseasesDepartment.setTextColor(ColorUtils.getColor(R.color.cec7a8a))
                        } else {
                            itemBinding.tvDiseasesDepartment.setTextColor(ColorUtils.getColor(R.color.c333333))
                        }
                        if (model.itemExpand) {
                            itemBinding.ivArrow.rotation = 90f
                        } else {
                            itemBinding.ivArrow.rotation = 0f
                        }
                    }

                    R.layout.item_select_diseases_diseases -> {
                        val model = getModel<Disease>()
                        val itemBinding = getBinding<ItemSelectDiseasesDiseasesBinding>()
                        itemBinding.tvDiseases.text = model.value
                        if (model.selected) {
                            itemBinding.ivSelect.setImageResource(R.drawable.icon_checked)
                        } else {
                            itemBinding.ivSelect.setImageResource(R.drawable.icon_unchecked)
                        }
                    }
                }
            }

            // Handles only the "selected" payload and updates just the check icon or department
            // colour; any other first payload leaves the row unchanged here.
            onPayload {
                if (it.firstOrNull() == "selected") {
                    when (itemViewType) {
                        R.layout.item_select_diseases_diseases -> {
                            val model = getModel<Disease>()
                            val itemBinding = getBinding<ItemSelectDiseasesDiseasesBinding>()
                            if (model.selected) {
                                itemBinding.ivSelect.setImageResource(R.drawable.icon_checked)
                            } else {
                                itemBinding.ivSelect.setImageResource(R.drawable.icon_unchecked)
                            }
                        }

                        R.layout.item_select_diseases_department -> {
                            val model = getModel<DiseaseDepartment>()
                            val itemBinding = getBinding<ItemSelectDiseasesDepartmentBinding>()
                            if (model.values.any { it.selected }) {
                                itemBinding.tvDiseasesDepartment.setTextColor(ColorUtils.getColor(R.color.cec7a8a))
                            } else {
                                itemBinding.tvDiseasesDepartment.setTextColor(ColorUtils.getColor(R.color.c333333))
                            }
                        }
                    }
                }
            }
        }.models = list

        // Cancel only dismisses. Flags already toggled stay set on the Disease objects.
        ClickUtils.applySingleDebouncing(binding.tvCancel) {
            dismiss()
        }

        ClickUtils.applySingleDebouncing(binding.tvYes) {
            // Reads through each department's values rather than the visible rows, so diseases
            // under collapsed departments are still returned.
            val selectedDiseases = binding.rvDiseases.models
                ?.filterIsInstance<DiseaseDepartment>()
                ?.flatMap { it.values }
                ?.filter { it.selected }
            // The callback runs in dismissWith's block, so it fires after the dismissal rather
            // than immediately on the click.
            dismissWith {
                callback.invoke(selectedDiseases)
            }
        }
    }
}
