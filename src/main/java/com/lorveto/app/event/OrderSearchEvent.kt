/*
 * A data class wrapping a non-null searchKey, so equality and hashCode follow that key.
 */
package com.lorveto.app.event

data class OrderSearchEvent(val searchKey: String)
