/*
 * Pairs a city name with its code, both non-null strings.
 */
package com.lorveto.app.model

data class AppCity(
    val cityName: String,
    val cityCode: String
)
