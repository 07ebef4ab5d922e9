/*
 * Shows store product types as one row holding a horizontal nested list of type chips. The nested
 * list is set up once, when the view is inflated. Each bind then hands it the productTypes list.
 * Tapping a chip makes it the only selected one, redraws the chips and passes the tapped type to
 * callback. Selection is kept in each model's isSelect, so it survives rebinds of the same list.
 */
package com.lorveto.app.ui.store.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemStorePageProductTypeBinding
import com.lorveto.app.databinding.ItemStorePageStoreProductTypeBinding
import com.lorveto.app.http.res.StoreProductType
import com.lorveto.app.ui.common.ShapeTextViewSelectHelper
import com.lorveto.baselib.base.BaseDelegateAdapter
import java.util.ArrayList

class ProductTypeAdapter(
    val productTypes: ArrayList<StoreProductType> = arrayListOf(),
    var callback: ((StoreProductType) -> Unit)? = null
) : BaseDelegateAdapter<ItemStorePageProductTypeBinding>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemStorePageProductTypeBinding =
        ItemStorePageProductTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .apply {
                // Chips scroll sideways with 20dp of space between them.
                rvType.linear(orientation = RecyclerView.HORIZONTAL)
                    .dividerSpace(SizeUtils.dp2px(20f))
                    .setup {
                        addType<StoreProductType>(R.layout.item_store_page_store_product_type)
                        onClick(R.id.tv_type) {
                            // Every model is cleared before the tapped one is set, so exactly one
                            // chip ends up selected; in the other order the tapped chip would be
                            // cleared too.
                            models?.forEach {
                                (it as? StoreProductType)?.isSelect = false
                            }
                            getModel<StoreProductType>().isSelect = true
                            // A full refresh makes the chip that lost its selection redraw in the
                            // unselected style as well.
                            notifyDataSetChanged()
                            // The callback gets the tapped model after its isSelect is already
                            // true.
                            callback?.invoke(getModel<StoreProductType>())
                        }
                        onBind {
                            val binding = getBinding<ItemStorePageStoreProductTypeBinding>()
                            val model = getModel<StoreProductType>()
                            binding.root.text = model.third_sort_name
                            // The chip style follows isSelect, so each rebind restores the look
                            // chosen by the last tap.
                            if (model.isSelect) {
                                ShapeTextViewSelectHelper.onSelected(binding.root)
                            } else {
                                ShapeTextViewSelectHelper.onUnSelected(binding.root)
                            }
                        }
                    }
            }

    override fun onBind(binding: ItemStorePageProductTypeBinding, position: Int) {
        binding.apply {
            // The same list instance is handed over on each bind, so the selection flags set by
            // taps carry over.
            rvType.models = productTypes
        }
    }
}
