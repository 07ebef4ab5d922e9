/*
 * Shows a bottom popup listing medical project groups that expand to reveal their projects, and
 * passes the selected projects to a callback once the user confirms. onCreate sets up one
 * RecyclerView with a group row type and a project row type. Tapping a project flips the
 * `selected` flag on that MedicalProject object, and `type` chooses between multi-select capped at
 * five and single-select. Selection state lives only in those model objects. The bind and payload
 * handlers redraw rows from them, and the confirm button reads them back through each group's
 * dicValues.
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
import com.lorveto.app.databinding.PopupSelectMedicalProjectBinding
import com.lorveto.app.http.res.MedicalProject
import com.lorveto.app.http.res.MedicalProjectGroup

// 选择医疗项目的弹窗
class SelectProjectPopup(
    context: Context,
    private val type: Int,
    private val list: List<MedicalProjectGroup>,
    private val callback: (List<MedicalProject>) -> Unit
) : BottomPopupView(context) {
    /**
     * Lazy because popupImplView exists only after the layout from getImplLayoutId has been
     * inflated, and its first use is in onCreate.
     */
    private val binding by lazy { PopupSelectMedicalProjectBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int = R.layout.popup_select_medical_project

    override fun onCreate() {
        binding.rvProject.linear().setup {
            addType<MedicalProjectGroup>(R.layout.item_select_diseases_department)
            addType<MedicalProject>(R.layout.item_select_diseases_diseases)

            // One handler serves both row types, so cl_root must exist in both item layouts;
            // itemViewType tells which kind of row was tapped.
            onClick(R.id.cl_root) {
                if (itemViewType == R.layout.item_select_diseases_department) {
                    // Toggles the group's itemExpand and inserts or removes its project rows; the
                    // following notify redraws the group row so its arrow rotation matches.
                    expandOrCollapse()
                    notifyItemChanged(modelPosition)
                } else if (itemViewType == R.layout.item_select_diseases_diseases) {
                    val item = getModel<MedicalProject>()
                    if (type == 2890) { // 多选，最多5项
                        if (item.selected) {
                            item.selected = false
                            notifyItemChanged(modelPosition, "selected")
                            // When a project changes, its group row gets the same payload so the
                            // group's title colour is recomputed from its children.
                            val parentPosition = findParentPosition()
                            if (parentPosition != -1) {
                                notifyItemChanged(parentPosition, "selected")
                            }
                        } else {
                            // Counts over every group's dicValues rather than the visible rows, so
                            // selections inside collapsed groups still count toward the limit, and
                            // null models count as zero. With four already selected the tap goes
                            // through; with five only the toast is shown.
                            val selectNum = models?.filterIsInstance<MedicalProjectGroup>()
                                ?.flatMap { it.dicValues }
                                ?.count { it.selected }
                            if ((selectNum ?: 0) >= 5) {
                                Toaster.showShort("最多只能选择5项")
                            } else {
                                item.selected = true
                                notifyItemChanged(modelPosition, "selected")
                                val parentPosition = findParentPosition()
                                if (parentPosition != -1) {
                                    notifyItemChanged(parentPosition, "selected")
                                }
                            }
                        }
                    } else if (type == 2891) { // 单选
                        // 先将所有的状态清空
                        models?.filterIsInstance<MedicalProjectGroup>()
                            ?.flatMap { it.dicValues }
                            ?.forEach {
                                it.selected = false
                            }
                        // Clearing every project first leaves exactly this one selected. Tapping
                        // the already selected project therefore keeps it selected instead of
                        // deselecting it.
                        item.selected = true

                        // A full refresh is used because the previously selected project and its
                        // group may sit anywhere in the list.
                        notifyDataSetChanged()
                    }
                }
            }

            onBind {
                if (itemViewType == R.layout.item_select_diseases_department) {
                    val item = getModel<MedicalProjectGroup>()

                    // The binding is created once per view holder and cached in viewBinding, so
                    // later binds of the same holder reuse it.
                    val binding = if (viewBinding == null) {
                        ItemSelectDiseasesDepartmentBinding.bind(itemView).also { viewBinding = it }
                    } else {
                        viewBinding as ItemSelectDiseasesDepartmentBinding
                    }

                    // A group's title is highlighted whenever any of its projects is selected.
                    if (item.dicValues.any { it.selected }) {
                        binding.tvDiseasesDepartment.setTextColor(
                            ColorUtils.getColor(R.color.cec7a8a)
                        )
                    } else {
                        binding.tvDiseasesDepartment.setTextColor(
                            ColorUtils.getColor(R.color.c333333)
                        )
                    }

                    binding.tvDiseasesDepartment.text = item.name

                    // The arrow angle follows itemExpand, so a rebind after expandOrCollapse shows
                    // the new state.
                    if (item.itemExpand) {
                        binding.ivArrow.rotation = 90f
                    } else {
                        binding.ivArrow.rotation = 0f
                    }
                } else if (itemViewType == R.layout.item_select_diseases_diseases) {
                    val item = getModel<MedicalProject>()

                    val binding = if (viewBinding == null) {
                        ItemSelectDiseasesDiseasesBinding.bind(itemView).also { viewBinding = it }
                    } else {
                        viewBinding as ItemSelectDiseasesDiseasesBinding
                    }

                    binding.tvDiseases.text = item.value

                    if (item.selected) {
                        binding.ivSelect.setImageResource(R.drawable.icon_checked)
                    } else {
                        binding.ivSelect.setImageResource(R.drawable.icon_unchecked)
                    }
                }
            }

            onPayload {
                // Only the first payload is read. A "selected" update skips the full onBind and
                // touches just the selection visuals, leaving the text and the arrow as they are.
                val payload = it.firstOrNull()

                if (payload == "selected") {
                    if (itemViewType == R.layout.item_select_diseases_diseases) {
                        val item = getModel<MedicalProject>()

                        val binding = if (viewBinding == null) {
                            ItemSelectDiseasesDiseasesBinding.bind(itemView).also { viewBinding = it }
                        } else {
                            viewBinding as ItemSelectDiseasesDiseasesBinding
                        }

                        if (item.selected) {
                            binding.ivSelect.setImageResource(R.drawable.icon_checked)
                        } else {
                            binding.ivSelect.setImageResource(R.drawable.icon_unchecked)
                        }
                    } else if (itemViewType == R.layout.item_select_diseases_department) { // 父级也要改变状态
                        val item = getModel<MedicalProjectGroup>()

                        val binding = if (viewBinding == null) {
                            ItemSelectDiseasesDepartmentBinding.bind(itemView).also { viewBinding = it }
                        } else {
                            viewBinding as ItemSelectDiseasesDepartmentBinding
                        }

                        // Same colour rule as in onBind, so a payload update and a full bind give
                        // the same result.
                        if (item.dicValues.any { previous -> previous.selected }) {
                            binding.tvDiseasesDepartment.setTextColor(
                                ColorUtils.getColor(R.color.cec7a8a)
                            )
                        } else {
                            binding.tvDiseasesDepartment.setTextColor(
                                ColorUtils.getColor(R.color.c333333)
                            )
                        }
                    }
                }
            }
        }.models = list

        ClickUtils.applySingleDebouncing(binding.tvCancel) {
            // Cancelling dismisses the popup without invoking the callback.
            dismiss()
        }

        ClickUtils.applySingleDebouncing(binding.tvYes) {
            // Collects selections from the groups' dicValues in list order, so projects in
            // collapsed groups are included; when nothing is selected, an empty list is passed.
            val result = mutableListOf<MedicalProject>()
            binding.rvProject.models
                ?.filterIsInstance<MedicalProjectGroup>()
                ?.forEach {
                    result += it.dicValues.filter { it.selected }
                }

            dismissWith {
                // The callback runs only after the dismiss animation completes.
                callback(result)
            }
        }
    }
}
