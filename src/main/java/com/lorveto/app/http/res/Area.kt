/*
 * Holds one area entry and exposes it as an IAddressItem, mapping id, area_name and area_adcode
 * onto the shared fields and reporting TYPE_AREA.
 */
package com.lorveto.app.http.res

/**
 * isSelect is a constructor property, so the generated equals and hashCode change when selection
 * toggles.
 */
data class Area(
    val id: String,
    val area_name: String,
    val area_adcode: String,
    val city_adocde: String,
    override var isSelect: Boolean = false
) : IAddressItem {
    override val modelId: String get() = id
    override val displayName: String get() = area_name
    override val addressCode: String get() = area_adcode
    override val type: Int get() = IAddressItem.TYPE_AREA
}
