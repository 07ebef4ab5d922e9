package com.lorveto.app.http.res

/**
 * Like and comment counts arrive as preformatted strings, not numbers. doctor_id, product_score
 * and img_list may be null.
 */
data class ProductComment(
    // 评价ID
    val id: String,
    // 用户id
    val cust_id: String,
    // 医生id
    val doctor_id: String?,
    // 用户昵称
    val nick_name: String,
    // 用户头像
    val avatar_img: String,
    // 商品分数（没有传null）
    val product_score: Float?,
    // 点赞数
    val format_like_num: String,
    // 评论数
    val format_comment_num: String,
    // 评论内容
    val content: String,
    // 评论时间 时间戳
    val create_time: Long,
    // 评论图片-视频包含封面（没有传null）
    val img_list: List<CommonImage>?
)
