/*
 * Holds the msg_type and msg_format pair that each subclass fixes for its kind.
 */
package com.lorveto.app.model.websocket

open class BaseMessage(
    val msg_type : String,
    val msg_format : String,
)
