/*
 * Shows store products as rows in a delegate adapter, each with cover, name and a price line, and
 * opens a product detail route on tap. How many rows it reports depends on the list size and the
 * shared productIsExpand flag. ProductFooterAdapter takes the same list and flag and adds its row
 * only above five items, exactly when this adapter can cut the list short.
 */
package com.lorveto.app.ui.store.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.itxca.spannablex.spannable
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemStorePageProductBinding
import com.lorveto.app.http.res.SimpleProduct
import com.lorveto.baselib.base.BaseDelegateAdapter
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class ProductAdapter(
    val productList: ArrayList<SimpleProduct> = arrayListOf(),
    var productIsExpand: AtomicBoolean
) : BaseDelegateAdapter<ItemStorePageProductBinding>() {

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemStorePageProductBinding =
        ItemStorePageProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBind(binding: ItemStorePageProductBinding, position: Int) {
        // The position is always below getItemCount, and that count never exceeds the list size,
        // so this index stays in range.
        val data = productList[position]
        binding.ivProductCover.setImageURI(data.product_img_url)
        binding.tvProductName.text = data.product_name
        // The price line is the currency sign at 10dp and the group-buying price at 12dp bold in
        // one colour, then a 10dp gap, then the struck-through market price at 10dp in grey.
        binding.tvPrice.text = spannable {
            "￥".span {
                absoluteSize(10, true)
                color(ColorUtils.getColor(R.color.cff7f67))
            }
            "${data.group_buying_price}".span {
                absoluteSize(12, true)
                color(ColorUtils.getColor(R.color.cff7f67))
                style(Typeface.BOLD)
            }
            margin(SizeUtils.dp2px(10f))
            "￥${data.market_price}".span {
                color(ColorUtils.getColor(R.color.c999999))
                absoluteSize(10, true)
                strikethrough()
            }
        }
        // Debouncing stops a burst of quick taps on one row from opening several detail screens.
        ClickUtils.applySingleDebouncing(binding.clRoot) {
            // Both ids are taken from the item captured at bind time and passed as string extras
            // to the route.
            TheRouter.build("zyy/product/product_detail")
                .withString("productId", data.product_id)
                .withString("sellerId", data.seller_id)
                .navigation(it.context)
        }
    }

    // While collapsed, at most five products are shown
    override fun getItemCount(): Int {
        // The flag is read on every count query, so flipping it changes the row count only once
        // the list is laid out again.
        val size = productList.size
        // For example, 8 products give 5 rows while collapsed and 8 once expanded, and 3 products
        // give 3 rows either way.
        return when {
            size == 0 -> 0
            size <= 5 -> size
            productIsExpand.get() -> size
            else -> 5
        }
    }
}
