/*
 * Renders dentalList as cards. Each card shows a logo, rating, service and review counts,
 * organization type, location and distance, plus a horizontal strip of that entry's SimpleProduct
 * items. The inner strip is configured once per inflated row in getViewBinding, and onBind only
 * hands it new models. Tapping a product cell opens product detail with its id and seller id, and
 * tapping the card opens the store page for the entry.
 */
package com.lorveto.app.ui.home.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.itxca.spannablex.spannable
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemHomeDentalBinding
import com.lorveto.app.databinding.ItemHomeDentalProductBinding
import com.lorveto.app.http.res.CommonDental
import com.lorveto.app.http.res.SimpleProduct
import com.lorveto.baselib.base.BaseDelegateAdapter

class DentalAdapter : BaseDelegateAdapter<ItemHomeDentalBinding>() {
    /**
     * Indexed by adapter position in onBind, so its size must match what getItemCount last
     * reported.
     */
    val dentalList = ArrayList<CommonDental>()
    /**
     * Optional pool shared by the inner product lists so their item views can be reused across
     * cards. It must be set before rows are inflated, because it is applied only in
     * getViewBinding.
     */
    var sharePool: RecyclerView.RecycledViewPool? = null

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemHomeDentalBinding {
        val binding = ItemHomeDentalBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        if (sharePool != null) {
            binding.rvDentalProduct.setRecycledViewPool(sharePool)
        }

        // The inner list is set up once per created row view, not per bind. It uses a horizontal
        // linear layout, 15dp spacing between items and a single SimpleProduct item type.
        binding.rvDentalProduct.linear(RecyclerView.HORIZONTAL).dividerSpace(SizeUtils.dp2px(15f)).setup {

            addType<SimpleProduct>(R.layout.item_home_dental_product)

            // getModel is read at tap time, so it returns the product at the tapped position of
            // whatever list the recycled row currently shows.
            onClick(R.id.ll_root) {
                val model = getModel<SimpleProduct>()
                TheRouter.build("zyy/product/product_detail")
                    .withString("productId", model.product_id)
                    .withString("sellerId", model.seller_id)
                    .navigation(parent.context)
            }

            onBind {
                val product = getBinding<ItemHomeDentalProductBinding>()
                val model = getModel<SimpleProduct>()
                // OSS image processing: crop to a 240x160 thumbnail
                product.ivProductCover.setImageURI(model.product_img_url + "?x-oss-process=image/resize,m_fill,w_240,h_160")
                product.tvProductName.text = model.product_name
                // The price has the same shape as the grid cell, with smaller sizes: an 8 ￥ sign,
                // a bold 10 group price, and a grey struck-through 8 market price.
                product.tvPrice.text = spannable {
                    "￥".span {
                        absoluteSize(8, true)
                    }
                    model.group_buying_price.toString().span {
                        absoluteSize(10, true)
                        style(Typeface.BOLD)
                    }
                    text(" ")
                    ("￥" + model.market_price).span {
                        color(ColorUtils.getColor(R.color.c999999))
                        absoluteSize(8, true)
                        strikethrough()
                    }
                }

                val discount = model.discount
                // Discount is a fraction of the full price. A null value, 1.0 or more, or anything
                // below 0.01 hides the badge. For example, 0.85 shows 8.5 followed by the suffix.
                if (discount == null || discount >= 1.0f || discount < 0.01f) {
                    product.tvDiscount.visibility = View.GONE
                } else {
                    product.tvDiscount.visibility = View.VISIBLE
                    // Multiplying by ten and formatting to one decimal turns the fraction into the
                    // tenths-based figure.
                    product.tvDiscount.text = "${NumberUtils.format(discount * 10, 1)}折"
                }
            }
        }
        return binding
    }

    /**
     * Runs on every bind, including for recycled rows. Every field is reassigned, so no value from
     * a previous card is left behind.
     */
    override fun onBind(binding: ItemHomeDentalBinding, position: Int) {
        val dental = dentalList[position]
        binding.ivDentalCover.setImageURI(dental.logo_url + "?x-oss-process=image/resize,m_fill,w_200,h_200")
        binding.tvDentalName.text = dental.seller_name
        binding.ratingBar.rating = dental.star_level
        binding.tvRatingScore.text = "${dental.star_level}分"
        binding.tvServiceCount.text = "服务人次${dental.service_times}"
        binding.tvRatingCount.text = "评价${dental.evaluate_times}"
        binding.tvOrganizationType.text = dental.org_type
        binding.tvLocation.text = dental.area_name + " " + dental.city_name
        binding.tvDistance.text = dental.distance
        // Assigning models swaps the inner strip's data for this card's products. The adapter
        // configured in getViewBinding stays in place.
        binding.rvDentalProduct.models = dental.products
        // The whole-card tap is debounced against repeats and opens the store page, passing the
        // entry's id as sellerId.
        ClickUtils.applySingleDebouncing(binding.clRoot) {
            TheRouter.build("zyy/store/store_page").withString("sellerId", dental.id)
                .navigation(binding.clRoot.context)
        }
    }

    /**
     * The row count follows dentalList, so an empty list shows no cards.
     */
    override fun getItemCount(): Int {
        return dentalList.size
    }
}
