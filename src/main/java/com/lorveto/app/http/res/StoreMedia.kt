/*
 * Describes one store media file by two integer type codes, its URL and an optional video snapshot
 * image.
 */
package com.lorveto.app.http.res

data class StoreMedia(val type: Int, val file_type: Int, val file_url: String,
                      val video_snapshot_img: String?)
