/*
 * Stored search term paired with its identifier.
 */
package com.lorveto.app.http.res

data class SearchRecord(
        val id: String,
        val search_name: String)
