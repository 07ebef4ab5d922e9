/*
 * Describes one order-preview product line: ids, name, image, quantity, price, seller, selection
 * and status.
 */
package com.lorveto.app.http.res

data class PreviewOrderProduct(
    val productCartId: String,
    val productId: String,
    val productName: String,
    val productImgUrl: String,
    val productNum: Int,
    val settlePrice: Float, // 结算金额
    val sellerId: String,
    val selected: Boolean,
    val status: Int
)
