/*
 * Holds one order: seller, paid and voucher amounts, line items, per-stage times and refund
 * details.
 */
package com.lorveto.app.http.res

/**
 * Only status is a var, so it can change on an existing instance; the stage times and refund
 * fields are nullable, so they may be absent.
 */
data class Order(
    val id: String,
    val order_code: String,

    /** 订单状态 */
    var status: Int,
    val phone: String?,
    /** 支付方式 */
    val channel: String?,
    val seller_id: String,
    val seller_name: String,
    val seller_logo_url: String,

    /** 实付金额 */
    val settle_amount: Float,
    /** 优惠券金额 */
    val voucher_amount: Float,
    /** true-合并订单，false-单个订单 */
    val merge_order: Boolean,

    val items: List<OrderItem>,

    val create_time: Long?,
    val pay_success_time: Long?,
    val cancel_time: Long?,
    val use_time: Long?,
    val refund_time: Long?,
    /**整单退款*/
    val whole_refund: Boolean?,
    /**退款记录id*/
    val refund_id: String?,
    /** 退款状态 */
    val refund_status: Int?
)
