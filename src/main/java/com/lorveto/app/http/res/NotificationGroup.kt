/*
 * Immutable summary of one notification group, including its unread count.
 */
package com.lorveto.app.http.res

/**
 * Data class equality covers all five properties.
 */
data class NotificationGroup(
    val id: String,
    val notice_type: Int,
    val notice_content: String,
    val unread_count: Int,
    val create_time: Long
)
