/*
 * Holds a product category with a mutable isSelect flag, false by default, which counts in equals
 * and hashCode.
 */
package com.lorveto.app.http.res

data class StoreProductType(val third_sort_id: String?,
                            val third_sort_name: String,
                            var isSelect: Boolean = false)
