/*
 * Result holding a mutable list of Fans rows alongside has_more and cursor_id.
 */
package com.lorveto.app.http.res

data class FansResult(
    val has_more: Boolean,
    val cursor_id: String,
    val rows: MutableList<Fans>
)
