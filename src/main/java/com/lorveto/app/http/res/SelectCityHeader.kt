/*
 * Holds location availability, the located AppCity and two mutable City lists.
 */
package com.lorveto.app.http.res

import com.lorveto.app.model.AppCity

/**
 * Defaults: location enabled, no located city, and both lists empty.
 */
data class SelectCityHeader(
        var locationServiceEnable: Boolean = true,
        var locationCity: AppCity? = null,
        val historyCity: MutableList<City> = mutableListOf(),
        val hotCity: MutableList<City> = mutableListOf())
