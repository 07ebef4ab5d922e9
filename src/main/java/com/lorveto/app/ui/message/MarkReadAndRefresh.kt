/*
 * Flags matching ChatMessages read, then redraws the whole list.
 */
package com.lorveto.app.ui.message

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.lorveto.app.http.res.ChatMessage

internal fun ChatActivity.markReadAndRefresh() {
    binding.rvMsg.models?.filter { it is ChatMessage }?.map {
        it as ChatMessage
        // Only messages whose from_id equals chatInfo's from_id are set to 1; the others keep
        // their is_read.
        if (it.from_id == chatInfo?.from_id) {
            it.is_read = 1
        }
    }
    binding.rvMsg.bindingAdapter.notifyDataSetChanged()
}
