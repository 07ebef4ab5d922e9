/*
 * Holds one product's full details, from prices and pictures to service packages, purchase notes
 * and reservation terms, as an immutable Kotlin data class with no logic of its own.
 */
package com.lorveto.app.http.res

/**
 * Code reading these fields must null-check the optional texts, discount, model and
 * implant_dentists, while the picture and item lists are non-null and need no check.
 * need_reservation and enjoy_discounts_together are plain Int flags, and single_purchase_limit is
 * a String rather than a number. Equality and copy() compare and copy every property, lists
 * included.
 */
data class CommonProduct(
    val product_id: String,
    val seller_id: String,
    val product_name: String,
    val product_img_url: String,
    val pictures: List<ProductImage>,
    val market_price: Float,
    val group_buying_price: Float,
    val discount: Float?, // 折扣
    val favorite: Boolean,
    val note: String?,
    val applicable_store_desc: String?,
    val single_purchase_limit: String?,
    val model: ProductBaseInfoWrap?,
    val implant_dentists: List<CultivateToothBaseInfo>?,
    val service_items: List<ProductServiceItem>, // 套餐服务
    val bundled_items: List<ProductServiceItem>, // 套餐赠送
    val premium_items: List<ProductServiceItem>, // 升级选购
    val quality_assurance_service: String?,
    val supplementary_information: String?,
    val purchase_notice_effective_time_desc: String?, // 购买须知-> 有效期
    val purchase_notice_usable_time_desc: String?, // 购买须知-> 使用日期
    val purchase_notice_exclusion_time_desc: String?, // 购买须知-> 不可用日期
    val need_reservation: Int, // 是否需要预约
    val reservation_desc: String?, // 预约说明
    val phone_reservation_desc: String?, // 电话预约说明
    val for_the_crowd_desc: String?, // 适用人群
    val taboo_people_desc: String?, // 禁忌人群
    val enjoy_discounts_together: Int, // 能否叠加优惠券
    val enjoy_discounts_together_desc: String?, // 叠加优惠券说明
    val user_limit_desc: String?,
    val purchase_limit_num_desc: String?, // 购买限制
    val precautions: String? // 注意事项
)
