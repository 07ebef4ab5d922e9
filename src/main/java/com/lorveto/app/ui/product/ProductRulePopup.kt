/*
 * Shows a bottom popup whose vertical list mixes ProductRuleTitle and ProductRuleCell models, each
 * drawn with its own row layout. onCreate sets up the adapter, then hands it the constructor's
 * list as its models.
 */
package com.lorveto.app.ui.product

import android.content.Context
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BottomPopupView
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemProductRulePopupCellBinding
import com.lorveto.app.databinding.ItemProductRulePopupTitleBinding
import com.lorveto.app.databinding.PopupProductRuleBinding
import com.lorveto.app.model.ProductRuleCell
import com.lorveto.app.model.ProductRuleTitle

class ProductRulePopup(
    context: Context,
    private val dataList: List<Any>
) : BottomPopupView(context) {
    /**
     * This is lazy because popupImplView exists only after the popup inflates the getImplLayoutId
     * layout, so the first access has to come from onCreate or later.
     */
    private val binding by lazy {
        PopupProductRuleBinding.bind(popupImplView)
    }

    override fun getImplLayoutId() = R.layout.popup_product_rule

    override fun onCreate() {
        binding.rvContent.apply {
            linear().setup {
                addType<ProductRuleTitle>(R.layout.item_product_rule_popup_title)
                addType<ProductRuleCell>(R.layout.item_product_rule_popup_cell)
                onBind {
                    // itemViewType is the layout id that addType registered, so comparing it with
                    // the title layout picks the binding and model type; every other row falls to
                    // the cell branch.
                    if (itemViewType == R.layout.item_product_rule_popup_title) {
                        val binding = getBinding<ItemProductRulePopupTitleBinding>()
                        val model = getModel<ProductRuleTitle>()
                        binding.tvTitle.text = model.title
                    } else {
                        val binding = getBinding<ItemProductRulePopupCellBinding>()
                        val model = getModel<ProductRuleCell>()
                        binding.tvContent.text = model.cellContent
                    }
                }
            }.models = dataList
        }
    }
}
