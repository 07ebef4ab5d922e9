/*
 * Redraws the single row at index after a send succeeds.
 */
package com.lorveto.app.ui.message

import com.drake.brv.utils.bindingAdapter

private fun ChatActivity.notifySendSucceeded(index: Int) {
    binding.rvMsg.bindingAdapter.notifyItemChanged(index)
}
