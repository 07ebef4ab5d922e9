/*
 * Holds the newest and newest-read message ids; either may be null.
 */
package com.lorveto.app.http.res

data class LastMessageInfo(
    val newest_msg_id: Long?,
    val newest_read_msg_id: Long?
)
