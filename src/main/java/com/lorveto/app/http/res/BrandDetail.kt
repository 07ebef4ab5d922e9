/*
 * Holds a brand's profile, with its rating, service counts, store and staff figures, story text
 * and image galleries.
 */
package com.lorveto.app.http.res

/**
 * The tags and the four BrandImage lists are nullable, so callers must handle null as well as
 * empty lists.
 */
data class BrandDetail(
    val id: String,
    val star_level: Float,
    val service_times: Int,
    val evaluate_times: Int,
    val seller_id: String,
    val brand_name: String,
    val brand_img_url: String,
    val service_philosophy: String?,
    val founded_date: Long,
    val store_num: Int,//门店数量
    val employee_num: Int,//员工人数
    val scale_of_stores: Int,//门店规模
    val brand_story: String,//品牌故事

    val tags: List<String>?,
    val brand_story_info: List<BrandImage>?,//品牌故事。可选字段
    val brand_reputation_info: List<BrandImage>?,//品牌荣誉。可选字段
    val qualification_authorization_info: List<BrandImage>?,//资质授权。可选字段
    val service_environment_info: List<BrandImage>?,//服务环境。可选字段
)
