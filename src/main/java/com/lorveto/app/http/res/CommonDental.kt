/*
 * Immutable record of one dental seller: names and adcodes for its location, a distance that may
 * be null, rating and count figures, and its SimpleProduct list.
 */
package com.lorveto.app.http.res

data class CommonDental(
    val id: String,
    val seller_name: String,
    val logo_url: String,
    val province_adcode: String,
    val city_name: String,
    val city_adcode: String,
    val area_name: String,
    val area_adcode: String,
    val distance: String?,
    val org_type: String,
    val star_level: Float,
    val service_times: Int,
    val evaluate_times: Int,
    val products:List<SimpleProduct>
)
