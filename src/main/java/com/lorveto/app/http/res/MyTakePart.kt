/*
 * Holds one diary entry as immutable values, with its counts kept as preformatted strings.
 */
package com.lorveto.app.http.res

/**
 * Only img_list and product_score may be null.
 */
data class MyTakePart(
    val id: String,
    val nick_name: String,
    val avatar_img: String,
    val diary_type: Int,
    val content: String,
    val format_like_num: String,
    val format_fav_num: String,
    val format_comment_num: String,
    val img_list: List<CommonImage>?,
    val involved_time: Long,
    val product_score: Float?
) {
}
