/*
 * Pairs the license OCR fields with the structured address; either part may be null.
 */
package com.lorveto.app.http.res

data class OcrBusinessCertResult(
    val license: OcrBusinessCertInfo?, //营业执照OCR信息
    val addressGeo: OcrBusinessCertAddressInfo? //地址信息
)
