/*
 * Shows a dropdown popup with six search sort options and reports the one the user picks. onCreate
 * runs three steps in order: it shows or hides the distance row based on enter, highlights the row
 * for the current sortType, then attaches one shared click handler to all six rows. A tap maps the
 * row to a code and label, dismisses the popup, and only then invokes callback with that pair.
 */
package com.lorveto.app.ui.search

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lorveto.app.R
import com.lorveto.app.databinding.PopupSearchSortBinding

/**
 * <pre>
 * desc   : 排序弹窗
 * </pre>
 */
class SortPopup(context: Context, private val enter: Int, private val sortType: Int, private val callback: (Pair<Int, String>) -> Unit) :
    PartShadowPopupView(context) {

    /** ViewBinding */
    private val binding: PopupSearchSortBinding by lazy { PopupSearchSortBinding.bind(popupImplView) }

    /**
     * The lazy binding wraps popupImplView, which is inflated from this layout, so binding must
     * not be touched before the popup has inflated it, as it is by onCreate.
     */
    override fun getImplLayoutId() = R.layout.popup_search_sort

    override fun onCreate() {
        // The distance row appears only when enter is 1; with any other value it is GONE and 3132
        // cannot be picked.
        if (enter == 1) {
            binding.clSort3132.visibility = View.VISIBLE
        } else {
            binding.clSort3132.visibility = View.GONE
        }

        // Any sortType other than 3130–3134 falls to else and highlights the last row, so 0 marks
        // 3135 as selected.
        when (sortType) {
            3130 -> {
                binding.tvSort3130.setTextColor(ColorUtils.getColor(R.color.cec7a8a))
                binding.ivSort3130.visibility = View.VISIBLE
            }
            3131 -> {
                binding.tvSort3131.setTextColor(ColorUtils.getColor(R.color.cec7a8a))
                binding.ivSort3131.visibility = View.VISIBLE
            }
            3132 -> {
                binding.tvSort3132.setTextColor(ColorUtils.getColor(R.color.cec7a8a))
                binding.ivSort3132.visibility = View.VISIBLE
            }
            3133 -> {
                binding.tvSort3133.setTextColor(ColorUtils.getColor(R.color.cec7a8a))
                binding.ivSort3133.visibility = View.VISIBLE
            }
            3134 -> {
                binding.tvSort3134.setTextColor(ColorUtils.getColor(R.color.cec7a8a))
                binding.ivSort3134.visibility = View.VISIBLE
            }
            else -> {
                binding.tvSort3135.setTextColor(ColorUtils.getColor(R.color.cec7a8a))
                binding.ivSort3135.visibility = View.VISIBLE
            }
        }

        // The six rows share a single debouncing guard, so quick repeated taps on one or several
        // rows are collapsed rather than each firing callback.
        ClickUtils.applySingleDebouncing(
            arrayOf<View>(
                binding.clSort3130,
                binding.clSort3131,
                binding.clSort3132,
                binding.clSort3133,
                binding.clSort3134,
                binding.clSort3135
            )
        ) {
            // Ids that match no branch, including a null view, resolve to 3135 with its label.
            val sort = when (it?.id) {
                R.id.cl_sort_3130 -> 3130 to "智能排序"
                R.id.cl_sort_3131 -> 3131 to "好评优先"
                R.id.cl_sort_3132 -> 3132 to "距离优先"
                R.id.cl_sort_3133 -> 3133 to "销量优先"
                R.id.cl_sort_3134 -> 3134 to "高价优先"
                else -> 3135 to "低价优先"
            }
            // callback runs after the dismiss completes, so the caller's reaction happens once the
            // popup is gone.
            dismissWith {
                callback.invoke(sort)
            }
        }
    }
}
