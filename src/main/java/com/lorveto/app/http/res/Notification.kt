/*
 * Immutable notification record holding strings, integer type codes and a Long creation time, with
 * optional trailing fields.
 */
package com.lorveto.app.http.res

/**
 * As a data class, equality and hashCode compare all eighteen properties; every property from
 * diary_id onward is nullable, so readers must handle null.
 */
data class Notification(
    val id: String,
    val avatar_img: String,
    val nick_name: String,
    val notice_type: Int,
    val rel_data_type: Int,
    val notice_content: String,
    val create_time: Long,
    val rel_data_id: String,
    val diary_id: String?,
    val diary_main_url: String?,
    val main_url_width: Int?,
    val main_url_height: Int?,
    val fan_cust_id: String?,
    val fan_avatar_img: String?,
    val fan_nick_name: String?,
    val attention_time: String?,
    val private_seller_id: String?,
    val is_attention: Boolean?
)
