package com.lorveto.app.http.res

/**
 * The header of an item section with the section's total price (0 for sections without one).
 */
data class ProductItemTitle(
    val title: String,
    val price: Float
)
