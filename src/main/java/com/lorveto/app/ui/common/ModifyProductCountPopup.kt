/*
 * Centered popup for editing a product quantity. The minus and plus buttons rewrite the number in
 * the text field, and the confirm button checks it against 1 and the optional maxCount. A valid
 * value dismisses the popup and is then passed to callback. In every handler, text that does not
 * parse as an Int is treated as 1.
 */
package com.lorveto.app.ui.common

import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.lorveto.app.R
import com.lorveto.app.databinding.PopupModifyProductCountBinding

class ModifyProductCountPopup(
    context: Context,
    private val count: Int,
    private val maxCount: Int? = null,
    private val callback: (count: Int) -> Unit
) : CenterPopupView(context) {

    private val binding by lazy { PopupModifyProductCountBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_modify_product_count
    }

    override fun onCreate() {
        binding.etCount.setText(count.toString())
        // Puts the cursor after the last digit so typing appends.
        binding.etCount.setSelection(count.toString().length)
        ClickUtils.applySingleDebouncing(binding.ivMinus, 0L) {
            var temp = try {
                binding.etCount.text.toString().toInt()
            } catch (e: NumberFormatException) {
                1
            }
            // Minus stops at 1: 5 becomes 4, and 1 stays 1; 0 or a negative value is written back
            // unchanged, and empty text becomes 1.
            if (temp >= 2) {
                temp -= 1
            }
            binding.etCount.setText(temp.toString())
        }
        ClickUtils.applySingleDebouncing(binding.ivAdd, 0L) {
            // Plus has no upper limit here, so maxCount is enforced only on confirm; empty text
            // becomes 1 + 1 = 2.
            binding.etCount.setText((
                    try {
                        binding.etCount.text.toString().toInt()
                    } catch (e: NumberFormatException) {
                        1
                    } + 1).toString()
            )
        }
        ClickUtils.applySingleDebouncing(binding.tvRight) {
            val temp = try {
                binding.etCount.text.toString().toInt()
            } catch (e: NumberFormatException) {
                1
            }
            // Example: with maxCount 10 and text 12, the maximum toast shows and the popup stays
            // open.
            if (temp < 1) {
                Toaster.show("数量最少为1件")
            } else if (maxCount != null && temp > maxCount) {
                Toaster.show("数量最多为${maxCount}件")
            } else {
                // The callback fires only after the dismissal finishes, not while the popup is
                // still showing.
                dismissWith {
                    callback.invoke(temp)
                }
            }
        }
        // Cancelling dismisses without calling callback.
        ClickUtils.applySingleDebouncing(binding.tvLeft) {
            dismiss()
        }
    }
}
