/*
 * Holds one bank entry: its id, name and abbr.
 */
package com.lorveto.app.http.res

data class Bank(
    val id: String,
    val name: String,
    val abbr: String
)
