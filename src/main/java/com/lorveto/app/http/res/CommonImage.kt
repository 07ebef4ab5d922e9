/*
 * Holds one image's id, URL and integer width and height.
 */
package com.lorveto.app.http.res

data class CommonImage(
    val img_id: String,
    val img_url: String,
    val img_width: Int,
    val img_height: Int
)
