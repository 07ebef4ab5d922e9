/*
 * Holds one conversation's two parties, their optional avatars, the last message's details and an
 * unread count; last_update_time is a Long while create_time stays a String.
 */
package com.lorveto.app.http.res

data class Conversation(
    val id: String,
    val conversation_type: Int,
    val from_id: String,
    val from_name: String,
    val from_avatar_img: String?,
    val target_id: String,
    val target_name: String,
    val target_avatar_img: String?,
    val last_update_time: Long,
    val last_msg_text: String?,
    val last_msg_format: String?,
    val last_msg_type: String?,
    val create_time: String,
    val unread: Int
)
