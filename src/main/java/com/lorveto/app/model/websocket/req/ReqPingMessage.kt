/*
 * Heart_beat command whose only payload is a message string, defaulting to ping.
 */
package com.lorveto.app.model.websocket.req

import com.lorveto.app.model.websocket.BaseMessage

data class ReqPingMessage(
    val message: String = "ping"
) : BaseMessage("command","heart_beat")
