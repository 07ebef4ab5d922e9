package com.lorveto.app.http.res

/**
 * The answer to a puzzle captcha check; only its success flag in the wrapper is read.
 */
data class PuzzleVerifyCodeCheck(
    val token: String?
)
