/*
 * Wraps a ProductMessage with a conversation_id and uuid, tagged as a p2p message in goods_link
 * format.
 */
package com.lorveto.app.model.websocket.req

import com.lorveto.app.model.websocket.BaseMessage
import com.lorveto.app.model.websocket.res.ProductMessage

data class ReqProductMessage(
    val conversation_id: String,
    val uuid: String,
    val message: ProductMessage
) : BaseMessage("p2p","goods_link")
