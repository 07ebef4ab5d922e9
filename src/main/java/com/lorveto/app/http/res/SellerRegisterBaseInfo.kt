package com.lorveto.app.http.res

/**
 * Every field is nullable; status and linked section ids are val and cannot be reassigned, the
 * rest can.
 */
class SellerRegisterBaseInfo {
    //用户ID
    var apply_id: String? = null

    //审核状态 1审核中 2 驳回 3通过
    val audit_status: Int? = null

    //	结算银行信息ID
    val bank_info_id: String? = null

    //	营业执照id
    val busi_lic_id: String? = null

    //	主键id
    val id: String? = null

    //	门店-纬度
    var latitude: Double? = null

    //营业执照法人信息id
    val legal_lic_id: String? = null

    //门店-经度
    var longitude: Double? = null

    //医疗机构执业许可证ID
    val med_lic_id: String? = null

    //	经营模式 1:自营 2:加盟
    var run_model: Int? = null

    //	经营商户属性 1:经营商户, 2:集采供应商
    var seller_attr: Int? = null

    //门店名称
    var seller_name: String? = null

    //门店类型 1:诊所 2:公立医院 3:医院门诊 4:医联体门诊
    var seller_type: Int? = null
}
