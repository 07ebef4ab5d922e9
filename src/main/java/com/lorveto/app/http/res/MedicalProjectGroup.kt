/*
 * Groups medical projects as one expandable BRV list item that starts collapsed.
 */
package com.lorveto.app.http.res

import com.drake.brv.item.ItemExpand

data class MedicalProjectGroup(
    val id: String,
    val name: String,
    val dicValues: List<MedicalProject>
) : ItemExpand {
    override var itemGroupPosition: Int = 0
    override var itemExpand: Boolean = false
    /**
     * Returns dicValues itself as the child items shown when the group is expanded.
     */
    override val itemSublist: List<Any>
        get() = dicValues
}
