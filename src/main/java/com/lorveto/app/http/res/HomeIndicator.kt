/*
 * Item keyed by id that permanently reports itemHover as true.
 */
package com.lorveto.app.http.res

import com.drake.brv.item.ItemHover

data class HomeIndicator(
    val id: String
) : ItemHover {
    /**
     * The setter discards writes, so hover cannot be switched off.
     */
    override var itemHover: Boolean
        get() = true
        set(_) {}
}
