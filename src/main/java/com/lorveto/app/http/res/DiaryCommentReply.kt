/*
 * Holds one reply under a diary comment, linked to its parent by comment_pid. The reply_* fields
 * name the user being answered, and all three may be null.
 */
package com.lorveto.app.http.res

data class DiaryCommentReply(
    val id: String,
    val diary_id: String,
    val comment_pid: String,
    val cust_id: String,
    val doc_id: String?,
    val avatar_img: String,
    val nick_name: String,
    val is_self: Boolean,
    val content: String,
    val create_time: Long,
    val location_area: String,
    val reply_type: Int,
    val reply_type_target: Int,
    val reply_target_id: String?,
    val reply_avatar_img: String?,
    val reply_nick_name: String?,
    var is_like: Boolean,
    var format_like_num: String,
) {
    // Called in the Java getter/setter form
    @JvmName("isLikeValue") fun is_like() = is_like
    /**
     * The JVM names isLikeValue, setLikeValue and isSelfValue are what Java callers use. Setting
     * the flag leaves format_like_num as it was, so the count text has to be updated on its own.
     */
    @JvmName("setLikeValue") fun set_like(like: Boolean) { is_like = like }
    @JvmName("isSelfValue") fun is_self() = is_self
}
