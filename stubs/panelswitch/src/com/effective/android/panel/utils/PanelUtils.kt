// Stand-in for PanelSwitchHelper (com.effective.android.panel): its keyboard helper for fragments.
package com.effective.android.panel.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Hides the keyboard from the window the fragment is shown in. */
fun Fragment.hideSoftInput() {
    val window = activity?.window ?: return
    (window.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(window.decorView.windowToken, 0)
}
