/*
 * Carries one page of chat messages, with has_more, plus the sender's and target's ids, names,
 * avatars and customer types.
 */
package com.lorveto.app.http.res

data class ChatMessageResult(
    val from_id: String,
    val from_name: String,
    val from_avatar_img: String,
    val from_cust_type: Int,
    val target_cust_type: Int,
    val target_id: String,
    val target_name: String,
    val target_avatar_img: String,
    val has_more: Boolean,
    val messages: MutableList<ChatMessage>,
)
