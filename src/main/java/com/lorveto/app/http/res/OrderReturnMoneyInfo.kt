/*
 * Refund record for one seller, pairing refund_amount with a non-null ReturnMoneyItem list.
 */
package com.lorveto.app.http.res

data class OrderReturnMoneyInfo(
    val id: String,
    val refund_amount: Float,
    val seller_name: String,
    val seller_logo_url: String,
    val items: List<ReturnMoneyItem>
)
