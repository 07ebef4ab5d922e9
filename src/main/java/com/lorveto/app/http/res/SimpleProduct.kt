/*
 * Carries a product summary; open, so subclasses can extend it.
 */
package com.lorveto.app.http.res

/**
 * Not a data class, so instances compare by identity.
 */
@Suppress("PropertyName")
open class SimpleProduct(
    val product_id: String,
    val seller_id: String,
    val product_name: String,
    val product_img_url: String,
    val group_buying_price: Float,
    val market_price: Float,
    val seller_name: String,
    val discount: Float?,
    val status: Int?,
    val view_time: Long?
) {
    var viewDate: String? = null
}
