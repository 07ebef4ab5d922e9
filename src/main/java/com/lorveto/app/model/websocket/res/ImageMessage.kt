package com.lorveto.app.model.websocket.res

/**
 * The body of an image message: the uploaded file and its size in bytes and pixels.
 */
data class ImageMessage(
    val file_id: String,
    val file_url: String,
    val size: Long,
    val width: Int,
    val height: Int
)
