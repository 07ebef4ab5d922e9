/*
 * Holds a user's diary post. Every field starts null except img_urls, an empty mutable list that
 * callers add image URLs to.
 */
package com.lorveto.app.http.req

/**
 * 用户写日记请求
 */
class ReqWriteDiary {

    /**
     * 医美日记id
     */
    var id: String? = null

    /**
     * **二维码**的id
     */
    var order_item_qrcode_id: String? = null

    /**
     * 医生id
     */
    var doctor_id: String? = null

    /**
     * 商品评分
     */
    var product_score: Float? = null

    var diary_type: Int? = null

    /**
     * 内容
     */
    var content: String? = null

    /**
     * 多张图片
     */
    var img_urls: MutableList<String> = ArrayList()
}
