// Plain stand-in for the carriers' one-tap sign-in service (not rebuilt: it needs the SIM and the carrier's
// network). This device's number is the JVM system property lorveto.simNumber; with none set the service is
// unavailable. Its sign-in page shows the app's own view above the masked number and a login button, which hands
// the app a one-time token for the number ("<number>:<nonce>"); the app's backend exchanges it for the number.
package com.carrier.onetap

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import java.util.UUID

class OneTapLogin(private val activity: Activity) {

    interface Callback {
        fun onToken(token: String)
        fun onFailed(message: String)
    }

    private var page: Dialog? = null

    /** Shows the sign-in page with [content] on top, or tells [callback] that the service is unavailable. */
    fun showPage(content: View, callback: Callback) {
        val number = System.getProperty("lorveto.simNumber")?.trim()?.takeIf { it.matches(Regex("1\\d{10}")) }
            ?: return callback.onFailed("当前网络环境不支持本机号码一键登录")
        val column = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(content, MATCH_PARENT, WRAP_CONTENT)
            addView(TextView(activity).apply {
                text = number.take(3) + "****" + number.takeLast(4)
                textSize = 24f
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#333333"))
                setPadding(0, 48, 0, 48)
            }, MATCH_PARENT, WRAP_CONTENT)
            addView(Button(activity).apply {
                text = "本机号码一键登录"
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.parseColor("#FF7F67"))
                setOnClickListener { callback.onToken(number + ":" + UUID.randomUUID().toString().replace("-", "")) }
            }, MATCH_PARENT, WRAP_CONTENT)
        }
        page = Dialog(activity, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen).apply {
            setContentView(column)
            setOnCancelListener { page = null }
            show()
        }
    }

    fun quitPage() {
        page?.dismiss()
        page = null
    }
}
