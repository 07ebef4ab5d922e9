/*
 * Holds a user's profile; the avatar, nickname and signature fields are var so they can be changed
 * in place, while the counts are kept as formatted strings.
 */
package com.lorveto.app.http.res

data class UserInfo(
    val id: String,
    val phone: String,
    var avatar_img: String?,
    var avatar_img_id: String?,
    var nick_name: String,
    val private_seller_id: String?,
    var individual_signature: String?,
    val format_fans: String,
    val format_attentions: String,
    val format_diary_num: String,
    val format_like_num: String
)
