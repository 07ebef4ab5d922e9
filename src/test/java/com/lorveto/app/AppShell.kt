package com.lorveto.app

import android.app.Activity
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AbsSeekBar
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
 * line: `tap <view id or text> [n]` (`tap allow` / `tap deny` in the system's permission dialog), `type <view id> <text>`,
 * `swipe <view id or text>`, `drag <view id> <dx>`, `enter <view id>`, `back`, `screen`. A view off the screen is
 * scrolled to first. The phone's gallery holds three photos (see [gallery]). Not a test: `main` runs it outside surefire.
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
        gallery()
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val input = System.`in`.bufferedReader()
        var line: String? = "screen"
        while (line != null && stack.isNotEmpty()) {
            val (cmd, a, b) = line.trim().split(" ", limit = 3) + "" + ""
            try {
                when (cmd) {
                    "tap" -> if (asking != null) answer(a == "allow") else click(find(a, b.toIntOrNull() ?: 1))
                    "type" -> field(a).apply { requestFocus() }.text = b
                    "swipe" -> find(a).let { v -> v.rootView.width.let { w -> gesture(v, w * 0.9f, visibleRect(v).exactCenterY(), w * -0.6f, 0f) } }
                    "drag" -> find(a).let { v -> gesture(v, grip(v), visibleRect(v).exactCenterY(), b.toFloat(), 0f) }
                    "enter" -> enter(field(a))
                    "back" -> dialog()?.onBackPressed() ?: top.onBackPressed()
                    "screen", "" -> {}
                    else -> error("commands: tap <view id or text> [n] | type <view id> <text> | swipe <view id or text> | " +
                        "drag <view id> <dx> | enter <view id> | back | screen")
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
        // A singleTask activity already open comes back with the new intent, and the screens above it close.
        val running = stack.lastOrNull { it.get().javaClass.name == name }
        if (running != null && app.packageManager.getActivityInfo(ComponentName(app, name), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            stack.takeLastWhile { it !== running }.forEach { it.get().finish() }
            return run { running.newIntent(intent) }
        }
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

    /**
     * The [n]-th view with this id, or else showing this text (whole, then in part), in the open dialog or top popup,
     * counted from the top; while fewer show, the screen is scrolled down, and then back up, as a person scrolls to a view
     * off the screen.
     */
    private fun find(key: String, n: Int = 1): View {
        fun search(v: View, match: (View) -> Boolean): List<View> = if (!visible(v)) emptyList() else if (match(v)) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { search(g.getChildAt(it), match) } } ?: emptyList()
        val root = dialog()?.window?.decorView ?: popups().lastOrNull() ?: top.window.decorView
        val seen = LinkedHashMap<String, View>() // by place on the page, which a list's recycled rows keep
        for (direction in listOf(1, -1)) for (swipes in 0..40) {
            val shown = search(root) { idOf(it) == key }.ifEmpty { search(root) { it is TextView && it.text.toString() == key } }
                .ifEmpty { search(root) { it is TextView && it.text.contains(key) } }
            shown.sortedBy { visibleRect(it).top }.forEach { seen.putIfAbsent(place(it), it) }
            if (seen.size >= n) return seen.values.elementAt(n - 1)
            if (swipes == 40 || !scroll(root, direction)) break
        }
        error(if (seen.isEmpty()) "nothing shows \"$key\"" else "only ${seen.size} show \"$key\"")
    }

    /** Where [v] sits on the page: its child indices from the window, a list's rows by their adapter position. */
    private fun place(v: View): String = (v.parent as? ViewGroup)?.let { p ->
        place(p) + "/" + if (p is RecyclerView) "#${p.getChildAdapterPosition(v)}" else p.indexOfChild(v)
    } ?: ""

    private fun field(key: String) = find(key) as? TextView ?: error("$key is no text field")

    /** Swipes the largest view that scrolls further down (1) or up (-1) by half its height that way; false if none does. */
    private fun scroll(root: View, direction: Int): Boolean {
        fun lists(v: View): List<View> = if (!visible(v)) emptyList() else listOfNotNull(v.takeIf { it.canScrollVertically(direction) }) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        val list = lists(root).maxByOrNull { visibleRect(it).let { r -> r.width() * r.height() } } ?: return false
        val r = visibleRect(list)
        gesture(list, r.exactCenterX(), r.top + r.height() * (0.5f + 0.25f * direction), 0f, r.height() * -0.5f * direction)
        settle()
        return true
    }

    /** [v]'s part on screen, in its window's coordinates. */
    private fun visibleRect(v: View) = Rect().also { v.getGlobalVisibleRect(it) }

    /** Where a finger takes hold of [v], across (in its window): a seek bar's thumb, or else its middle. */
    private fun grip(v: View): Float = visibleRect(v).left +
        ((v as? AbsSeekBar)?.let { it.paddingLeft - it.thumbOffset + it.thumb.bounds.exactCenterX() } ?: v.width / 2f)

    /** A finger put down on [v]'s window at ([x], [y]), moved by ([dx], [dy]) in small steps, held still and lifted. */
    private fun gesture(v: View, x: Float, y: Float, dx: Float, dy: Float) {
        val looper = shadowOf(Looper.getMainLooper())
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, f: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * f, y + dy * f, 0).let {
            v.rootView.dispatchTouchEvent(it)
            it.recycle()
            looper.idleFor(Duration.ofMillis(16))
        }
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..20) touch(MotionEvent.ACTION_MOVE, i / 20f)
        looper.idleFor(Duration.ofMillis(100)) // held still, so that nothing flings on
        touch(MotionEvent.ACTION_MOVE, 1f)
        touch(MotionEvent.ACTION_UP, 1f)
    }

    /** The keyboard's action key in [field]: its action (search, send, ...), or Enter where it has none. */
    private fun enter(field: TextView) {
        val info = EditorInfo()
        val keyboard = field.apply { requestFocus() }.onCreateInputConnection(info) ?: error("${idOf(field)} takes no typing")
        if (info.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION == 0)
            keyboard.performEditorAction(info.imeOptions and EditorInfo.IME_MASK_ACTION)
        else listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { keyboard.sendKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_ENTER)) }
    }

    /**
     * The phone's gallery: three photos of one colour each in DCIM/Camera, listed in the media store (the provider of
     * the `media` authority, [PhoneMediaStore]) as the phone's media scanner lists the files it finds.
     */
    private fun gallery() {
        Robolectric.buildContentProvider(PhoneMediaStore::class.java).create(MediaStore.AUTHORITY)
        val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }
        val now = System.currentTimeMillis() / 1000
        listOf(0xFFE53935, 0xFF43A047, 0xFF1E88E5).forEachIndexed { i, colour ->
            val photo = File(camera, "IMG_${i + 1}.png")
            val bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(colour.toInt()) }
            photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            app.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, photo.path); put(MediaStore.MediaColumns.DISPLAY_NAME, photo.name)
                put(MediaStore.MediaColumns.SIZE, photo.length()); put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
                put(MediaStore.MediaColumns.WIDTH, bitmap.width); put(MediaStore.MediaColumns.HEIGHT, bitmap.height)
                put(MediaStore.MediaColumns.BUCKET_ID, camera.path.lowercase().hashCode())
                put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, camera.name)
                put(MediaStore.MediaColumns.DATE_ADDED, now - 60 * (3 - i)); put(MediaStore.MediaColumns.DATE_MODIFIED, now - 60 * (3 - i))
            })
        }
    }

    /** Clicks [target], or the nearest clickable view holding it, as a touch there would (a disabled one takes it unclicked). */
    private fun click(target: View) {
        var v: View? = target
        while (v != null && !(v.isEnabled && v.performClick()) && !v.isClickable) v = v.parent as? View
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
