// Plain stand-in for the WeChat app on this phone (not rebuilt: a sign-in, messaging and payment service), reached by
// the real WeChat SDK as it reaches WeChat. The tests and the start command install it (AppTest.installWeChat) only
// when the JVM system property lorveto.wechatUser names the signed-in WeChat user; unset, the phone has no WeChat.
// Installed, it is the package com.tencent.mm signed with WeChat's certificate, with its home screen (the launcher),
// its request entry (plugin.base.stub.WXEntryActivity: login and share), the provider com.tencent.mm.sdk.comm.provider
// (opening a mini program) and a receiver of the SDK's app registrations (which package an app id belongs to).
// Answers go back over the SDK's own message channel to the calling app's .wxapi.WXEntryActivity. A mini program
// shows the order it was opened with and returns; payment is not rebuilt, so nothing is paid.
package com.tencent.mm

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

object WeChat {
    const val PACKAGE = "com.tencent.mm"
    const val PROVIDER = "com.tencent.mm.sdk.comm.provider"
    const val REGISTER = "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER"

    /** The WeChat user signed in on this phone, or null: the phone has no WeChat. */
    val user: String? get() = System.getProperty("lorveto.wechatUser")?.trim()?.takeIf { it.isNotEmpty() }

    /** The apps registered with WeChat: app id to package. */
    val apps = HashMap<String, String>()
}

/** Keeps the app id and package of each app that registers with WeChat ("weixin://registerapp?appid=..."). */
class AppRegistry : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val appId = Uri.parse(intent.getStringExtra("_mmessage_content") ?: return).getQueryParameter("appid") ?: return
        WeChat.apps[appId] = intent.getStringExtra("_mmessage_appPackage") ?: return
    }
}

/** A WeChat screen built of plain views. WeChat's open screens all close when it hands an answer back to an app. */
abstract class Screen : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        open += this
        show()
    }

    override fun onDestroy() {
        open -= this
        super.onDestroy()
    }

    abstract fun show()

    /** A title, lines of text, an optional picture and one button. */
    fun page(title: String, lines: List<String>, picture: Bitmap?, button: String, onClick: () -> Unit) {
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.parseColor("#EDEDED"))
            addView(TextView(context).apply {
                text = title
                textSize = 18f
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#191919"))
                setPadding(0, 48, 0, 48)
            }, MATCH_PARENT, WRAP_CONTENT)
            lines.forEach { line ->
                addView(TextView(context).apply {
                    text = line
                    textSize = 16f
                    setTextColor(Color.parseColor("#333333"))
                    setPadding(48, 16, 48, 16)
                }, MATCH_PARENT, WRAP_CONTENT)
            }
            picture?.let { addView(ImageView(context).apply { setImageBitmap(it) }, WRAP_CONTENT, WRAP_CONTENT) }
            addView(Button(context).apply {
                text = button
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.parseColor("#07C160"))
                setOnClickListener { onClick() }
            }, MATCH_PARENT, WRAP_CONTENT)
        })
    }

    /** Hands [resp] to [appPackage]'s .wxapi.WXEntryActivity, sent as WeChat, and leaves WeChat. */
    fun answer(appPackage: String, resp: BaseResp) {
        val extras = Bundle().also { resp.toBundle(it) }
        extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        MMessageActV2.send(object : ContextWrapper(this) { override fun getPackageName() = WeChat.PACKAGE },
            MMessageActV2.Args().apply { targetPkgName = appPackage; content = "weixin://sendresp"; bundle = extras })
        open.toList().forEach { it.finish() }
    }

    companion object {
        val open = ArrayList<Screen>()
    }
}

/** WeChat's home screen, which the SDK opens before a mini program. */
class WeChatHome : Screen() {
    override fun show() = page("微信", listOf("当前用户：${WeChat.user}"), null, "返回") { finish() }
}

/** The provider the SDK asks to open a mini program with (app id, mini program, path, type, extra data). */
class OpenSdkProvider : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
                       sortOrder: String?): Cursor? {
        if (uri.lastPathSegment == "launchWXMiniprogram" && selectionArgs != null) context!!.startActivity(
            Intent().setClassName(WeChat.PACKAGE, MiniProgram::class.java.name).putExtra("args", selectionArgs)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return null
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}

/** A mini program page opened by an app: it shows the order in its path and returns to the app that opened it. */
class MiniProgram : Screen() {
    override fun show() {
        val (appId, name, path) = intent.getStringArrayExtra("args")!!
        val order = Uri.parse(path)
        page("小程序 $name", listOf("订单号：${order.getQueryParameter("orderId")}", "微信支付未接入，订单未支付"), null,
            "返回商家") { answer(WeChat.apps[appId] ?: return@page finish(), WXLaunchMiniProgram.Resp()) }
    }
}
