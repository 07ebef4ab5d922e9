// Stand-in for Toaster (com.hjq.toast): init(application) once, then show/showShort/showLong
// from any thread, over android.widget.Toast on the main thread.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object Toaster {

    private var application: Application? = null
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun show(text: CharSequence?) = show(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShort(text: CharSequence?) = show(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLong(text: CharSequence?) = show(text, Toast.LENGTH_LONG)

    private fun show(text: CharSequence?, duration: Int) {
        // Empty texts are dropped, as an empty toast tells the user nothing.
        if (text.isNullOrEmpty()) return
        val app = checkNotNull(application) { "Toaster.init(application) has not been called" }
        handler.post { Toast.makeText(app, text, duration).show() }
    }
}
