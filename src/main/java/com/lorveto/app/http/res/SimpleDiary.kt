/*
 * Carries a diary summary; is_fav and format_fav_num stay writable after construction.
 */
package com.lorveto.app.http.res

@Suppress("PropertyName")
data class SimpleDiary(
    val id: String,
    val avatar_img: String,
    val nick_name: String,
    val title: String,
    val ip: String,
    var format_fav_num: String,
    val diary_main_url: String?,
    val main_url_width: Int?,
    val main_url_height: Int?,
    val diary_type: Int?,
    var is_fav: Boolean,
    val view_time: Long?
) {
    /**
     * Outside the constructor, so equals, copy and toString ignore it.
     */
    var viewDate: String? = null
}
