/*
 * Immutable holder for one refund request: its amounts, order reference and status text, plus the
 * ReturnMoneyRecord entries listed under it.
 */
package com.lorveto.app.http.res

data class ReturnMoneyInfo(
        val id: String,
        val refund_name: String,
        val refund_code: String,
        val refund_amount: Float,  //申请退款金额,单位.元
        val settle_subtotal: Float,  //订单金额,单位.元
        val settle_time: Long,
        val order_code: String,
        val channel: String, //订单类型
        val status_text: String,
        val records: List<ReturnMoneyRecord>)
