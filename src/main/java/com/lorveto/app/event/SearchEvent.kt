/*
 * A plain class with a non-null searchKey; unlike OrderSearchEvent, its equality is object
 * identity.
 */
package com.lorveto.app.event

class SearchEvent(val searchKey: String)
