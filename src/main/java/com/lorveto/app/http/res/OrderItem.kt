/*
 * Record of one ordered product with quantity, settle prices and qr_codes, which may be null
 * rather than empty.
 */
package com.lorveto.app.http.res

data class OrderItem(
    val id: String,
    val product_id: String,
    val product_name: String,
    val product_main_img: String,
    val product_num: Int,
    val qrcode_url: String,
    val settle_price: Float,
    val settle_subtotal: Float,
    val qr_codes: List<CheckCode>?
)
