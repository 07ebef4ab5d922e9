/*
 * Shows one store summary row from a Store: its logo, name, star rating with score text and
 * business hours. Taps on the seller, message and title views are debounced and forwarded to
 * clickCallBack. getItemCount reports one row only while store is non-null.
 */
package com.lorveto.app.ui.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ClickUtils
import com.lorveto.app.databinding.ItemProductDetailStoreBinding
import com.lorveto.app.http.res.Store
import com.lorveto.baselib.base.BaseDelegateAdapter

class StoreAdapter : BaseDelegateAdapter<ItemProductDetailStoreBinding>() {

    var store: Store? = null

    /**
     * This is looked up inside the click lambda at tap time, so unlike a listener passed in
     * directly, it can be assigned or changed after the row is inflated.
     */
    var clickCallBack: ((View) -> Unit)? = null

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemProductDetailStoreBinding {
        return ItemProductDetailStoreBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .also {
                ClickUtils.applySingleDebouncing(
                    arrayOf(
                        it.clSeller,
                        it.ivMessage,
                        it.ivMessage,
                        it.clTitle
                    )
                ) { view -> clickCallBack?.invoke(view) }
            }
    }

    override fun onBind(binding: ItemProductDetailStoreBinding, position: Int) {
        store?.let {
            with(binding) {
                ivStoreIcon.setImageURI(it.logo_url)
                tvStoreName.text = it.seller_name
                ratingBar.rating = it.star_level
                // The same star_level drives both the rating bar and the score text, so a value of
                // 4.5 displays as 4.5分.
                tvRatingScore.text = it.star_level.toString() + "分"
                tvStoreAddress.text = it.business_hours_str
            }
        }
    }

    override fun getItemCount(): Int {
        return if (store == null) 0 else 1
    }
}
