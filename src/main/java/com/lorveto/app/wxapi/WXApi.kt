package com.lorveto.app.wxapi

import android.app.Application
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.UUID

/**
 * 微信 API 管理类
 * 单例模式，统一管理微信相关操作
 */
class WXApi private constructor() {
    var api: IWXAPI? = null

    /** The state of the login request in flight; WXEntryActivity takes only the answer that carries it. */
    var authState: String? = null

    companion object {
        /**
         * Synchronized lazy init gives one shared instance across threads.
         */
        val instance: WXApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WXApi() }

        @JvmName("sharedInstance")
        fun getInstance() = instance
    }

    fun registerToWx(context: Application) {
        // Only the first call creates the API; until then api is null and every sendReq below does
        // nothing.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
            api?.registerApp("YOUR_WECHAT_APP_ID")
        }
    }

    /**
     * 发起微信登录
     */
    fun login() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // WeChat returns state unchanged in the response. A new random value for each request tells
        // this request's answer from a forged or replayed one.
        req.state = UUID.randomUUID().toString().also { authState = it }
        // WXEntryActivity.onResp only reports a login whose transaction is exactly "login"; change
        // both together.
        req.transaction = "login"
        api?.sendReq(req)
    }

    /**
     * 跳转到微信小程序
     * @param ghId 小程序原始ID
     * @param targetPath 目标页面路径
     */
    fun goMiniProgram(ghId: String, targetPath: String?) {
        val req = WXLaunchMiniProgram.Req()
        req.userName = ghId
        req.path = targetPath
        req.miniprogramType = 0 // 正式版
        api?.sendReq(req)
    }

    /**
     * 分享小程序商品消息到微信好友
     * @param ghId 小程序原始ID
     * @param targetPath 小程序页面路径
     * @param productId 商品ID
     * @param productName 商品名称
     * @param image 商品图片数据 (byte array)
     */
    fun shareMiniProgramMessage(ghId: String, targetPath: String, productId: String, productName: String, image: ByteArray) {
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "https://www.shop.example/"
        miniProgramObj.userName = ghId     // 小程序原始id
        miniProgramObj.path = targetPath
        miniProgramObj.miniprogramType = 0 // 正式版

        val msg = WXMediaMessage(miniProgramObj)
        msg.title = productName
        msg.thumbData = image

        val req = SendMessageToWX.Req()
        req.message = msg
        // WXEntryActivity reads the id as the text after the last underscore, e.g.
        // "share_product_42" gives "42".
        req.transaction = "share_product_$productId" // 使用 transaction 传递 productId
        req.scene = SendMessageToWX.Req.WXSceneSession
        api?.sendReq(req)
    }
}
