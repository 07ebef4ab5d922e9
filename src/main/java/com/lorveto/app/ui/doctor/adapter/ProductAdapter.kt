/*
 * Lays out productList as a two-column grid section. Each cell shows the cover image, name, a
 * styled price pair and the seller name, and a tap opens the product detail route. The owner fills
 * productList. getItemCount reads its size and onBind indexes it by position, so the list must not
 * change without the adapter being refreshed.
 */
package com.lorveto.app.ui.doctor.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.Utils
import com.itxca.spannablex.spannable
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemDoctorInfoProductBinding
import com.lorveto.app.http.res.SimpleProduct
import com.lorveto.baselib.base.BaseDelegateAdapter

class ProductAdapter : BaseDelegateAdapter<ItemDoctorInfoProductBinding>() {

    /**
     * Owned and filled from outside. Each index here is the adapter position passed to onBind.
     */
    val productList = ArrayList<SimpleProduct>()

    override fun onCreateLayoutHelper(): LayoutHelper {
        // The 10dp dimension is looked up by resource name at runtime. The same pixel value is
        // used for the gap between cells and for the padding on all four sides.
        val id = ResourceUtils.getDimenIdByName("dp_10")
        val padding = Utils.getApp().resources.getDimensionPixelSize(id)
        return GridLayoutHelper(2).apply {
            // With auto-expand off, an odd last product keeps a single column's width instead of
            // stretching across both columns.
            setAutoExpand(false)
            setGap(padding)
            setPadding(padding, padding, padding, padding)
        }
    }

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemDoctorInfoProductBinding {
        return ItemDoctorInfoProductBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun onBind(binding: ItemDoctorInfoProductBinding, position: Int) {
        val product = productList[position]
        binding.ivProductCover.setImageURI(product.product_img_url)
        binding.tvProductName.text = product.product_name
        // The price reads as a small ￥ sign, the group-buying price in bold at 14, a space, then
        // the market price in grey at 10 and struck through. The true flag makes the sizes
        // dp-based.
        binding.tvPrice.text = spannable {
            "￥".span {
                absoluteSize(10, true)
            }
            product.group_buying_price.toString().span {
                absoluteSize(14, true)
                style(Typeface.BOLD)
            }
            text(" ")
            ("￥" + product.market_price).span {
                color(ColorUtils.getColor(R.color.c999999))
                absoluteSize(10, true)
                strikethrough()
            }
        }
        binding.tvDentalName.text = product.seller_name
        // Debouncing drops rapid repeat taps, so one tap opens the detail page once. The product
        // captured here is the one bound at this position, and it passes its id and seller id as
        // route extras.
        ClickUtils.applySingleDebouncing(binding.llRoot) {
            TheRouter.build("zyy/product/product_detail")
                .withString("productId", product.product_id)
                .withString("sellerId", product.seller_id)
                .navigation(it.context)
        }
    }

    /**
     * The count follows productList directly, so an empty list yields an empty section.
     */
    override fun getItemCount(): Int {
        return productList.size
    }
}
