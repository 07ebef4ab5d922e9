package com.lorveto.app.event

/**
 * A product shared to WeChat.
 */
data class WeChatShareProductResultEvent(val productId: String)
