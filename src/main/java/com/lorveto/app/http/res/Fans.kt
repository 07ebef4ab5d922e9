/*
 * Holds one fan record; is_attention alone is a mutable var and may be null.
 */
package com.lorveto.app.http.res

data class Fans(
    val fan_cust_id: String,
    val fan_avatar_img: String,
    val fan_nick_name: String,
    val attention_time: Long,
    val private_seller_id: String,
    var is_attention: Boolean?,
    val doctor_id: String?,
)
