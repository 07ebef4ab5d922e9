/*
 * Holds a department and its diseases as a collapsible list group, starting collapsed.
 */
package com.lorveto.app.http.res

import com.drake.brv.item.ItemExpand

data class DiseaseDepartment(
    val id: String,
    val name: String,
    val values: List<Disease>
): ItemExpand {
    override var itemExpand: Boolean = false
    override var itemGroupPosition: Int = 0
    /**
     * Expanding the group shows this department's diseases as its child rows.
     */
    override val itemSublist: List<Any>
        get() = values
}
