// Plain stand-in for the WeChat app's request entry, the activity the WeChat SDK sends an app's requests to (see
// com/tencent/mm/WeChat.kt). A login request shows the app asking for the signed-in user (lorveto.wechatUser); allowed,
// the answer carries a code naming that user. A share shows the message; sent, WeChat reports it sent.
package com.tencent.mm.plugin.base.stub

import android.graphics.BitmapFactory
import com.tencent.mm.Screen
import com.tencent.mm.WeChat
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

class WXEntryActivity : Screen() {
    override fun show() {
        val extras = intent.extras
        val app = extras?.getString("_mmessage_appPackage") ?: return finish()
        when (extras.getInt("_wxapi_command_type")) {
            ConstantsAPI.COMMAND_SENDAUTH -> SendAuth.Req(extras).let { req ->
                val name = packageManager.getApplicationLabel(packageManager.getApplicationInfo(app, 0))
                page("微信登录", listOf("$name 申请使用你的微信账号登录", "微信用户：${WeChat.user}"), null, "允许") {
                    answer(app, SendAuth.Resp().apply { code = WeChat.user; state = req.state; transaction = req.transaction })
                }
            }
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> SendMessageToWX.Req(extras).let { req ->
                val thumb = req.message.thumbData?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                page("发送给朋友", listOf(req.message.title ?: ""), thumb, "发送") {
                    answer(app, SendMessageToWX.Resp().apply { transaction = req.transaction })
                }
            }
            else -> finish()
        }
    }
}
