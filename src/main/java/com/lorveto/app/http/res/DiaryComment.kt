/*
 * Holds one top-level diary comment from a response, with author, content, time and like state,
 * and carries its replies as DiaryCommentReply items in children_comment, which may be null.
 */
package com.lorveto.app.http.res

data class DiaryComment(
    val id: String,
    val doc_id: String?,
    val avatar_img: String,
    val nick_name: String,
    val cust_id: String,
    val diary_id: String,
    val comment_pid: String?,
    val content: String,
    val create_time: Long,
    val location_area: String,
    var is_like: Boolean,
    val is_self: Boolean,
    var format_like_num: String,
    val reply_type: Int,
    val reply_type_target: Int,
    val children_comment: List<DiaryCommentReply>?
) {
    // Called in the Java getter/setter form
    @JvmName("isLikeValue") fun is_like() = is_like
    /**
     * This changes only the like flag; the displayed count in format_like_num is a separate field
     * and stays as it was.
     */
    @JvmName("setLikeValue") fun set_like(like: Boolean) { is_like = like }
    @JvmName("isSelfValue") fun is_self() = is_self
}
