/*
 * Pairs the front and back readings; either side may be null.
 */
package com.lorveto.app.http.res

data class OcrIdCardResult(
    val face: OcrIdCardFront?,
    val back: OcrIdCardBack?
)
