/*
 * Holds one QR check code with its product count, verification status and nullable refund fields.
 */
package com.lorveto.app.http.res

data class CheckCode(
    val id: String,
    val qr_code: String,
    val product_num: Int,
    val verification_status: Int,
    //退款状态
    val refund_status: Int?,
    //退款凭证
    val refund_id: String?
)
