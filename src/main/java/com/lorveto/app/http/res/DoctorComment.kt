/*
 * Holds one comment on a doctor: its author, like state, counts kept as display strings, and an
 * optional score and image list.
 */
package com.lorveto.app.http.res

data class DoctorComment(
    val id: String,
    val cust_id: String,
    val avatar_img: String,
    val nick_name: String,
    val product_score: Float?,
    val is_like: Boolean,
    val format_like_num: String,
    val format_fav_num: String,
    val format_comment_num: String,
    val content: String,
    val img_list: List<CommonImage>?,
    val create_time: Long
)
