// Stand-in for SoftInput (com.drake.softinput): hides the soft keyboard of an activity or
// fragment and shows it for an EditText, through InputMethodManager.
package com.drake.softinput

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment

/** Hides the keyboard from the window of this activity, whichever view has the focus. */
fun Activity.hideSoftInput() {
    val view = currentFocus ?: window?.decorView ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/** Hides the keyboard from the window the fragment is shown in. */
fun Fragment.hideSoftInput() {
    activity?.hideSoftInput()
}

/** Focuses this field and opens the keyboard for it, once it is attached to a window. */
fun EditText.showSoftInput() {
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
    post {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}
