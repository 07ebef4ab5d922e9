/*
 * Holds one city and serves it as an IAddressItem: id, city_name and city_adcode feed the generic
 * fields, and the type is always TYPE_CITY.
 */
package com.lorveto.app.http.res

data class City(
    val id: String,
    val city_name: String,
    val city_adcode: String,
    val province_ad_code: String,
    override var isSelect: Boolean = false
) : IAddressItem {
    override val modelId: String
        get() = id

    override val displayName: String
        get() = city_name

    override val addressCode: String
        get() = city_adcode

    override val type: Int
        get() = IAddressItem.TYPE_CITY
}
