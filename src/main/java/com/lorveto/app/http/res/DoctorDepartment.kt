/*
 * Pairs a department's id, name and code with a second sort's id and name.
 */
package com.lorveto.app.http.res

data class DoctorDepartment(
    val id: String,
    val name: String,
    val code: String,
    val second_sort_id: String,
    val second_sort_name: String,
)
