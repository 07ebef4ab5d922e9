/*
 * Holds an order submission's identifiers, settled amount, payment status and remaining payment
 * time.
 */
package com.lorveto.app.http.res

data class SubmitOrderResult(
    val order_id: String,
    val order_code: String,
    val merge_order: Boolean,
    val settle_amount: Float,
    val pay_status: Int,
    val left_pay_time: Long
)
