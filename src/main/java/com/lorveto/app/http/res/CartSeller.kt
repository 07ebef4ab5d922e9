/*
 * Groups one seller's cart products with their total and selected counts and money.
 */
package com.lorveto.app.http.res

data class CartSeller(
    val sellerId: String,
    val sellerName: String,
    val sellerLogoUrl: String,
    val cartId: String,
    val totalNum: Int,
    val totalMoney: Float,
    val selectedTotalNum: Int,
    val selectedTotalMoney: Float,
    val products: List<CartProduct>
)
