/*
 * Follower record where doctor_id and is_fan are nullable and only is_attention can be reassigned.
 */
package com.lorveto.app.http.res

data class Follower(
    val attention_cust_id: String,
    val attention_avatar_img: String,
    val attention_nick_name: String,
    val attention_time: Long,
    val private_seller_id: String,
    val doctor_id: String?,
    val is_fan: Boolean?,
    var is_attention: Boolean?
)
