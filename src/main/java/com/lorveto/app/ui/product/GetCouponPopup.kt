/*
 * A centered popup that tells the user how many coupons they received and that this product
 * accepts them. The text is filled in from count in onCreate, and a debounced tap on the confirm
 * button closes the popup.
 */
package com.lorveto.app.ui.product

import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lorveto.app.R
import com.lorveto.app.databinding.PopupProductGetCouponBinding

class GetCouponPopup(context: Context, private val count: Int) : CenterPopupView(context) {
    private val binding: PopupProductGetCouponBinding by lazy {
        PopupProductGetCouponBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_product_get_coupon
    }

    override fun onCreate() {
        binding.tvContent.text = "您已获得优惠券${count}张，本商品可用"
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            dismiss()
        }
    }
}
