/*
 * Returns the fixed layout id for any receiver and any position.
 */
package com.lorveto.app.ui.doctor

class DoctorAuthActivityInitViewAddType2(private val layout: Int) :
  Function2<Any, Int, Int> {
  override fun invoke(receiver: Any, position: Int): Int = layout
}
