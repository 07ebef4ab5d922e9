/*
 * Adds a single footer row under the product list when it holds more than five items. The row
 * shows an expand or collapse label and an arrow turned by the shared productIsExpand flag, and
 * forwards taps to clickAction.
 */
package com.lorveto.app.ui.store.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.lorveto.app.databinding.ItemStorePageProductFooterBinding
import com.lorveto.app.http.res.SimpleProduct
import com.lorveto.baselib.base.BaseDelegateAdapter
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class ProductFooterAdapter(
    val productList: ArrayList<SimpleProduct>,
    var productIsExpand: AtomicBoolean,
    var clickAction: (() -> Unit)? = null
) : BaseDelegateAdapter<ItemStorePageProductFooterBinding>() {

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemStorePageProductFooterBinding =
        ItemStorePageProductFooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).apply {
            // clickAction is read when the tap happens, so it can be set or replaced after the
            // view is inflated.
            ClickUtils.applySingleDebouncing(root) {
                clickAction?.invoke()
            }
        }

    override fun onBind(binding: ItemStorePageProductFooterBinding, position: Int) {
        binding.apply {
            // Expanded shows the collapse label and turns the arrow to 270°. Collapsed shows the
            // full item count in the label, such as 8 for eight products, and turns it to 90°.
            if (productIsExpand.get()) {
                tvExpand.text = "收起"
                ivArrow.rotation = 270f
            } else {
                tvExpand.text = "查看更多${productList.size}个项目"
                ivArrow.rotation = 90f
            }
        }
    }

    override fun getItemCount(): Int {
        val size = productList.size
        // For example, 6 products give one footer row and 5 give none, matching ProductAdapter's
        // five-row cutoff.
        return if (size != 0 && size > 5) 1 else 0
    }
}
