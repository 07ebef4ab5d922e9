package com.lorveto.app.http.res

/**
 * One "name: content" row of a product's base info or usage rules.
 */
data class ProductBaseInfo(
    val key: String,
    val value: String?
)
