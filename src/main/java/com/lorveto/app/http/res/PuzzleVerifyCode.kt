package com.lorveto.app.http.res

/**
 * A puzzle captcha: the background and the piece as Base64 images, and the token and key that the
 * check is encrypted with.
 */
data class PuzzleVerifyCode(
    val token: String,
    val secretKey: String,
    val originalImageBase64: String,
    val jigsawImageBase64: String
)
