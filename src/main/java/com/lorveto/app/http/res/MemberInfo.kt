/*
 * Holds one member's profile as immutable values, with its counts kept as preformatted strings.
 */
package com.lorveto.app.http.res

/**
 * Of all the fields, only private_seller_id may be null.
 */
data class MemberInfo(
    val id: String,
    val phone: String,
    val avatar_img: String,
    val nick_name: String,
    val individual_signature: String,
    val format_fans: String,
    val format_attentions: String,
    val format_diary_num: String,
    val format_like_num: String,
    val private_seller_id: String?,
    val is_attention: Boolean
)
