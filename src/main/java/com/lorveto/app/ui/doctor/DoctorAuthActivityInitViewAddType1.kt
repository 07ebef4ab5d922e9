/*
 * Maps every item to the same layout id, ignoring receiver and position.
 */
package com.lorveto.app.ui.doctor

class DoctorAuthActivityInitViewAddType1(private val layout: Int) :
  Function2<Any, Int, Int> {
  override fun invoke(receiver: Any, position: Int): Int = layout
}
