/*
 * Groups cities under one first letter as a BRV list item whose itemHover always reads true and
 * ignores writes.
 */
package com.lorveto.app.http.res

import com.drake.brv.item.ItemHover

/**
 * @Description    : 分组
 */
data class CityGroup(
    val city_first_letter: String,
    val city_list: List<City>
) : ItemHover {
    override var itemHover: Boolean
        get() = true
        set(_) {}
}
