/*
 * Shows the product, seller and doctor linked to a diary as one row. The row is hidden when there
 * is no detail or when diary_type is 2951. Binding fills the cover, names and rating, and shows
 * each tag only when its data is present. Tapping a tag opens the matching route through
 * TheRouter, with ids taken from diaryDetail at tap time.
 */
package com.lorveto.app.ui.diary.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemDiaryDetailProductBinding
import com.lorveto.app.http.res.DiaryDetail
import com.lorveto.baselib.base.BaseDelegateAdapter

class ProductAdapter : BaseDelegateAdapter<ItemDiaryDetailProductBinding>() {

    var diaryDetail: DiaryDetail? = null

    override fun getItemCount(): Int {
        // Returns zero or one, so this section adds at most one row.
        return if (diaryDetail == null || diaryDetail?.diary_type == 2951) 0 else 1
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemDiaryDetailProductBinding {
        val binding = ItemDiaryDetailProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val view = arrayOf<View?>(binding.tvProduct, binding.tvSeller, binding.tvDoctor)
        // One debounced listener serves all three tags and branches on the view id. It reads
        // diaryDetail when tapped, so any missing field is passed on as a null extra.
        ClickUtils.applySingleDebouncing(view) {
            when (it.id) {
                R.id.tv_product -> {
                    TheRouter.build("zyy/product/product_detail")
                        .withString("productId", diaryDetail?.product_id)
                        .withString("sellerId", diaryDetail?.seller_id)
                        .navigation(parent.context)
                }

                R.id.tv_seller -> {
                    TheRouter.build("zyy/store/store_page")
                        .withString("sellerId", diaryDetail?.seller_id)
                        .navigation(parent.context)
                }

                R.id.tv_doctor -> {
                    TheRouter.build("zyy/doctor_info")
                        .withString("doctorId", diaryDetail?.doctor_id)
                        .withString("doctorCustId", diaryDetail?.cust_doctor_id)
                        .withString("sellerId", diaryDetail?.cust_doctor_seller_id)
                        .navigation(parent.context)
                }
            }
        }
        return binding
    }


    override fun onBind(binding: ItemDiaryDetailProductBinding, position: Int) {
        diaryDetail?.let {
            // Appends a 240 by 160 filled resize query to the cover URL.
            binding.ivProductCover.setImageURI("${it.product_main_img}?x-oss-process=image/resize,m_fill,w_240,h_160")
            binding.tvProductName.text = it.product_name
            binding.tvStoreName.text = it.seller_name
            // The rating bar is written only when a score exists.
            it.product_score?.let { score -> binding.ratingBar.rating = score }

            // The product tag needs only a name, while the seller and doctor tags below need both
            // a name and an id. For example, a seller with a name but a null seller_id stays
            // hidden.
            if (!it.product_name.isNullOrEmpty()) {
                binding.tvProduct.visibility = View.VISIBLE
                binding.tvProduct.text = "@项目内容 ${it.product_name}"
            } else {
                binding.tvProduct.visibility = View.GONE
            }
            val sellerName = it.seller_name
            val sellerId = it.seller_id
            if (sellerName.isNullOrEmpty() || sellerId.isNullOrEmpty()) {
                binding.tvSeller.visibility = View.GONE
            } else {
                binding.tvSeller.visibility = View.VISIBLE
                binding.tvSeller.text = "@诊所 ${it.seller_name}"
            }
            val doctorName = it.doctor_name
            val doctorId = it.doctor_id
            if (doctorName.isNullOrEmpty() || doctorId.isNullOrEmpty()) {
                binding.tvDoctor.visibility = View.GONE
            } else {
                binding.tvDoctor.visibility = View.VISIBLE
                binding.tvDoctor.text = "@医生 ${it.doctor_name}"
            }
        }
    }
}
