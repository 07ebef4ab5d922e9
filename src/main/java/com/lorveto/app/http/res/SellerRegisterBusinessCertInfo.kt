package com.lorveto.app.http.res

/**
 * Dates are plain strings. Province, city and area each pair an id with a name. img_url is
 * read-only; only img_id can be reassigned.
 */
class SellerRegisterBusinessCertInfo {
    //经营地址
    var addr: String? = null

    //营业执照-法人信息上的地址
    var address: String? = null

    //区域ID
    var area_id: String? = null

    //区域
    var area_name: String? = null

    //经营范围
    var busi_scope: String? = null

    //市ID
    var city_id: String? = null

    //市
    var city_name: String? = null

    //营业执照有效期结束时间
    var end_date: String? = null

    //营业执照
    var img_id: String? = null

    //营业执照OSS-路径
    val img_url: String? = null

    //营业执照-法人信息上的法定代表人
    var legal: String? = null

    //商户名称
    var name: String? = null

    //长期有效 1: 有结束日期 2: 长期有效
    var never_expire: Int? = null

    //省ID
    var province_id: String? = null

    //省
    var province_name: String? = null

    //注册资本
    var reg_capital: String? = null

    //营业执照有效期开始时间
    var start_date: String? = null

    //统一社会信用代码
    var uscc: String? = null
}
