/*
 * An update_read_msg command giving the last_read_msg_id for a conversation_id, plus a uuid.
 */
package com.lorveto.app.model.websocket.req

import com.lorveto.app.model.websocket.BaseMessage

data class ReqReadMessage(
    val conversation_id: String,
    val last_read_msg_id: Long,
    val uuid: String
) : BaseMessage("command","update_read_msg")
