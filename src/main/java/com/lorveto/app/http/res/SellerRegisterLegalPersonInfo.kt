package com.lorveto.app.http.res

/**
 * Image urls are read-only while image ids are settable; never_expire uses the same 1/2 codes as
 * the business licence.
 */
class SellerRegisterLegalPersonInfo {
    //身份证反面照/营业执照上的法定代表人身份证复印件
    var back_img_id: String? = null

    //身份证反面照-oss地址
    val back_img_url: String? = null

    //营业执照面照/身份证有效期结束日期
    var end_date: String? = null

    //营业执照面照/身份证正面照
    var front_img_id: String? = null

    //营业执照面照/身份证正面照-地址
    val front_img_url: String? = null

    //身份证
    var idcard: String? = null

    //法人姓名
    var name: String? = null

    //长期有效 1: 有结束日期 2: 长期有效
    var never_expire: Int? = null

    //身份证有效期开始时间
    var start_date: String? = null
}
