/*
 * Popup button callbacks; both default to no-ops, so override only what's needed.
 */
package com.lorveto.app.ui.common

interface CommonConfirmCallback {
    fun onYes() {
    }

    fun onCancel() {
    }
}
