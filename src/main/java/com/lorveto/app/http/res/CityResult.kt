/*
 * Pairs a city name with its city_adcode.
 */
package com.lorveto.app.http.res

data class CityResult(
    val city: String,
    val city_adcode: String
)
