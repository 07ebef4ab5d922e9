/*
 * Wraps a TextMessage with a conversation_id and uuid, tagged as a p2p message in text format.
 */
package com.lorveto.app.model.websocket.req

import com.lorveto.app.model.websocket.BaseMessage
import com.lorveto.app.model.websocket.res.TextMessage

data class ReqTextMessage(
    val conversation_id: String,
    val uuid: String,
    val message: TextMessage
) : BaseMessage("p2p","text")
