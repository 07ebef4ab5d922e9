/*
 * Inserts pulled messages at index 0 of the chat list, rebinds rows, scrolls to position 0, then
 * calls sendReadMessage.
 */
package com.lorveto.app.ui.message

import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.lorveto.app.http.res.ChatMessage

private fun ChatActivity.applyPulledMessages(chatMessageList: List<ChatMessage>) {
    binding.rvMsg.addModels(chatMessageList, true, 0)
    // Covers every row, including the older ones, not only the inserted range.
    binding.rvMsg.bindingAdapter.notifyItemRangeChanged(
        0, binding.rvMsg.bindingAdapter.modelCount, "sendTime"
    )
    binding.rvMsg.scrollToPosition(0)

    // 拉取历史消息后也触发发送已读
    sendReadMessage()
}
