// Stand-in for BRV (com.drake.brv): a model that expands into its sublist, rows inserted right below it.
package com.drake.brv.item

interface ItemExpand {
    var itemGroupPosition: Int
    var itemExpand: Boolean
    val itemSublist: List<Any?>?
}
