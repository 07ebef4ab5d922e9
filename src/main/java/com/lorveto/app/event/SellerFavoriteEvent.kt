/*
 * Pairs a nullable sellerId with a read-only isFavorite flag, both set at construction.
 */
package com.lorveto.app.event

class SellerFavoriteEvent(val sellerId: String?, val isFavorite: Boolean)
