package com.lorveto.app.http.res

interface IAddressItem {
    /** 行政地址 */
    val addressCode: String

    /** 展示的名称 */
    val displayName: String

    val modelId: String

    /**
     * 对应类型
     * @see TYPE_PROVINCE
     * @see TYPE_CITY
     * @see TYPE_AREA
     */
    val type: Int

    /** 是否选中 */
    var isSelect: Boolean

    /**
     * Values for type, in level order from province 0 to area 2.
     */
    companion object {
        const val TYPE_PROVINCE = 0
        const val TYPE_CITY = 1
        const val TYPE_AREA = 2
    }
}
