/*
 * Carries an order preview's count, money totals, product lines and product, seller and platform
 * vouchers.
 */
package com.lorveto.app.http.res

/**
 * Only the voucher lists and amounts are nullable.
 */
data class PreviewOrderDiscountInfo(
    val total_num: Int,
    val total_money: Float,
    val total_discount_money: Float,
    val settle_money: Float,
    val products: List<PreviewOrderProduct>,

    val product_vouchers: List<Coupon>?,
    val product_voucher_money: Float?,
    val seller_vouchers: List<Coupon>?,
    val seller_voucher_money: Float?,
    val platform_vouchers: List<Coupon>?,
    val platform_voucher_money: Float?,
)
