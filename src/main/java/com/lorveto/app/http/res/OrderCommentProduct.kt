/*
 * Immutable record of one product line with its seller, use_time and a can_comment flag.
 */
package com.lorveto.app.http.res

data class OrderCommentProduct(
    val id: String,
    val product_id: String,
    val product_name: String,
    val product_main_img: String,
    val seller_name: String,
    val use_time: Long,
    val can_comment: Boolean
)
