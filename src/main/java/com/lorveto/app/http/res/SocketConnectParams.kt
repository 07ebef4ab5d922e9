/*
 * Bundles sign, timestamp and sid for a socket connection, compared by value.
 */
package com.lorveto.app.http.res

@Suppress("PropertyName")
data class SocketConnectParams(val sign: String, val timestamp: Long, val sid: String)
