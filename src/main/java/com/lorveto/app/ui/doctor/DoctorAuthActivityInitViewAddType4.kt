/*
 * Gives every item the same layout id, regardless of receiver or position.
 */
package com.lorveto.app.ui.doctor

class DoctorAuthActivityInitViewAddType4(private val layout: Int) :
  Function2<Any, Int, Int> {
  override fun invoke(receiver: Any, position: Int): Int = layout
}
