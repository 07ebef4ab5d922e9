/*
 * Holds one chat message plus sender display fields and a send status set after construction.
 */
package com.lorveto.app.http.res

data class ChatMessage (
    var id: Long?,
    val from_id: String,
    val target_id: String?,
    val uuid: String,
    val from_platform: Int,
    val msg_type: String,
    val msg_format: String,
    val send_time: Long,
    val msg_text: String,
    var is_read: Int
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore these three fields.
     */
    var fromName: String? = null
    var fromAvatarImg: String? = null
    var sendStatus = 1
}
