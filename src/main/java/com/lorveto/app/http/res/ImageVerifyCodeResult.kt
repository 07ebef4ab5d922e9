/*
 * Generic response wrapper whose repData payload type T is chosen by the caller.
 */
package com.lorveto.app.http.res

data class ImageVerifyCodeResult<T>(
    val repCode: String,
    val success: Boolean,
    val repMsg: String,
    val repData: T
)
