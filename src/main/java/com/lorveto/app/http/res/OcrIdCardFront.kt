package com.lorveto.app.http.res

/**
 * Every field is a non-null String, birthDate included; nothing here parses it.
 */
data class OcrIdCardFront(
    /** 姓名 */
    val name: String,
    /** 性别 */
    val sex: String,
    /** 民族 */
    val ethnicity: String,
    /** 出生日期 */
    val birthDate: String,
    /** 地址 */
    val address: String,
    /** 身份证号码 */
    val idNumber: String
)
