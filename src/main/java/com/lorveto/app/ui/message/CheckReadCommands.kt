/*
 * Marks the chat read on the main thread when a pulled command targets the current conversationId.
 */
package com.lorveto.app.ui.message

import com.lorveto.app.model.websocket.res.PullMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ChatActivity.checkReadCommands(commands: List<PullMessage>) {
    // An empty list also returns here.
    if (commands.none { it.conversation_id == conversationId }) return

    // 需要在列表上直接改已读
    withContext(Dispatchers.Main) {
        markReadAndRefresh()
    }
}
