/*
 * Pairs an integer album type with its name.
 */
package com.lorveto.app.http.res

data class StoreAlbumType(val type: Int, val name: String)
