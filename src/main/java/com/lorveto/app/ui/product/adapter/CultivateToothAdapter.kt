/*
 * Shows a list of CultivateToothBaseInfo entries inside one delegate row that holds a nested
 * linear RecyclerView. The nested list's cell layout and bind logic are set up once, when the
 * outer row's binding is inflated. Each outer onBind then pushes the whole dataList into that list
 * with setModels. Callers fill dataList before the outer adapter is notified, because getItemCount
 * reads it.
 */
package com.lorveto.app.ui.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemProductDetailCultivaToothBinding
import com.lorveto.app.databinding.ItemProductDetailCultivateToothCellBinding
import com.lorveto.app.http.res.CultivateToothBaseInfo
import com.lorveto.baselib.base.BaseDelegateAdapter

class CultivateToothAdapter :
    BaseDelegateAdapter<ItemProductDetailCultivaToothBinding>() {
    /**
     * Read by getItemCount and onBind and changed by callers; edits only show once the outer row
     * is bound again.
     */
    val dataList = arrayListOf<CultivateToothBaseInfo>()

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemProductDetailCultivaToothBinding {
        val binding = ItemProductDetailCultivaToothBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // This setup runs once per inflated row, so the cell type and bind logic are registered
        // before any models arrive.
        binding.rvItem.linear().setup {
            addType<CultivateToothBaseInfo>(R.layout.item_product_detail_cultivate_tooth_cell)
            onBind {
                val model = getModel<CultivateToothBaseInfo>()
                val cellBinding = getBinding<ItemProductDetailCultivateToothCellBinding>()
                // Each of the three handled type codes picks an icon and a title; any other code
                // sets neither, so those views keep whatever they last held.
                when (model.type) {
                    2620 -> {
                        cellBinding.ivCellIcon.setImageResource(R.drawable.icon_cultivate_tooth_1)
                        cellBinding.tvCellTitle.text = "牙冠"
                    }

                    2621 -> {
                        cellBinding.ivCellIcon.setImageResource(R.drawable.icon_cultivate_tooth_2)
                        cellBinding.tvCellTitle.text = "基台"
                    }

                    2622 -> {
                        cellBinding.ivCellIcon.setImageResource(R.drawable.icon_cultivate_tooth_3)
                        cellBinding.tvCellTitle.text = "种植体"
                    }
                }

                // For example, num 2 shows as "2份".
                cellBinding.tvCellUnit.text = "${model.num}份"
                cellBinding.tvCellPrice.text = "￥${model.price}"


                // An empty itemContent hides the text view instead of leaving a blank line; the
                // other branch resets VISIBLE because cells are reused.
                if (model.itemContent.isEmpty()){
                    cellBinding.tvCellContent.visibility = View.GONE
                }else{
                    cellBinding.tvCellContent.visibility = View.VISIBLE
                    cellBinding.tvCellContent.text = model.itemContent
                }

            }
        }
        return binding
    }

    override fun onBind(binding: ItemProductDetailCultivaToothBinding, position: Int) {
        binding.rvItem.setModels(dataList)
    }

    // A single row holding the nested list, hidden when there is no data
    override fun getItemCount(): Int {
        return if (dataList.isNotEmpty()) 1 else 0
    }
}
