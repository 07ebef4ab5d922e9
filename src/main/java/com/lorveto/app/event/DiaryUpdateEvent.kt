/*
 * An immutable message that holds one non-null diaryId string, fixed at construction.
 */
package com.lorveto.app.event

class DiaryUpdateEvent(val diaryId: String)
