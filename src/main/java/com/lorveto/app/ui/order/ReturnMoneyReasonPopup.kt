/*
 * Shows a bottom popup where the user picks exactly one refund reason from a server-fetched list,
 * then passes it to the callback. onCreate wires the cancel and confirm buttons, sets up the list
 * with single-choice toggling, and then requests the reasons. Selection state lives in each
 * ReturnMoneyReason's isChecked flag, which both the row clicks and the confirm button read.
 */
package com.lorveto.app.ui.order

import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.rxjava.rxlife.RxLife
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemReturnMoneyReasonBinding
import com.lorveto.app.databinding.PopupReturnMoneyReasonBinding
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.res.ReturnMoneyReason
import rxhttp.wrapper.param.RxHttp

/**
 * 退款理由
 *
 */
class ReturnMoneyReasonPopup(
    context: Context,
    private val callback: (ReturnMoneyReason) -> Unit
) :
    BottomPopupView(context) {
    /**
     * Lazy because popupImplView exists only after the layout is inflated; it is first touched in
     * onCreate.
     */
    private val binding by lazy { PopupReturnMoneyReasonBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_return_money_reason
    }

    /**
     * Caps the popup at 500dp in pixels, so a long reason list scrolls inside rvReason.
     */
    override fun getMaxHeight(): Int {
        return SizeUtils.dp2px(500f)
    }

    override fun onCreate() {
        ClickUtils.applySingleDebouncing(binding.tvLeft) {
            dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.tvRight) {
            // Takes the first checked reason; if the models are null or none is checked, a toast
            // appears and the popup stays open.
            binding.rvReason.models?.firstOrNull {
                it is ReturnMoneyReason && it.isChecked
            }.let {
                if (it == null) {
                    Toaster.show("请选择退款原因")
                } else {
                    // The callback runs only after the dismiss finishes.
                    dismissWith {
                        callback.invoke(it as ReturnMoneyReason)
                    }
                }
            }
        }
        binding.rvReason.linear().setup {
            addType<ReturnMoneyReason>(R.layout.item_return_money_reason)

            onClick(R.id.cl_root) {
                val model = getModel<ReturnMoneyReason>()
                // Tapping an already checked row does nothing, so a choice can be moved but not
                // cleared; with A checked, tapping B clears A and checks B.
                if (!model.isChecked) {
                    models?.filterIsInstance<ReturnMoneyReason>()?.forEach {
                        it.isChecked = false
                    }
                    model.isChecked = !model.isChecked
                    // A full refresh redraws both the old and the new row.
                    notifyDataSetChanged()
                }
            }

            onBind {
                val model = getModel<ReturnMoneyReason>()
                val itemBinding = getBinding<ItemReturnMoneyReasonBinding>()
                itemBinding.tvReason.text = model.name
                itemBinding.ivCheck.setImageResource(
                    if (model.isChecked) {
                        R.drawable.icon_checked
                    } else {
                        R.drawable.icon_unchecked
                    }
                )
            }

        }

        getReasonList()
    }

    private fun getReasonList() {
        RxHttp.get("api/auth/order/refund/reason/list")
            .toObservable<HttpResult<List<ReturnMoneyReason>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // A non-OK result shows the server message and leaves the list unchanged.
                if (it.isOk()) {
                    binding.rvReason.models = it.data
                } else {
                    Toaster.show(it.msg)
                }
            }, {
                Toaster.show(it.getErrorMsg())
            })
    }
}
