/*
 * Carries an order's seller, use_time, amounts and invoice content, plus nullable order_code and
 * items.
 */
package com.lorveto.app.http.res

data class WaitInvoiceOrder(
    val id: String,
    val use_time: Long,
    val seller_name: String,
    val invoice_balance: Float,
    val settle_amount: Float,
    val invoice_content: String,
    val order_code: String?,
    val items: List<OrderItem>?
) {
    /**
     * Sits outside the constructor, so equals, hashCode, toString and copy ignore it, and copies
     * reset it to false.
     */
    var isSelected: Boolean = false
}
