package com.lorveto.app.http.res

/**
 * Dates come both as text and as Long; the end text, both Longs and companyForm may be null.
 */
data class OcrBusinessCertInfo(
    val creditCode: String, //信用代码
    val companyName: String, //企业名称
    val companyType: String, //企业类型
    val businessAddress: String, //注册地址
    val legalPerson: String, //法定代表人
    val businessScope: String, //经营范围
    val registeredCapital: String, //注册资本
    val validPeriod: String, //营业期限
    val validFromDate: String, //营业开始日
    val validToDate: String?, //营业结束日
    val startValidDate: Long?, //营业开始日
    val endValidDate: Long?, //营业结束日
    val companyForm: String?,
    val neverExpire: Int,
    val RegistrationDate: String, //成立日期
)
