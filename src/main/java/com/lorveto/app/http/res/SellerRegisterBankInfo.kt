/*
 * Every field is a nullable var that starts as null, so a partly filled form can be held; the
 * licence image is kept both as an id and as a URL.
 */
package com.lorveto.app.http.res

/**
 * 机构入驻的银行账户信息 (type 2100 对公, 2101 对私)
 */
class SellerRegisterBankInfo {
    var type: Int? = null
    var name: String? = null
    var account: String? = null
    var bank_id: String? = null
    var bank_name: String? = null
    var account_license_img_id: String? = null
    var account_license_img_url: String? = null
}
