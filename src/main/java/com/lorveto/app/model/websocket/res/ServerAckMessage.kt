package com.lorveto.app.model.websocket.res

/**
 * The server's answer to a sent message: code 0 with the message's id, or an error code.
 */
data class ServerAckMessage(
    val code: Int,
    val msg_id: Long?,
    val uuid: String,
    val message: String?
)
