// Stand-in for AgentWeb (com.just.agentweb): an android.webkit.WebView with a thin progress bar
// on top, added to a parent view through AgentWeb.with(activity)...go(url); it exposes the
// settings, back navigation and the WebView's pause/resume/destroy.
package com.just.agentweb

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar

/** The client callers subclass; pages then load inside the WebView. */
open class WebViewClient : android.webkit.WebViewClient()

class AgentWeb private constructor(val webView: WebView) {

    val agentWebSettings = AgentWebSettings(webView)
    val webLifeCycle = WebLifeCycle(webView)

    /** Goes one page back; false when there is no page to go back to. */
    fun back(): Boolean = webView.canGoBack().also { if (it) webView.goBack() }

    class AgentWebSettings(private val webView: WebView) {
        fun getWebSettings(): WebSettings = webView.settings
    }

    class WebLifeCycle(private val webView: WebView) {
        fun onPause() = webView.onPause()
        fun onResume() = webView.onResume()
        fun onDestroy() {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }

    class Builder(private val activity: Activity) {
        private var parent: ViewGroup? = null
        private var params: ViewGroup.LayoutParams? = null
        private var indicator = false
        private var client: android.webkit.WebViewClient = WebViewClient()

        fun setAgentWebParent(parent: ViewGroup, params: ViewGroup.LayoutParams) = apply {
            this.parent = parent; this.params = params
        }
        fun useDefaultIndicator() = apply { indicator = true }
        fun setWebViewClient(client: WebViewClient) = apply { this.client = client }
        fun createAgentWeb() = this
        fun ready() = this

        /** Builds the WebView into the parent and loads [url]. */
        fun go(url: String?): AgentWeb {
            val frame = FrameLayout(activity)
            val webView = WebView(activity)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = client
            frame.addView(webView, FrameLayout.LayoutParams(-1, -1))
            if (indicator) {
                val bar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal)
                frame.addView(bar, FrameLayout.LayoutParams(-1, (3 * activity.resources.displayMetrics.density).toInt()))
                webView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        bar.progress = newProgress
                        bar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                    }
                }
            }
            checkNotNull(parent) { "setAgentWebParent was not called" }.addView(frame, params ?: ViewGroup.LayoutParams(-1, -1))
            if (!url.isNullOrEmpty()) webView.loadUrl(url)
            return AgentWeb(webView)
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = Builder(activity)
    }
}
