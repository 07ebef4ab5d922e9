package com.lorveto.app.http.res

/**
 * isSelect is a constructor property, so it takes part in equals and hashCode.
 */
data class Area(
    val id: String,
    val area_name: String,
    val area_adcode: String,
    val city_adocde: String,
    override var isSelect: Boolean = false
) : IAddressItem {
    override fun getModelId(): String = id
    override fun getDisplayName(): String = area_name
    override fun getAddressCode(): String = area_adcode
    override fun getType(): Int = 2
}
