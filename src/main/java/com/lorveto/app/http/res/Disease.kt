package com.lorveto.app.http.res

/**
 * A disease a doctor can be good at, within a DiseaseDepartment.
 */
data class Disease(
    val id: String,
    val value: String
) {
    var selected = false
}
