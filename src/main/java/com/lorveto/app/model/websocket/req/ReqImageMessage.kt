/*
 * Wraps an ImageMessage with a conversation_id and uuid, tagged as a p2p message in image format.
 */
package com.lorveto.app.model.websocket.req

import com.lorveto.app.model.websocket.BaseMessage
import com.lorveto.app.model.websocket.res.ImageMessage

data class ReqImageMessage(
    val conversation_id: String,
    val uuid: String,
    val message: ImageMessage
) : BaseMessage("p2p","image")
