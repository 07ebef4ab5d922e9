/*
 * Lays out home products in a two-column grid and binds each cell from productList, whose size is
 * the item count. Each cell shows a resized cover, the name, the seller name and a two-price line.
 * A tap opens the product detail route with the product and seller ids.
 */
package com.lorveto.app.ui.home.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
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
import com.lorveto.app.databinding.ItemHomeProductBinding
import com.lorveto.app.http.res.SimpleProduct
import com.lorveto.baselib.base.BaseDelegateAdapter

/**
 * 商品类型的
 */
class ProductAdapter : BaseDelegateAdapter<ItemHomeProductBinding>() {

    val productList = arrayListOf<SimpleProduct>()

    override fun getItemCount(): Int = productList.size

    override fun onCreateLayoutHelper(): LayoutHelper {
        // The spacing comes from the dimension resource named dp_10, resolved by name at runtime
        // and converted to pixels.
        val gapSize = ResourceUtils.getDimenIdByName("dp_10").let {
            Utils.getApp().resources.getDimensionPixelSize(it)
        }
        return GridLayoutHelper(2).apply {
            // With auto-expand off, a lone last item in an odd-sized list keeps one column's width
            // instead of stretching across the row; the same gap serves between cells and as outer
            // padding.
            setAutoExpand(false)
            setGap(gapSize)
            setPadding(gapSize, gapSize, gapSize, gapSize)
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemHomeProductBinding {
        val viewBinding = ItemHomeProductBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return viewBinding
    }

    override fun onBind(binding: ItemHomeProductBinding, position: Int) {
        val product = productList[position]
        binding.ivProductCover.setImageURI(product.product_img_url + "?x-oss-process=image/resize,m_fill,w_360,h_240")
        binding.tvProductName.text = product.product_name
        // Same pattern as the doctor strip's price line at larger sizes: a 10 dp currency sign, a
        // 14 dp bold group price, then the grey struck-through market price.
        binding.tvPrice.text = spannable {
            span("￥") {
                absoluteSize(10, true)
            }
            span(product.group_buying_price.toString()) {
                absoluteSize(14, true)
                style(Typeface.BOLD)
            }
            text(" ")
            span("￥${product.market_price}") {
                color(ColorUtils.getColor(R.color.c999999))
                absoluteSize(10, true)
                strikethrough()
            }
        }
        binding.tvDentalName.text = product.seller_name
        // Reattached on every bind so the tap captures the product now shown at this position.
        ClickUtils.applySingleDebouncing(binding.llRoot, View.OnClickListener {
            TheRouter.build("zyy/product/product_detail")
                .withString("productId", product.product_id)
                .withString("sellerId", product.seller_id)
                .navigation(it.context)
        })
    }
}
