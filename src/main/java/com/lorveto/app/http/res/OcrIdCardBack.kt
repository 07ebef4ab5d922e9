/*
 * Carries back-side ID card data: issuer, validity as text and as numeric start and end, plus an
 * expiry flag.
 */
package com.lorveto.app.http.res

data class OcrIdCardBack(
    /** 签发机关 */
    val issueAuthority: String,
    /** 有效期限 */
    val validPeriod: String,
    /** 身份证有效期开始 */
    val startValidPeriod: Long,
    /** 身份证有效期结束 */
    val endValidPeriod: Long,
    /** 长期有效标记 */
    val neverExpire: Int
)
