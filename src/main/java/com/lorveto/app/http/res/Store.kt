/*
 * Holds one store entry from an HTTP response: its identity, distance, address, logo, contact,
 * opening hours, order and review counts, star rating, coordinates, favorite flag and an optional
 * view time.
 */
package com.lorveto.app.http.res

/**
 * Fields ending in ? may be null, so callers must check them; service_times and evaluate_times
 * fall back to 0 only when the constructor is called without them.
 */
data class Store(val seller_id: String, // 商家ID
                 val seller_name: String, // 商家名称
                 val distance: String, // 距离
                 val address_detail: String, // 商家详细地址
                 val logo_url: String, // 商家logo
                 val merchant_phone: String?, // 联系方式
                 val business_status: Int, // 营业状态
                 val business_hours_str: String?, // 营业时间
                 val special_business_hours_str: String?, // 特殊营业时间
                 val service_times: Int = 0, // 服务订单数
                 val evaluate_times: Int = 0, // 评价数
                 val star_level: Float, // 商家星级
                 val longitude: Double?, // 经度
                 val latitude: Double?, // 纬度
                 val favorite: Boolean, // 是否收藏
                 val view_time: Long?) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; it starts null and
     * is set after construction.
     */
    var viewDate: String? = null
}
