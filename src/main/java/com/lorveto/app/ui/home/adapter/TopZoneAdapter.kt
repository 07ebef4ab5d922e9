/*
 * Renders the home top category zone as a five-column grid of icon-and-name cells. Callers fill
 * the public sortList; getItemCount and onBind both read it, so the list must be changed before
 * the adapter is refreshed. Tapping a cell opens the sort result route with that cell's id.
 */
package com.lorveto.app.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemHomeTopZoneBinding
import com.lorveto.app.http.res.HomeSort
import com.lorveto.baselib.base.BaseDelegateAdapter

class TopZoneAdapter : BaseDelegateAdapter<ItemHomeTopZoneBinding>() {
    /**
     * Backing data owned by callers. Nothing here notifies the adapter when it changes.
     */
    val sortList = arrayListOf<HomeSort>()

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemHomeTopZoneBinding {
        return ItemHomeTopZoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(binding: ItemHomeTopZoneBinding, position: Int) {
        val sort = sortList[position]
        binding.ivIcon.setImageURI(sort.sort_img_url)
        binding.tvName.text = sort.sort_name

        // Debounced so a quick double tap opens the result page once. The closure captures this
        // position's sort, so the id sent is the one shown.
        ClickUtils.applySingleDebouncing(binding.llRoot) {
            TheRouter.build("zyy/home_sort_result")
                .withString("sortId", sort.id)
                .navigation(it.context)
        }
    }

    /**
     * Grid with 5 columns. For example, 7 sorts give two rows of 5 and 2.
     */
    override fun onCreateLayoutHelper(): LayoutHelper = GridLayoutHelper(5).apply {
        // With auto-expand off, a short last row keeps the normal column widths instead of
        // stretching to fill the row.
        setAutoExpand(false)
        // One 20dp gap between neighbouring cells, plus 20dp side and 30dp top and bottom padding
        // on a white background.
        setGap(SizeUtils.dp2px(20f))
        setPadding(
            SizeUtils.dp2px(20f),
            SizeUtils.dp2px(30f),
            SizeUtils.dp2px(20f),
            SizeUtils.dp2px(30f)
        )
        setBgColor(ColorUtils.getColor(R.color.white))
    }

    /**
     * Drives the grid size. An empty list gives an empty zone, but the grid's padding and
     * background may still be drawn.
     */
    override fun getItemCount() = sortList.size
}
