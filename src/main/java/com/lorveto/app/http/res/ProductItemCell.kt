package com.lorveto.app.http.res

/**
 * One item of a product's service, bundled or premium list, as shown in the item detail.
 */
data class ProductItemCell(
    val itemName: String,
    val itemContent: String?,
    val number: Int,
    val price: Float
)
