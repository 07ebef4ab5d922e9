/*
 * Holds an is_doctor flag and a doctor_id that may be null.
 */
package com.lorveto.app.http.res

data class CheckDoctorResult(
    val is_doctor: Boolean,
    val doctor_id: String?,
)
