package com.lorveto.app.http.res

/**
 * 优惠券类对象
 *
 */
data class Coupon(
    /**
     * id: string 优惠券id
     */
    val id: String,
    /**
     * voucher_id: string 平台优惠券id
     */
    val voucher_id: String,
    /**
     * seller_id: string 商家id
     */
    val seller_id: String?,
    /**
     * coupon_type: int 优惠券类型（1平台券 2商家券）
     */
    val coupon_type: Int,
    /**
     * voucher_type_text: string 优惠券来源
     */
    val voucher_type_text: String?,
    /**
     * voucher_money: float 优惠金额
     */
    val voucher_money: Float,
    /**
     * value_text: string 优惠金额描述
     */
    val value_text: String,
    /**
     * is_usage_threshold: int 是否有使用门槛 0无 1有
     */
    val is_usage_threshold: Int,
    /**
     * usage_threshold_price: float 使用门槛（订单满多少元使用满多少减，为0时无门槛满减）
     */
    val usage_threshold_price: Float,
    /**
     * usage_threshold_text: string 使用门槛描述（满多少元可用、无门槛满多少减）
     */
    val usage_threshold_text: String,
    /**
     * use_time_text: string 优惠券使用时间
     */
    val use_time_text: String,
    /**
     * instructions: string 优惠券说明
     */
    val instructions: String,
    /**
     * is_selected: bool 是否下单预览时选中 true是 false否（下列表返回）
     */
    val is_selected: Boolean?,
    /**
     * is_can_select: bool 是否下单预览时可选 true是 false否（下列表返回）
     */
    val is_can_select: Boolean?,
    /**
     * use_status: int 当前使用状态（我的优惠券-下列表返回），0=待使用 1=已使用 2=已过期
     */
    val use_status: Int?
) {
    /**
     * Local selection state. Until a non-null value is set, reads return the server's is_selected,
     * which may itself be null. Setting null restores that fallback. It is not a constructor
     * property, so equals, hashCode, copy and toString ignore it.
     */
    var select: Boolean? = null
        get() = field ?: is_selected
}
