/*
 * Pairs a nullable, reassignable productId with a read-only isFavorite flag.
 */
package com.lorveto.app.event

class ProductFavoriteEvent(var productId: String?, val isFavorite: Boolean)
