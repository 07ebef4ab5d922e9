/*
 * Payment record whose only mutable field, left_pay_time, can be changed in place.
 */
package com.lorveto.app.http.res

data class OrderPayInfo(
    val order_id: String,
    val order_code: String,
    val merge_order: String,
    val settle_amount: Float,
    val pay_status: Int,
    var left_pay_time: Long
)
