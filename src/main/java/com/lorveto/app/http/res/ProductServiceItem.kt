package com.lorveto.app.http.res

/**
 * An item of a product's package. service_type picks which of the detail fields apply
 * (2181 plan, 2182 inspection, 2183 treatment, 2184 material).
 */
data class ProductServiceItem(
    val project_name: String,
    val description: String?,
    val num: Int,
    val price: Float,
    val service_type: Int,
    val project_content: String?,
    val teeth_num: Int?,
    val treatment_methods: String?,
    val material_series: String?,
    val accuracy: String?,
    val inspection_method: String?,
    val proposals_num: Int?
)
