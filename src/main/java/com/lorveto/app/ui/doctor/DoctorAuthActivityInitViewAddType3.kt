/*
 * Always yields the one layout id given at construction, whatever the item.
 */
package com.lorveto.app.ui.doctor

class DoctorAuthActivityInitViewAddType3(private val layout: Int) :
  Function2<Any, Int, Int> {
  override fun invoke(receiver: Any, position: Int): Int = layout
}
