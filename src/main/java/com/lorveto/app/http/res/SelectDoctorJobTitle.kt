/*
 * Response model for a doctor job title, its numeric code, and whether a certificate photo must be
 * uploaded.
 */
package com.lorveto.app.http.res

data class SelectDoctorJobTitle(
    val name: String,
    val code: Int,
    /**
     * 是否需要上传证件照
     */
    val need_upload_certificate: Boolean
)
