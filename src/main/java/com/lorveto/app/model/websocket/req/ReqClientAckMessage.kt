/*
 * Command-type ack for a given ackId, with ack_type defaulting to client.
 */
package com.lorveto.app.model.websocket.req

import com.lorveto.app.model.websocket.BaseMessage

data class ReqClientAckMessage(
    val ackId: String,
    val ack_type: String = "client"
) : BaseMessage("command","ack")
