package com.lorveto.app.http

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The message shown for a failed request: a plain word for network failures, else the
 * exception's own message (the server's msg, or the HTTP status).
 */
@JvmName("errorMessageOf")
fun Throwable.getErrorMsg(): String = when (this) {
    is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络"
    is SocketTimeoutException -> "网络连接超时，请稍后重试"
    else -> message ?: "请求失败，请稍后重试"
}

fun getErrorMsg(throwable: Throwable): String = throwable.getErrorMsg()

val Throwable.errorMsg: String
    @JvmName("errorMsgOf") get() = getErrorMsg()
