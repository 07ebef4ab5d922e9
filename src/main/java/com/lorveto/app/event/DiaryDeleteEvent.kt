/*
 * An immutable message that holds one non-null diaryId string, set at construction.
 */
package com.lorveto.app.event

class DiaryDeleteEvent(val diaryId: String)
