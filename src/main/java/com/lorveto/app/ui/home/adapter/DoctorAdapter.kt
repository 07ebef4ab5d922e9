/*
 * Shows one card per doctor in the home list, each with a horizontal strip of that doctor's
 * products. getViewBinding inflates a card and sets up its inner list once, with product click and
 * bind handlers. onBind fills the doctor fields and passes the doctor's products to that inner
 * list, so the setup must come before setModels. Tapping a product or a card opens a detail route
 * that carries the ids it needs.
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
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.spannable
import com.itxca.spannablex.utils.dp
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemHomeDentalProductBinding
import com.lorveto.app.databinding.ItemHomeDoctorBinding
import com.lorveto.app.http.res.HomeDoctor
import com.lorveto.app.http.res.SimpleProduct
import com.lorveto.baselib.base.BaseDelegateAdapter

/**
 * doctorList is read on every count and bind, so callers fill or replace its contents; it starts
 * empty, which gives zero rows.
 */
class DoctorAdapter(val doctorList: ArrayList<HomeDoctor> = arrayListOf()) :
    BaseDelegateAdapter<ItemHomeDoctorBinding>() {


    override fun getItemCount(): Int = doctorList.size

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemHomeDoctorBinding {
        val viewBinding = ItemHomeDoctorBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        // The inner list is configured once per inflated card, horizontal with 15 dp between
        // items; rebinding the card only swaps its models.
        viewBinding.rvDoctorProduct.linear(RecyclerView.HORIZONTAL).dividerSpace(15.dp)

            .setup {
                addType<SimpleProduct>(R.layout.item_home_dental_product)
                // The model is read at tap time, so the tap opens whichever product the row
                // currently shows, even after recycling.
                onClick(R.id.ll_root) {
                    val model = getModel<SimpleProduct>()
                    TheRouter.build("zyy/product/product_detail")
                        .withString("productId", model.product_id)
                        .withString("sellerId", model.seller_id)
                        .navigation(parent.context)
                }
                onBind {
                    val model = getModel<SimpleProduct>()
                    val binding = getBinding<ItemHomeDentalProductBinding>()
                    // The appended query asks the image host to fill-crop the cover to 240 by 160.
                    binding.ivProductCover.setImageURI(model.product_img_url + "?x-oss-process=image/resize,m_fill,w_240,h_160")
                    binding.tvProductName.text = model.product_name
                    // Builds the price line: a small currency sign, the bold group-buying price, a
                    // space, then the grey struck-through market price, with sizes in dp.
                    spannable {
                        span("￥") {
                            absoluteSize(8, true)
                        }
                        span(model.group_buying_price.toString()) {
                            absoluteSize(10, true)
                            style(Typeface.BOLD)
                        }
                        text(" ")
                        span("￥${model.market_price}") {
                            color(ColorUtils.getColor(R.color.c999999))
                            absoluteSize(8, true)
                            strikethrough()
                        }
                    }.also {
                        binding.tvPrice.text = it
                    }
                    //显示折扣
                    model.discount?.let {
                        // Only a discount in [0.01, 1) is shown, scaled by ten to one decimal, so
                        // 0.85 gives 8.5 with the 折 suffix. A null or out-of-range value hides the
                        // label, and it must be hidden explicitly because recycled rows keep their
                        // last visibility.
                        if (it < 1f && it >= 0.01f) {
                            binding.tvDiscount.visibility = View.VISIBLE
                            binding.tvDiscount.text = "${(NumberUtils.format(it * 10, 1))}折"
                        } else {
                            binding.tvDiscount.visibility = View.GONE
                        }
                    } ?: run {
                        binding.tvDiscount.visibility = View.GONE
                    }

                }
            }
        return viewBinding
    }

    override fun onBind(binding: ItemHomeDoctorBinding, position: Int) {
        val doctor = doctorList[position]
        binding.ivHeadImage.setImageURI(doctor.avatar_img + "?x-oss-process=image/resize,m_fill,w_200,h_200")
        binding.tvDoctorName.text = doctor.name
        binding.tvJobTitle.text = doctor.clinical_title_text
        //擅长标签
        binding.tvGoodAt.text = doctor.disease_text


        binding.rvDoctorProduct.setModels(doctor.products)

        //跳转到医生详情页面
        ClickUtils.applySingleDebouncing(binding.clRoot, View.OnClickListener {
            TheRouter.build("zyy/doctor_info")
                .withString("doctorId", doctor.id)
                .withString("sellerId", doctor.seller_id)
                .navigation(it.context)
        })
    }
}
