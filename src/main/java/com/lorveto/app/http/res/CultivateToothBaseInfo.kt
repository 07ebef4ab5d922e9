package com.lorveto.app.http.res

data class CultivateToothBaseInfo(
    /**
     *  id: string 远程义齿id
     */
    val id: String,
    /**
     *  type: int 远程义齿订制类型（1订制项目 2普通商品）
     */
    val type: Int,
    /**
     *  num: int 数量
     */
    val num: Int,
    /**
     *  price: float 价格
     */
    val price: Float,
    /**
     *  material_type: string 材料类型（限远程义齿）
     */
    val material_type: String?,
    /**
     *  material_brand: string 材料品牌（限远程义齿）
     */
    val material_brand: String?,
    /**
     * tooth_count: int 牙齿数量（限远程义齿）
     */
    val tooth_count: Int?
) {
    /**
     * 内容
     */
    val itemContent: String
        get() {
            // Empty string when all three fields are absent.
            return StringBuilder().apply {
                if (!material_type.isNullOrEmpty()) {
                    append("材料类型:$material_type")
                }
                // Each later line puts its newline first, so with no material_type the text begins
                // with a line break.
                if (!material_brand.isNullOrEmpty()) {
                    append("\n")
                    append("材料品牌:$material_brand")
                }
                if (tooth_count != null) {
                    append("\n")
                    append("数量:$tooth_count")
                }
            }.toString()
        }

}
