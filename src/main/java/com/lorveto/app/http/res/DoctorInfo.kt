/*
 * Carries a doctor's profile with is_self and is_attention flags, fan and attention counts as
 * strings, and nullable disease and title texts.
 */
package com.lorveto.app.http.res

data class DoctorInfo(
    val id: String,
    val cust_id: String,
    val is_self: Boolean,
    val is_attention: Boolean,
    val name: String,
    val avatar_img: String,
    val disease_text: String?,
    val clinical_title_text: String?,
    val format_fans: String,
    val format_attentions: String,
    val personal_profile: String,
)
