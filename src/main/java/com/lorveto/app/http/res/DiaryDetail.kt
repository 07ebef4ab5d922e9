package com.lorveto.app.http.res

/**
 * is_attention, is_like, is_fav and the like and fav counts are var, so they can change in place.
 * They are in the primary constructor, so equals and hashCode change with them.
 */
data class DiaryDetail(
    val id: String,
    val cust_id: String,  // 用户id
    val cust_doctor_id: String?, //专家id
    val cust_doctor_seller_id: String?, //专家下的机构id
    val avatar_img: String, // 用户头像
    val nick_name: String, // 用户昵称
    val ip: String, // 用户发布IP所在地
    val diary_num: Int,  //用户笔记条数
    var is_attention:Boolean, // 是否关注
    val is_self: Boolean, // 是否自己
    var format_like_num: String, // 点赞数
    var format_fav_num: String, // 收藏数
    val format_comment_num: String, // 评论数
    var is_like: Boolean, // 是否已点赞
    var is_fav: Boolean, // 是否已收藏
    val content: String, // 内容
    val audit_status: Int, // 状态 0待审核 1已发布 2已下架 3未通过
    val diary_type: Int, // 0 用户分享 1产品分享
    val create_time: Long, // 创建时间
    val update_time: Long, // 最后更新时间
    val img_list: List<CommonImage>?,

    val order_item_qrcode_id: String?,
    val product_id: String?, // 商品ID
    val product_name: String?, // 产品 品牌名 + 产品名
    val product_main_img: String?, //产品主图
    val product_score: Float?,  // 产品评分
    val seller_id: String?,  //机构ID
    val seller_name: String?,  //机构名
    val doctor_id: String?,  //专家ID
    val doctor_name: String?  //专家名
) {
    // Called in the Java getter/setter form
    @JvmName("isLikeValue") fun is_like() = is_like
    @JvmName("setLikeValue") fun set_like(like: Boolean) { is_like = like }
    @JvmName("isSelfValue") fun is_self() = is_self
    @JvmName("isFavValue") fun is_fav() = is_fav
    @JvmName("setFavValue") fun set_fav(fav: Boolean) { is_fav = fav }
    @JvmName("isAttentionValue") fun is_attention() = is_attention
    @JvmName("setAttentionValue") fun set_attention(attention: Boolean) { is_attention = attention }
}
