/*
 * Refund reason entry with a name and a code.
 */
package com.lorveto.app.http.res

data class ReturnMoneyReason(
        val name: String,
        val code: Int) {

    /**
     * isChecked sits outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isChecked = false

}
