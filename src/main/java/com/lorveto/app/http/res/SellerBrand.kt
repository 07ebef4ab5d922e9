/*
 * Response model for a seller's brand; tags may be null.
 */
package com.lorveto.app.http.res

data class SellerBrand(
    val id: String,
    val seller_id: String,
    val brand_name: String,
    val brand_img_url: String,
    val tags: List<String>?
)
