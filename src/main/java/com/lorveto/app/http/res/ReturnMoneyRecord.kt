/*
 * One ReturnMoneyInfo record: a node number, status text, creation time and text.
 */
package com.lorveto.app.http.res

data class ReturnMoneyRecord(
        val node: Int,
        val status_text: String,
        val create_time: Long,
        val text: String)
