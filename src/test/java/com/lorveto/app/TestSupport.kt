package com.lorveto.app

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.lorveto.app.app.UserManager
import com.lorveto.app.http.res.UserInfo
import com.lorveto.server.StandInServer
import com.luck.picture.lib.utils.DoubleUtils
import com.tencent.mm.AppRegistry
import com.tencent.mm.MiniProgram
import com.tencent.mm.OpenSdkProvider
import com.tencent.mm.WeChat
import com.tencent.mm.WeChatHome
import com.tencent.mm.plugin.base.stub.WXEntryActivity
import com.therouter.router.matchRouteMap
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the backend stand-in on a free loopback port and points the app's base-URL setting at it,
 * before the Application is created; helpers drive the screens as a user would.
 */
abstract class AppTest {

    companion object {
        lateinit var server: StandInServer

        /** The last route of TheRouter's route map file, which TheRouter reads in the file's order. */
        private val lastRoute by lazy {
            RuntimeEnvironment.getApplication().assets.open("therouter/routeMap.json").reader().readText()
                .let { JSONArray(it) }.let { it.getJSONObject(it.length() - 1).getString("path") }
        }

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer().start()
            System.setProperty("lorveto.baseUrl", server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    /** PictureSelector's double-tap guard keeps its last tap time in a static field, which the clock of the next test
     *  (restarted by Robolectric) would fall behind. */
    @Before
    fun forgetLastPickerTap() {
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1_000_000L)
    }

    /** The phone's apps: WeChat when lorveto.wechatUser names its user. */
    @Before
    fun installApps() {
        if (WeChat.user != null) installWeChat()
    }

    /** Installs the WeChat stand-in (stubs/wechat) where the WeChat SDK looks for WeChat: its package, signed with the
     *  certificate the SDK checks, its screens, its provider and its receiver of app registrations. */
    fun installWeChat() {
        val app = RuntimeEnvironment.getApplication()
        val certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = WeChat.PACKAGE
            signatures = arrayOf(Signature(certificate))
            applicationInfo = ApplicationInfo().apply { packageName = WeChat.PACKAGE }
        })
        listOf(WeChatHome::class.java, WXEntryActivity::class.java, MiniProgram::class.java)
            .forEach { pm.addActivityIfNotPresent(ComponentName(WeChat.PACKAGE, it.name)) }
        pm.addIntentFilterForActivity(ComponentName(WeChat.PACKAGE, WeChatHome::class.java.name),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        Robolectric.setupContentProvider(OpenSdkProvider::class.java, WeChat.PROVIDER)
        shadowOf(app).grantPermissions(WeChat.PACKAGE + ".permission.MM_MESSAGE") // WeChat's own, for its receiver
        app.registerReceiver(AppRegistry(), IntentFilter(WeChat.REGISTER), Context.RECEIVER_EXPORTED)
    }

    /** Calls the stand-in as the app would with [token]; the answer's data as JSON text. */
    fun api(token: String, path: String, vararg body: Pair<String, Any>): String =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + path).header("tokenId", token)
            .post(RequestBody.create(MediaType.parse("application/json"), JSONObject(body.toMap()).toString())).build())
            .execute().body()!!.string().let { JSONObject(it).optString("data") }

    /** Logs [phone]'s user in as a real login leaves the app; the user's token. */
    fun loggedIn(phone: String = "13800000001"): String = server.loginAs(phone).also { token ->
        val info = GsonUtils.fromJson(api(token, "api/auth/cust/info"), UserInfo::class.java)
        UserManager.instance.login(info.id, token, info)
    }

    /** The activity a test looks at, for the message of a failed wait. */
    var screen: Activity? = null

    /** Runs the main looper until [condition] holds, letting the network threads answer. */
    fun waitUntil(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; screen: ${screen?.texts()}")
            Thread.sleep(20)
        }
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        // TheRouter reads its route map on a worker thread once the app starts; a screen opened at once may ask before.
        waitUntil("TheRouter's route map") { matchRouteMap(lastRoute) != null }
        return Robolectric.buildActivity(cls, intent).setup().get().also { screen = it }
    }

    /** Opens the activity that [from] started last, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        var intent: Intent? = null
        waitUntil("${cls.simpleName} to start") {
            // Intents for the system (a permission request) are not the app's next screen.
            do intent = shadowOf(from).nextStartedActivity while (intent != null && intent!!.component == null)
            intent != null
        }
        if (intent!!.component?.className != cls.name) fail("started ${intent!!.component} instead of ${cls.name}")
        return launch(cls, intent)
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun Activity.texts() = texts(window.decorView)

    /** Every text a list shows while it is scrolled from top to bottom. */
    fun scrolledTexts(list: androidx.recyclerview.widget.RecyclerView): Set<String> {
        val seen = LinkedHashSet<String>()
        repeat(40) {
            seen += texts(list)
            list.scrollBy(0, list.height / 2 + 1)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return seen
    }

    fun Activity.hasText(text: String) = texts().any { it.contains(text) }

    /** The visible view showing [text]. */
    private fun Activity.showing(text: String): View? {
        fun find(view: View): View? = when {
            view.visibility != View.VISIBLE -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(window.decorView)
    }

    /** Whether the view showing [text] is on the screen (not on another page, scrolled away or of no size). */
    fun Activity.shows(text: String) = showing(text)?.getGlobalVisibleRect(Rect()) == true

    /** Taps the visible view showing [text]. */
    fun Activity.tap(text: String) {
        (showing(text) ?: fail("no \"$text\" on ${javaClass.simpleName}: ${texts()}").let { null }!!).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
