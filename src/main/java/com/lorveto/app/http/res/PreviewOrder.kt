/*
 * Order preview holding Float money totals, a count, mobile and per-seller PreviewOrderSeller
 * entries.
 */
package com.lorveto.app.http.res

data class PreviewOrder(
    val total_money: Float,
    val total_discount_money: Float,
    val total_settle_money: Float,
    val total_num: Int,
    val mobile: String,
    val order_settle_infos: List<PreviewOrderSeller>
)
