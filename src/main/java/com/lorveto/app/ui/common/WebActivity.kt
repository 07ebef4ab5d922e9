/*
 * Opens the routed url in an AgentWeb view placed inside flContainer. Each time a page finishes
 * loading, the title bar shows that page's title. The title bar's left button steps back through
 * web history before falling through to the base behaviour, and pause, resume and destroy are
 * forwarded to AgentWeb.
 */
package com.lorveto.app.ui.common

import android.widget.FrameLayout
import android.webkit.WebView
import com.hjq.bar.TitleBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.therouter.router.Autowired
import com.lorveto.app.databinding.ActivityWebBinding
import com.lorveto.baselib.base.BaseActivity

class WebActivity: BaseActivity<ActivityWebBinding>() {

    @JvmField
    @Autowired(required = true, description = "页面地址")
    var url: String? = null

    /**
     * Assigned in initView; onLeftClick and the lifecycle methods rely on that having run.
     */
    private lateinit var agentWeb: AgentWeb

    override fun getViewBinding() = ActivityWebBinding.inflate(layoutInflater)

    override fun initView() {
        // This static call turns off remote debugging for every WebView in the process, not just
        // this one.
        WebView.setWebContentsDebuggingEnabled(false)
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.flContainer, FrameLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.titleBar.title = view?.title
                }
            })
            .createAgentWeb()
            .ready().go(StringBuilder(url!!).toString())
        agentWeb.agentWebSettings.getWebSettings().allowFileAccess = false
    }

    override fun onLeftClick(titleBar: TitleBar) {
        // back() returns true when it moved back in page history; only with no history left does
        // the default left-click handling run.
        if (!agentWeb.back()) {
            super.onLeftClick(titleBar)
        }
    }

    override fun onPause() {
        super.onPause()
        agentWeb.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb.webLifeCycle?.onResume()
    }

    override fun onDestroy() {
        agentWeb.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

}
