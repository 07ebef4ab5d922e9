package com.lorveto.app.model.websocket.res

/**
 * The body of a product card ("goods_link") message.
 */
data class ProductMessage(
    val product_id: String,
    val product_name: String,
    val product_img_url: String?,
    val seller_id: String,
    val seller_name: String?,
    val group_buying_price: Float,
    val market_price: Float
)
