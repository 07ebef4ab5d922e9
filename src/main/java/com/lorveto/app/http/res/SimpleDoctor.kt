/*
 * Carries a doctor summary with two mutable client-side fields.
 */
package com.lorveto.app.http.res

@Suppress("PropertyName")
data class SimpleDoctor(
    val id: String,
    val cust_id: String,
    val avatar_img: String,
    val name: String,
    val clinical_title_text: String,
    val disease_text: String?,
    val view_time: Long?
) {
    /**
     * Outside the constructor, so data-class equality ignores it.
     */
    var viewDate: String? = null
    var isSelect: Boolean = false
}
