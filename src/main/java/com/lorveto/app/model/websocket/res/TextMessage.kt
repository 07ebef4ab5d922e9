package com.lorveto.app.model.websocket.res

/**
 * The body of a text message.
 */
data class TextMessage(
    val content: String
)
