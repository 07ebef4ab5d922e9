package com.lorveto.app.http.res

/**
 * A medical project a doctor can offer, within a MedicalProjectGroup.
 */
data class MedicalProject(
    val id: String,
    val value: String
) {
    var selected = false
}
