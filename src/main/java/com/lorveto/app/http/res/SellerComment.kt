/*
 * Response model for one seller comment; the score and image list may be null, and like and
 * comment counts arrive as preformatted strings.
 */
package com.lorveto.app.http.res

data class SellerComment(
    val id: String,
    val nick_name: String,
    val avatar_img: String,
    val product_score: Float?,
    val content: String,
    val format_like_num: String,
    val format_comment_num: String,
    val img_list: List<CommonImage>?,
    val create_time: Long
)
