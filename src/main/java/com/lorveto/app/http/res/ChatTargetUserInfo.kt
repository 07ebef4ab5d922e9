/*
 * Pairs a chat target's id with its doctor_id.
 */
package com.lorveto.app.http.res

data class ChatTargetUserInfo(
    val id: String,
    val doctor_id: String,
)
