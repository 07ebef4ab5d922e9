package com.lorveto.app.model.websocket.res

import com.lorveto.app.http.res.ChatMessage

/**
 * A message (msg_type "p2p") or a read command (msg_type "command", msg_format "update_read_msg",
 * whose msg_id is the last message the other side has read) pulled from the server.
 */
data class PullMessage(
    val msg_id: Long,
    val conversation_id: String,
    val from_id: String,
    val target_id: String?,
    val uuid: String,
    val from_platform: Int,
    val msg_type: String,
    val msg_format: String,
    val send_time: Long,
    val msg_text: String,
    val is_read: Int,
    val from_name: String?,
    val from_avatar_img: String?
) {
    fun convertToChatMessage() = ChatMessage(
        msg_id, from_id, target_id, uuid, from_platform, msg_type, msg_format, send_time, msg_text, is_read
    )
}
