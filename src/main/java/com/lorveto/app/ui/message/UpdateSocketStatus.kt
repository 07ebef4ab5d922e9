/*
 * Shows the socket status bar while disconnected and removes it from the layout once connected.
 */
package com.lorveto.app.ui.message

import android.view.View

private fun ChatActivity.updateSocketStatus(isConnected: Boolean) {
    if (isConnected) {
        binding.llSocketStatus.visibility = View.GONE
    } else {
        binding.llSocketStatus.visibility = View.VISIBLE
    }
}
