/*
 * Holds one submitted diary comment as an immutable value; only the parent and reply fields are
 * nullable, so every other field must be non-null.
 */
package com.lorveto.app.http.res

data class SubmitDiaryCommentResult(
    val id: String,
    val audit_status: Int,
    val avatar_img: String,
    val nick_name: String,
    val cust_id: String,
    val diary_id: String,
    val content: String,
    val create_time: Long,
    val location_area: String,
    val comment_pid: String?,
    val reply_target_id: String?,
    val reply_avatar_img: String?,
    val reply_nick_name: String?,
    val is_like: Boolean,
    val format_like_num: String
)
