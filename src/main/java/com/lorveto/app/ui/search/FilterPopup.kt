/*
 * Shows a dropdown popup for editing a numeric range and a diary toggle, prefilled from the
 * constructor values. Only the confirm view passes the edited values back through callback; reset
 * just clears the inputs without notifying.
 */
package com.lorveto.app.ui.search

import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lorveto.app.R
import com.lorveto.app.databinding.PopupSearchFilterBinding
import kotlin.ranges.IntRange

class FilterPopup(
  context: Context,
  private val range: IntRange,
  private val hasDiary: Boolean,
  private val callback: (IntRange, Boolean) -> Unit,
) : PartShadowPopupView(context) {

  private val binding by lazy { PopupSearchFilterBinding.bind(popupImplView) }

  override fun getImplLayoutId() = R.layout.popup_search_filter

  override fun onCreate() {
    // A bound of 0 leaves its field empty, which confirm turns back into 0.
    if (range.first != 0) {
      binding.etStart.setText(range.first.toString())
    }
    if (range.last != 0) {
      binding.etEnd.setText(range.last.toString())
    }
    binding.tvHasDiary.isSelected = hasDiary
    // The zero debounce window lets each quick tap flip the selection.
    ClickUtils.applySingleDebouncing(binding.tvHasDiary, 0L) { view ->
      view.isSelected = !view.isSelected
    }
    ClickUtils.applySingleDebouncing(binding.tvReset) {
      KeyboardUtils.hideSoftInput(popupImplView)
      binding.etStart.text?.clear()
      binding.etEnd.text?.clear()
      binding.tvHasDiary.isSelected = false
    }
    ClickUtils.applySingleDebouncing(binding.tvYes) {
      // Empty or invalid input is treated as 0
      var start = 0
      var end = 0
      try {
        start = binding.etStart.text.toString().toInt()
      } catch (e: NumberFormatException) {
      }
      try {
        end = binding.etEnd.text.toString().toInt()
      } catch (e: NumberFormatException) {
      }
      // The callback runs after the dismiss finishes, so listeners see the popup already closed.
      dismissWith {
        callback(IntRange(start, end), binding.tvHasDiary.isSelected)
      }
    }
  }
}
