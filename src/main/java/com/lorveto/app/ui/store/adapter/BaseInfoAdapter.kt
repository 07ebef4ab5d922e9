/*
 * Renders one store header card from a nullable Store: logo, name, star rating, service and review
 * counts, optional regular and special business hours, address and distance. The row count is 0
 * while store is null and 1 once it is set. Click listeners are attached once, when the view is
 * inflated, and debounced taps on the message, phone, address and medical-certificate views are
 * forwarded to viewClick. onBind then fills the fields from whatever store holds at bind time.
 */
package com.lorveto.app.ui.store.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.lorveto.app.databinding.ItemStorePageBaseInfoBinding
import com.lorveto.app.http.res.Store
import com.lorveto.baselib.base.BaseDelegateAdapter

class BaseInfoAdapter(
    var store: Store? = null,
    var viewClick: ((View) -> Unit)? = null
) : BaseDelegateAdapter<ItemStorePageBaseInfoBinding>() {

    /**
     * The section holds at most one row, so a store with no data contributes nothing to the list.
     */
    override fun getItemCount(): Int {
        return if (store == null) {
            0
        } else {
            1
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemStorePageBaseInfoBinding {
        return ItemStorePageBaseInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).also { binding ->
            ClickUtils.applySingleDebouncing(
                arrayOf(
                    binding.ivMessage,
                    binding.ivPhone,
                    binding.tvStoreAddress,
                    binding.llMedicalCert
                )
            ) {
                viewClick?.invoke(it)
            }
        }
    }

    override fun onBind(
        binding: ItemStorePageBaseInfoBinding,
        position: Int
    ) {
        // With a null store the binding is left as it was. In practice getItemCount returns 0 in
        // that case, so there is no row to bind.
        store?.let {store ->
            binding.apply {
                ivStoreIcon.setImageURI(store.logo_url)
                tvStoreName.text = store.seller_name
                ratingBar.rating = store.star_level
                tvRatingScore.text = "${store.star_level}分"
                tvServiceCount.text = "服务人次${store.service_times}"
                tvRatingCount.text = "评价${store.evaluate_times}"
                // Null and empty strings both hide the line. Visibility is set on both branches
                // because a recycled view may still carry the state from an earlier bind.
                store.business_hours_str.let {
                    if (!it.isNullOrEmpty()) {
                        tvBusinessTime1.visibility = View.VISIBLE
                        tvBusinessTime1.text = "平时营业：${store.business_hours_str}"
                    } else {
                        tvBusinessTime1.visibility = View.GONE
                    }
                }
                // Follows the same show-or-hide rule as the regular hours, applied independently,
                // so either line can appear without the other.
                store.special_business_hours_str.let {
                    if (!it.isNullOrEmpty()) {
                        tvBusinessTime2.visibility = View.VISIBLE
                        tvBusinessTime2.text =
                            "特殊营业：${store.special_business_hours_str}"
                    } else {
                        tvBusinessTime2.visibility = View.GONE
                    }
                }
                tvStoreAddress.text =store.address_detail
                tvDistance.text = store.distance
            }
        }
    }
}
