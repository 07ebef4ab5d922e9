/*
 * Pairs a product's optional template contents with its two template-type codes.
 */
package com.lorveto.app.http.res

data class ProductBaseInfoWrap(
    val model_contents: List<ProductBaseInfo>?,
    //商品的预制模板(自定义模板：1，款号：2，已装修：3)
    val template_type: Int,
    //商品的预制类型（加盟商自定义，平台默认)
    val prefabrication_template_type: Int
)
