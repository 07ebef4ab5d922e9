/*
 * Wraps a single ws_url string as a data class.
 */
package com.lorveto.app.http.res

data class WebSocketConnectParam(
    val ws_url: String
)
