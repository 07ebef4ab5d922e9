/*
 * Holds one seller's group within an order preview, with its counts, money totals, products and
 * three tiers of vouchers, and derives a discount summary from those fields.
 */
package com.lorveto.app.http.res

data class PreviewOrderSeller(
    val sellerId: String,
    val sellerName: String,
    val sellerLogoUrl: String,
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
    val platform_voucher_money: Float?
) {

    /**
     * A new PreviewOrderDiscountInfo is built on every access and never cached; it leaves out the
     * seller's id, name and logo, and passes the nullable voucher lists and amounts through
     * unchanged.
     */
    val discountInfo: PreviewOrderDiscountInfo get() {
        return PreviewOrderDiscountInfo(
            total_num,
            total_money,
            total_discount_money,
            settle_money,
            products,
            product_vouchers,
            product_voucher_money,
            seller_vouchers,
            seller_voucher_money,
            platform_vouchers,
            platform_voucher_money
        )
    }
}
