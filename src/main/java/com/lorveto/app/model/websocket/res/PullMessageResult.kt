package com.lorveto.app.model.websocket.res

/**
 * A batch of messages and read commands after the client's cursors; has_more_msg asks for
 * another pull.
 */
data class PullMessageResult(
    val messages: List<PullMessage>,
    val has_more_msg: Boolean
)
