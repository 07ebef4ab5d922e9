/*
 * Holds a version's text and content, a nullable update_url and an Int is_force.
 */
package com.lorveto.app.http.res

data class VersionInfo(
    val version_text: String,
    val version_content: String,
    val update_url: String?,
    val is_force: Int
)
