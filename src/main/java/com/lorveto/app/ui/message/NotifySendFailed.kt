/*
 * Redraws the single row at index after a send fails.
 */
package com.lorveto.app.ui.message

import com.drake.brv.utils.bindingAdapter

private fun ChatActivity.notifySendFailed(index: Int) {
    binding.rvMsg.bindingAdapter.notifyItemChanged(index)
}
