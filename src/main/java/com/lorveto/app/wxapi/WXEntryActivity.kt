/*
 * Receives WeChat SDK callbacks for requests sent through WXApi and turns successful login and
 * product-share results into EventBus events. The incoming intent goes to the shared IWXAPI, which
 * calls onResp. onResp then finishes the activity.
 */
package com.lorveto.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.lorveto.app.event.WeChatAuthResultEvent
import com.lorveto.app.event.WeChatShareProductResultEvent
import org.greenrobot.eventbus.EventBus

/**
 * 微信回调 Activity
 * 
 * 接收微信登录和分享的回调结果
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If registerToWx has not run, api is null and nothing is handled. The activity then stays
        // open, because only onResp finishes it.
        WXApi.instance.api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        WXApi.instance.api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        // 微信发送请求到第三方应用时的回调，一般不需要处理
    }

    override fun onResp(resp: BaseResp?) {
        when (resp) {
            is SendAuth.Resp -> {
                // Must match the transaction and the state set in WXApi.login. The state is used once.
                if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp.transaction == "login" &&
                    resp.state != null && resp.state == WXApi.instance.authState
                ) {
                    // Clearing the state means a replayed response with the same state fails the
                    // check.
                    WXApi.instance.authState = null
                    // 登录成功，post 事件给 EventBus
                    EventBus.getDefault().post(WeChatAuthResultEvent(resp.code))
                }
            }
            is SendMessageToWX.Resp -> {
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    val transaction = resp.transaction
                    if (transaction.startsWith("share_product")) {
                        // For example, the transaction share_product_A12 gives the id A12.
                        val productId = transaction.substringAfterLast("_")
                        EventBus.getDefault().post(WeChatShareProductResultEvent(productId))
                    }
                }
            }
        }
        // This runs for every response type and error code, so failed or cancelled results close
        // the activity without posting anything.
        finish()
    }
}
