/*
 * Carries cart totals, an empty flag, and products optionally grouped by seller.
 */
package com.lorveto.app.http.res

data class CartResult(
    val totalNum: Int,
    val selectedTotalNum: Int,
    val totalMoney: Float,
    val selectedTotalMoney: Float,
    val empty: Boolean,
    val sellerCarts: List<CartSeller>?,
    val products: List<CartProduct>
)
