/*
 * A province for the address picker: its own fields back the IAddressItem properties, so code can
 * read it through the interface alone, with type fixed to TYPE_PROVINCE.
 */
package com.lorveto.app.http.res

data class Province(
    val id: String,
    val province_name: String,
    val province_adcode: String,
    override var isSelect: Boolean = false
) : IAddressItem {
    override val modelId: String get() = id
    override val displayName: String get() = province_name
    override val addressCode: String get() = province_adcode
    override val type: Int get() = IAddressItem.TYPE_PROVINCE
}
