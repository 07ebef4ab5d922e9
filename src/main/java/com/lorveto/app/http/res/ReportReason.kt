package com.lorveto.app.http.res

/**
 * A reason offered when reporting a diary, comment or chat.
 */
data class ReportReason(
    val code: String,
    val name: String
)
