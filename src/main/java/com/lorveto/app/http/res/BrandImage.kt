/*
 * Pairs an image URL with an optional name for BrandDetail's galleries.
 */
package com.lorveto.app.http.res

data class BrandImage(
    val name: String?,
    val img_url: String
)
