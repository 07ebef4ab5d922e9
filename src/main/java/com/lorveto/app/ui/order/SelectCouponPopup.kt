/*
 * Bottom sheet that lists coupons and lets the user select at most one of the selectable ones.
 * onCreate wires the confirm button, then sets up the list with a click handler, a full bind and a
 * payload bind, and finally fills it from couponList or shows the empty state. The selection is
 * held only in each Coupon's select flag, because the callback takes no arguments.
 */
package com.lorveto.app.ui.order

import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BottomPopupView
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemSelectCouponBinding
import com.lorveto.app.databinding.PopupSelectCouponBinding
import com.lorveto.app.http.res.Coupon

class SelectCouponPopup(
    context: Context,
    private val couponList: List<Coupon>?,
    private val callback: () -> Unit
) : BottomPopupView(context) {

    /**
     * Lazy because popupImplView exists only after the popup inflates getImplLayoutId's layout,
     * and it is first read in onCreate.
     */
    private val binding: PopupSelectCouponBinding by lazy {
        PopupSelectCouponBinding.bind(
            popupImplView
        )
    }

    override fun getImplLayoutId() = R.layout.popup_select_coupon

    override fun onCreate() {
        // Debouncing keeps rapid taps from dismissing twice and running callback more than once.
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            // callback runs only after the dismiss finishes.
            dismissWith {
                callback.invoke()
            }
        }
        binding.rvCoupon.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<Coupon>(R.layout.item_select_coupon)
            onClick(R.id.cl_root) {
                val model = getModel<Coupon>()
                // Taps on coupons that cannot be selected are ignored.
                if (model.is_can_select == true) {
                    // Tapping the selected coupon clears it, and only that row is redrawn through
                    // the "select" payload, which onPayload handles instead of a full onBind.
                    if (model.select == true) {
                        model.select = false
                        notifyItemChanged(modelPosition, "select")
                    } else {
                        // Every coupon is cleared first so that only one stays selected. For
                        // example, if row 0 is selected and row 3 is tapped, row 0 becomes false,
                        // row 3 becomes true, and all rows redraw, since the previous row's
                        // position is not tracked.
                        models?.forEach {
                            if (it is Coupon) {
                                it.select = false
                            }
                        }
                        model.select = true
                        notifyDataSetChanged()
                    }
                }
            }
            onBind {
                val itemBinding = getBinding<ItemSelectCouponBinding>()
                val model = getModel<Coupon>()
                itemBinding.tvCouponMoney.text = model.value_text
                itemBinding.tvLimitDesc.text = model.usage_threshold_text
                // Any coupon_type other than the first two cases gets the third label.
                itemBinding.tvCouponRule.text = when (model.coupon_type) {
                    2740 -> "平台券"
                    2741 -> "店铺券"
                    else -> "商品券"
                }
                itemBinding.tvDateTime.text = model.use_time_text
                // Selectable coupons show a checked or unchecked icon, and all others always show
                // the disabled icon.
                if (model.is_can_select == true) {
                    itemBinding.ivCheck.setImageResource(
                        if (model.select == true) {
                            R.drawable.icon_checked
                        } else {
                            R.drawable.icon_unchecked
                        }
                    )
                } else {
                    itemBinding.ivCheck.setImageResource(R.drawable.icon_checked_disable)
                }

                // The card background depends on coupon_type. The second and third cases pass the
                // same color twice, which gives a flat fill.
                when (model.coupon_type) {
                    2740 -> {
                        itemBinding.clCouponMoneyInfo.shapeDrawableBuilder.setSolidGradientColors(
                            intArrayOf(
                                ColorUtils.getColor(R.color.start_color),
                                ColorUtils.getColor(R.color.end_color)
                            )
                        ).intoBackground()
                    }

                    2741 -> {
                        itemBinding.clCouponMoneyInfo.shapeDrawableBuilder.setSolidGradientColors(
                            intArrayOf(
                                ColorUtils.getColor(R.color.cffa180),
                                ColorUtils.getColor(R.color.cffa180)
                            )
                        ).intoBackground()
                    }

                    2742 -> {
                        itemBinding.clCouponMoneyInfo.shapeDrawableBuilder.setSolidGradientColors(
                            intArrayOf(
                                ColorUtils.getColor(R.color.cffba3a),
                                ColorUtils.getColor(R.color.cffba3a),
                            )
                        ).intoBackground()
                    }
                }
            }
            onPayload {
                val payloadString = it.first() as? String // payload 元素为 Any 类型，故需要进行类型提取
                // Only the check icon changes here. This payload is sent only for selectable rows,
                // so the disabled icon is not needed.
                if (payloadString == "select") {
                    val itemBinding = getBinding<ItemSelectCouponBinding>()
                    val model = getModel<Coupon>()
                    itemBinding.ivCheck.setImageResource(
                        if (model.select == true) {
                            R.drawable.icon_checked
                        } else {
                            R.drawable.icon_unchecked
                        }
                    )
                }
            }
        }
        binding.rvCoupon.apply {
            // A null or empty list shows the empty state and leaves the adapter without models.
            if (!couponList.isNullOrEmpty()) {
                binding.stateLayout.showContent()
                models = couponList
            } else {
                binding.stateLayout.showEmpty()
            }
        }
    }

    /**
     * The sheet is capped at 500dp, and the list scrolls beyond that.
     */
    override fun getMaxHeight() = SizeUtils.dp2px(500f)
}
