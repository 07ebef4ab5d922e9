/*
 * Record of three non-null strings: id, sort_name and sort_img_url.
 */
package com.lorveto.app.http.res

data class HomeSort(
    val id: String,
    val sort_name: String,
    val sort_img_url: String
)
