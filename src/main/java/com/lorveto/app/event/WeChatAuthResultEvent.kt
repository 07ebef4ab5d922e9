package com.lorveto.app.event

/**
 * The code of a WeChat login that the user approved.
 */
data class WeChatAuthResultEvent(val code: String)
