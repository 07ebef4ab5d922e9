/*
 * A data class with one pageIndex Int, so events with equal indexes compare equal.
 */
package com.lorveto.app.event

data class MainTogglePageEvent(val pageIndex: Int)
