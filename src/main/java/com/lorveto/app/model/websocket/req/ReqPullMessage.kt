/*
 * A get_new_msg command carrying newest_msg_id and newest_read_msg_id as Long values.
 */
package com.lorveto.app.model.websocket.req

import com.lorveto.app.model.websocket.BaseMessage

data class ReqPullMessage(
    val newest_msg_id: Long,
    val newest_read_msg_id: Long
) : BaseMessage("command","get_new_msg")
