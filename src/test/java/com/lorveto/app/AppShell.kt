package com.lorveto.app

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rxhttp.RxHttpPlugins
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The README's start command: boots the app from the manifest's launcher activity against the backend stand-in,
 * prints each screen (and saves it as a PNG under target/shell/) and takes commands from standard input, one a
 * line: `tap <view id, text or x,y>` (`tap allow` / `tap deny` in the system's permission dialog), `type <view id> <text>`,
 * `back`, `screen`. Not a test: `main` runs it outside surefire.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppShell : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val top get() = stack.last().get()
    private var shots = 0
    private var toasts = 0
    private var asking: Activity? = null // whose permission request the system dialog shows

    @Test
    fun start() {
        println("backend stand-in at ${server.baseUrl}")
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val input = System.`in`.bufferedReader()
        var line: String? = "screen"
        while (line != null && stack.isNotEmpty()) {
            val (cmd, a, b) = line.trim().split(" ", limit = 3) + "" + ""
            try {
                when (cmd) {
                    "tap" -> if (asking != null) answer(a == "allow") else click(find(a))
                    "type" -> (find(a) as? TextView ?: error("$a is no text field")).text = b
                    "back" -> dialog()?.onBackPressed() ?: top.onBackPressed()
                    "screen", "" -> {}
                    else -> error("commands: tap <view id, text or x,y> | type <view id> <text> | back | screen")
                }
                settle()
            } catch (e: Throwable) {
                println("! $e")
            }
            println(if (stack.isEmpty()) "(the app has closed)" else "${describe()}screenshot: ${shot()}")
            line = input.readLine()?.also { println("> $it") }
        }
    }

    /** Lets the main looper run as time passes, opening what was started, until the network and the screen are quiet. */
    private fun settle() {
        val end = System.currentTimeMillis() + 10_000
        var last = ""
        var quietSince = 0L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Robolectric hands out the last started first; they open in the order they were started.
            generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed().forEach(::open)
            stack.filter { it.get().isFinishing }.forEach { close(it) }
            if (stack.isEmpty()) return
            val calls = RxHttpPlugins.okHttpClient.dispatcher().let { it.runningCallsCount() + it.queuedCallsCount() }
            val now = describe() + calls
            if (now != last || calls > 0) quietSince = System.currentTimeMillis()
            else if (System.currentTimeMillis() - quietSince > 800) return
            last = now
            Thread.sleep(20)
        }
    }

    private fun open(intent: Intent) {
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return run { asking = top }
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: return println("-> started outside the app: $intent")
        println("-> opening ${name.substringAfterLast('.')}")
        stack.lastOrNull()?.pause()?.stop()
        stack += Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup()
        screen = top
    }

    /** Destroys a finished activity; if it was on top, the one below gets its result and comes back. */
    private fun close(done: ActivityController<out Activity>) {
        val wasTop = done === stack.last()
        stack -= done
        (if (wasTop) done.pause().stop() else done).destroy()
        val prev = stack.lastOrNull()?.takeIf { wasTop } ?: return
        val result = shadowOf(done.get())
        runCatching { shadowOf(prev.get()).receiveResult(done.intent, result.resultCode, result.resultIntent) }
        prev.restart().resume()
        screen = top
    }

    /** Answers the system's permission dialog. */
    private fun answer(allow: Boolean) {
        val request = shadowOf(asking).lastRequestedPermission
        val names = request.requestedPermissions
        if (allow) shadowOf(app).grantPermissions(*names)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        asking!!.also { asking = null }.onRequestPermissionsResult(request.requestCode, names, IntArray(names.size) { result })
    }

    /** The open popups, the top one last. */
    private fun popups(): List<View> = top.findViewById<ViewGroup>(android.R.id.content).let { c ->
        (0 until c.childCount).map(c::getChildAt).filter { it is BasePopupView && it.isShown }
    }

    /** The dialog open over the app (a library's own page), if any. */
    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The id's resource name; NO_ID and generated ids have none. */
    private fun idOf(v: View) = if (v.id > 0xffffff) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null

    private fun visible(v: View) = v.isShown && v.getGlobalVisibleRect(Rect())

    private fun describe(): String {
        val popups = popups()
        val out = StringBuilder("== ${top.javaClass.simpleName}\n")
        lines(top.window.decorView, popups, out)
        popups.forEach { out.append("-- popup ${it.javaClass.simpleName}\n"); lines(it, emptyList(), out) }
        dialog()?.let { out.append("-- dialog\n"); lines(it.window!!.decorView, emptyList(), out) }
        asking?.let { out.append("-- system dialog: allow ${shadowOf(it).lastRequestedPermission.requestedPermissions.joinToString()}? (tap allow | tap deny)\n") }
        if (ShadowToast.shownToastCount() > toasts) out.append("-- toast: ${ShadowToast.getTextOfLatestToast()}\n")
        return out.toString()
    }

    /** The visible texts, text fields and clickable views with an id under [v], with their view ids. */
    private fun lines(v: View, skip: List<View>, out: StringBuilder) {
        if (v in skip || !visible(v)) return
        val id = idOf(v)?.let { "[$it] " } ?: ""
        when {
            v is EditText -> out.append("  $id\"${v.text}\" (hint: ${v.hint ?: ""})\n")
            v is TextView -> if (v.text.isNotBlank()) out.append("  $id${v.text.toString().replace('\n', ' ')}\n")
            v is ViewGroup -> (0 until v.childCount).forEach { lines(v.getChildAt(it), skip, out) }
            id.isNotEmpty() && v.isClickable -> out.append("  $id(${v.javaClass.simpleName})\n")
        }
    }

    /** The visible view with this id, or else showing this text (whole, then in part), in the open dialog or top popup;
     *  or the innermost view at the screenshot's pixel `x,y` (an icon without text or id). */
    private fun find(key: String): View {
        fun search(v: View, match: (View) -> Boolean): View? = if (!visible(v)) null else if (match(v)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { search(g.getChildAt(it), match) } }
        val root = dialog()?.window?.decorView ?: popups().lastOrNull() ?: top.window.decorView
        Regex("(\\d+),(\\d+)").matchEntire(key)?.destructured?.let { (x, y) ->
            fun at(v: View): View? = if (!visible(v) || !Rect().also { v.getGlobalVisibleRect(it) }.contains(x.toInt(), y.toInt())) null
                else (v as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { at(g.getChildAt(it)) } } ?: v
            return at(root) ?: error("nothing at $key")
        }
        return search(root) { idOf(it) == key } ?: search(root) { it is TextView && it.text.toString() == key }
            ?: search(root) { it is TextView && it.text.contains(key) } ?: error("nothing shows \"$key\"")
    }

    /** Clicks [target], or the nearest clickable view holding it, as a touch there would. */
    private fun click(target: View) {
        var v: View? = target
        while (v != null && !v.performClick() && !v.isClickable) v = v.parent as? View
    }

    private fun shot(): File {
        toasts = ShadowToast.shownToastCount()
        val decor = top.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).let { canvas -> decor.draw(canvas); dialog()?.window?.decorView?.draw(canvas) }
        return File("target/shell/screen-${++shots}.png").apply {
            parentFile.mkdirs()
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppShell::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
