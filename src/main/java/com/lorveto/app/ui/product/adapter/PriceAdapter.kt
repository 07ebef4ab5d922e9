/*
 * Builds the single price-and-info row of a product detail screen from one CommonProduct. The host
 * sets product and onClickListener. getViewBinding attaches the listener to the rule, service and
 * location sections when the row is inflated. onBind then fills the price, discount badge, name
 * and optional sections from product. getItemCount reports one row only while product is non-null,
 * so a null product shows nothing.
 */
package com.lorveto.app.ui.product.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.ResourceUtils
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.CenterImageSpan
import com.itxca.spannablex.spannable
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemProductDetailPriceBinding
import com.lorveto.app.http.res.CommonProduct
import com.lorveto.baselib.base.BaseDelegateAdapter

class PriceAdapter : BaseDelegateAdapter<ItemProductDetailPriceBinding>() {

    var product: CommonProduct? = null

    /**
     * This is read only once, when getViewBinding inflates the row, so it must be assigned before
     * the row is created; reassigning it later does not reach views already inflated.
     */
    var onClickListener: View.OnClickListener? = null

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemProductDetailPriceBinding {
        return ItemProductDetailPriceBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .also {
                // Debouncing suppresses rapid repeat taps on these three sections so the listener
                // does not fire several times.
                ClickUtils.applySingleDebouncing(
                    arrayOf(
                        it.clRule,
                        it.clService,
                        it.clLocation
                    ),
                    onClickListener
                )
            }
    }

    override fun onBind(binding: ItemProductDetailPriceBinding, position: Int) {
        product?.let {
            with(binding) {

                // Builds one text from four parts: a 14dp currency sign, the 24dp bold group
                // price, two spaces, then the grey struck-through market price at 14dp.
                tvPrice.text = spannable {
                    span("￥") {
                        absoluteSize(14, true)
                    }
                    span(it.group_buying_price.toString()) {
                        absoluteSize(24, true)
                        style(Typeface.BOLD)
                    }
                    text("  ")
                    span("￥" + it.market_price) {
                        color(ColorUtils.getColor(R.color.c999999))
                        absoluteSize(14, true)
                        strikethrough()
                    }
                }

                // The badge shows only for discounts from 0.01 up to but not including 1, and a
                // null discount counts as 1 and hides it. For example, 0.85 is multiplied by 10
                // and formatted to one decimal, giving 8.5 followed by 折.
                if ((it.discount ?: 1f).let { discount -> !(discount >= 1f) && !(discount < 0.01f) }) {
                    tvDiscount.visibility = View.VISIBLE
                    tvDiscount.text = NumberUtils.format((it.discount!! * 10), 1) + "折"
                } else {
                    tvDiscount.visibility = View.GONE
                }

                tvProductName.text = it.product_name

                // Each optional section below is set either visible or gone on every bind, so a
                // reused row never keeps a section from a previous product.
                if (!it.note.isNullOrEmpty()) {
                    clRule.visibility = View.VISIBLE
                    tvRuleDesc.text = it.note
                } else {
                    clRule.visibility = View.GONE
                }

                if (!it.applicable_store_desc.isNullOrEmpty()) {
                    clLocation.visibility = View.VISIBLE
                    tvStoreCount.text = it.applicable_store_desc
                } else {
                    clLocation.visibility = View.GONE
                }

                // Bracketed markers are replaced by icons
                tvServiceDesc.text = "[安全] 平台保障   [对钩] 随时退   [对钩] 过期退"
                    .replaceSpan("[安全]") {
                        // The first replacement returns a spannable, and the second replacement is
                        // chained onto that result, so both icon kinds end up in the final text.
                        CenterImageSpan(ResourceUtils.getDrawable(R.drawable.icon_product_price_safe))
                    }
                    .replaceSpan("[对钩]") {
                        CenterImageSpan(ResourceUtils.getDrawable(R.drawable.icon_product_price_right))
                    }


                if (!it.single_purchase_limit.isNullOrEmpty()) {
                    clLimit.visibility = View.VISIBLE
                    tvLimitDesc.text = it.single_purchase_limit
                } else {
                    clLimit.visibility = View.GONE
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return if (product == null) 0 else 1
    }
}
