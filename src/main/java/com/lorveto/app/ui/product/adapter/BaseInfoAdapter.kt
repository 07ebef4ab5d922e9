/*
 * Shows a product's key/value attributes as one titled section. The adapter reports at most one
 * item, and that item holds a nested list. The nested list's row layout and binding are set up
 * once in getViewBinding. onBind then sets the title and passes infoList to it, so an empty
 * infoList hides the whole section.
 */
package com.lorveto.app.ui.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemProductDetailBaseInfoBinding
import com.lorveto.app.databinding.ItemProductDetailBaseInfoCellBinding
import com.lorveto.app.http.res.ProductBaseInfo
import com.lorveto.baselib.base.BaseDelegateAdapter

/**
 * The caller fills infoList, and it is read each time the count and the binding are computed.
 */
class BaseInfoAdapter(private val title: String,
                      val infoList :ArrayList<ProductBaseInfo> = arrayListOf() ) : BaseDelegateAdapter<ItemProductDetailBaseInfoBinding>() {
    override fun getItemCount(): Int {
       // One outer row holds every entry, so three entries give a count of 1 and none give 0.
       return if (infoList.isNotEmpty()) 1 else 0
    }

    override fun onBind(binding: ItemProductDetailBaseInfoBinding, position: Int) {
        binding.apply {
            tvTitle.text = title
            // Replaces the nested list's models with the current contents of infoList on every
            // bind.
            rvItem.setModels(infoList)
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemProductDetailBaseInfoBinding {
        return ItemProductDetailBaseInfoBinding.inflate(LayoutInflater.from(parent.context),parent,false).apply {
            // Configured once per inflated binding, so onBind only swaps models. The 15dp gap is
            // converted to pixels for the divider.
            rvItem.linear().dividerSpace(SizeUtils.dp2px(15f)).setup {
                addType<ProductBaseInfo>(R.layout.item_product_detail_base_info_cell)

                onBind {
                    val model = getModel<ProductBaseInfo>()
                    val binding =getBinding<ItemProductDetailBaseInfoCellBinding>()
                    binding.apply {
                        tvItemName.text = model.key
                        tvItemContent.text = model.value
                    }
                }
            }
        }
    }
}
