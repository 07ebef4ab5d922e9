package com.lorveto.app.http.res

@Suppress("PropertyName")
class SellerRegisterMedicalInfo {
    var record_no: String? = null //备案编号
    var cert_type: Int? = null //证书类型
    var name: String? = null //证书名称
    var start_date: String? = null //生效日期
    var end_date: String? = null //失效日期
    var addr: String? = null //存放地址
    var legal: String? = null //法定代表人（经营者）
    var mainer: String? = null //负责人
    var img_id: String?= null //资质图片id
    /**
     * A val initialised to null can never be assigned by Kotlin code, so only reflection can fill
     * it.
     */
    val img_url: String? = null //资质图片地址
}
