/*
 * Shows a product's detail lines as a single block whose inner vertical list mixes three model
 * kinds, each mapped to its own layout: ProductItemTitle group headers, ProductItemCell rows and
 * plain String lines. The block counts as one item only while itemList has entries. The caller
 * fills itemList before binding, because each onBind hands that list to the inner list.
 */
package com.lorveto.app.ui.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemProductDetailItemBinding
import com.lorveto.app.databinding.ItemProductDetailItemCellBinding
import com.lorveto.app.databinding.ItemProductDetailItemGroupBinding
import com.lorveto.app.databinding.ItemProductDetailItemTextBinding
import com.lorveto.app.http.res.ProductItemCell
import com.lorveto.app.http.res.ProductItemTitle
import com.lorveto.baselib.base.BaseDelegateAdapter

class ItemDetailAdapter : BaseDelegateAdapter<ItemProductDetailItemBinding>() {
    /**
     * Entries must be ProductItemTitle, ProductItemCell or String, the only types given a layout
     * below.
     */
    val itemList = ArrayList<Any>()

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemProductDetailItemBinding {
        val binding = ItemProductDetailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The inner list and its type mapping are set up once per inflated block; later binds only
        // swap the models.
        binding.rvItem.linear().setup {
            addType<ProductItemTitle>(R.layout.item_product_detail_item_group)
            addType<ProductItemCell>(R.layout.item_product_detail_item_cell)
            addType<String> (R.layout.item_product_detail_item_text)
            onBind {
                // The inner list's view type is the layout id passed to addType, so comparing
                // against layout ids picks the model kind.
                if (itemViewType == R.layout.item_product_detail_item_group) {
                    val groupBinding = getBinding<ItemProductDetailItemGroupBinding>()

                    val item = getModel<ProductItemTitle>()
                    groupBinding.tvGroupTitle.text = item.title

                    // A zero total hides the price but keeps its space (INVISIBLE). A nonzero
                    // total is truncated, so 12.9f shows ￥12.
                    if (item.price == 0f) {
                        groupBinding.tvGroupTotalPrice.visibility = View.INVISIBLE
                    } else {
                        groupBinding.tvGroupTotalPrice.visibility = View.VISIBLE
                        groupBinding.tvGroupTotalPrice.text = "￥${item.price.toInt()}"
                    }

                } else if (itemViewType == R.layout.item_product_detail_item_cell) {
                    val cellBinding = getBinding<ItemProductDetailItemCellBinding>()

                    val item = getModel<ProductItemCell>()
                    cellBinding.tvCellTitle.text = item.itemName

                    // Null or empty content collapses the line (GONE), so the row shrinks, unlike
                    // the header price.
                    if (item.itemContent.isNullOrEmpty()) {
                        cellBinding.tvCellContent.visibility = View.GONE
                    } else {
                        cellBinding.tvCellContent.visibility = View.VISIBLE
                        cellBinding.tvCellContent.text = item.itemContent
                    }

                    cellBinding.tvCellUnit.text = "${item.number}份"
                    // Truncated like the header price, so 8.5f shows ￥8.
                    cellBinding.tvCellPrice.text = "￥${item.price.toInt()}"
                } else {

                    // String is the only registered type left, so this branch treats the model as
                    // text.
                    val textBinding = getBinding<ItemProductDetailItemTextBinding>()
                    textBinding.tvText.text = getModel()

                }
            }
        }
        return binding
    }

    override fun onBind(binding: ItemProductDetailItemBinding, position: Int) {
        binding.rvItem.setModels(itemList)
    }

    /**
     * Returns 0 or 1, because every entry renders inside one block and an empty list drops the
     * whole section.
     */
    override fun getItemCount(): Int {
        return if (itemList.isNotEmpty()) 1 else 0
    }
}
