/*
 * Holds one cart line with product, quantity, seller and price.
 */
package com.lorveto.app.http.res

/**
 * Only selected can change after construction.
 */
data class CartProduct(
    val productCartId: String,
    val productId: String,
    val productName: String,
    val productImgUrl: String,
    val productNum: Int,
    val sellerId: String,
    val settlePrice: Float,
    var selected: Boolean,
    val status: Int
)
