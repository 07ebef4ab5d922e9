/*
 * Pairs a nullable diaryId with an isFavorite flag, and both are read-only.
 */
package com.lorveto.app.event

class DiaryFavoriteEvent(val diaryId: String?, val isFavorite: Boolean)
