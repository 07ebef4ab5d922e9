/*
 * Data for one product line in a refund request.
 */
package com.lorveto.app.http.res

/**
 * Only cur_refund_num is mutable; cur_refund_amount is a val and is not updated along with it.
 */
data class ReturnMoneyItem constructor(
        val id: String,
        val product_id: String,
        val product_num: Int,
        val product_name: String?,
        val product_main_img: String?,
        val settle_price: Float,
        val settle_subtotal: Float,
        val refund_num: Int,
        val refund_amount: Float,
        val max_refund_num: Int,    //可退最大数量
        val max_refund_amount: Float,   //可退最大金额
        var cur_refund_num: Int,    //所选退货数量
        val cur_refund_amount: Float)
