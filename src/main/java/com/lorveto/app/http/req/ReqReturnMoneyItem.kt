package com.lorveto.app.http.req

/**
 * 退款时, 选择的商品列表
 */
data class ReqReturnMoneyItem(
        // 子商品订单的ID
        val order_item_id: String?,
        val num: Int?
)
