// Stand-in for a phone: Robolectric hosts the app, as a handset would, so that a person can use it from the
// README's start command. It starts the backend stand-in, launches the manifest's launcher activity with the
// real App, then plays a plain-text file of user actions (one per line, see README). After each action it prints
// the resumed screen's name and the texts on it and on any dialog or popup, and saves a screenshot under target/.
// Not part of the test suite (surefire runs it only through the `phone` profile).
package com.yq0101.host

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhoneHost {

    private lateinit var server: StandInServer
    /** Every activity this phone has brought up, in order. */
    private val launched = ArrayList<Activity>()
    /** Their controllers, to take a finished activity down as the system does. */
    private val controllers = ArrayList<org.robolectric.android.controller.ActivityController<Activity>>()
    private var step = 0
    private val shots = File("target/phone").apply { mkdirs() }

    @Test
    fun run() {
        val actions = File(System.getProperty("actions", "stubs/host/first-launch.txt")).readLines()
        server = startBackend(System.getProperty("yq.server.port", "9925").toInt())
        pointCrashReportsAt(server)
        try {
            Handset.setUp(RuntimeEnvironment.getApplication())
            WeChatApp.install(RuntimeEnvironment.getApplication())
            launch()
            report("launch")
            for (line in actions.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                play(line)
                report(line)
            }
        } finally {
            server.stop()
        }
    }

    private fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val component = launcher.component ?: app.packageManager.queryIntentActivities(launcher, 0).first()
            .activityInfo.let { ComponentName(it.packageName, it.name) }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<Activity>
        // The manifest's content providers are created when the process starts, as on a phone.
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>, it.authority)
        }
        // So is the system's media store, where apps save pictures into the gallery.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, android.provider.MediaStore.AUTHORITY)
        bringUp(cls, launcher.setComponent(component))
        settle(300)
    }

    /** One line of the action file. */
    private fun play(line: String) {
        val verb = line.substringBefore(' ')
        val arg = line.substringAfter(' ', "")
        when (verb) {
            "tap" -> reach(arg, "tap").let { v -> // the tap lands on the view or, if it takes no taps, on the nearest parent that does
                val hit = generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable || it.hasOnClickListeners() || it.parent is android.widget.AdapterView<*> } ?: v
                unreachable(hit)?.let { error("can't tap $arg: $it") }
                // a list's row that takes no taps itself: the list takes the tap as that item's click
                val list = (hit.parent as? android.widget.AdapterView<*>)?.takeUnless { hit.isClickable || hit.hasOnClickListeners() }
                // The tap is a performClick or performItemClick call, so touch listeners and
                // pressed states never run, unlike a finger on a phone.
                if (list != null) list.getPositionForView(hit).let { list.performItemClick(hit, it, list.getItemIdAtPosition(it)) } else hit.performClick()
            }
            "type" -> {
                // The text arrives by one setText call that replaces the field's content, not key
                // by key through a keyboard as on a phone.
                val target = arg.substringBefore(' ')
                (reach(target, "type into") as? EditText ?: error("no field: $target")).setText(arg.substringAfter(' ', ""))
            }
            "sms" -> { // types the last SMS code that reached this phone number, as a person reads it off the message
                val code = server.smsCodes[arg.substringAfter(' ')]?.first ?: error("no SMS to ${arg.substringAfter(' ')}")
                (reach(arg.substringBefore(' '), "type into") as? EditText ?: error("no field")).setText(code)
            }
            "back" -> topModal()?.let { w -> // a dialog or popup on the screen takes the back key first, as on a phone
                listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { w.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            } ?: currentActivity()?.onBackPressed()
            "scroll" -> (find(arg.substringBefore(' ')).firstOrNull { it.isShown } as? RecyclerView ?: error("no list"))
                .scrollToPosition(arg.substringAfter(' ').toInt())
            "wait" -> settle(arg.toLongOrNull() ?: 500)
            "touch" -> reach(arg, "touch").let { v -> // a finger tap on the middle of a view
                val t = android.os.SystemClock.uptimeMillis()
                for ((at, action) in listOf(t to MotionEvent.ACTION_DOWN, t + 80 to MotionEvent.ACTION_UP))
                    // The events go straight to this view in its own coordinates, so parents'
                    // interception and views drawn over it are skipped, unlike a phone's window
                    // dispatch.
                    v.dispatchTouchEvent(MotionEvent.obtain(t, at, action, v.width / 2f, v.height / 2f, 0))
            }
            "wechat" -> WeChatApp.replySignIn(RuntimeEnvironment.getApplication(), arg) // WeChat answers the sign-in request
            "intent" -> { // an intent another app would send: intent <activity class> [key=value ...] [data=<uri>]
                val parts = arg.split(' ')
                val app = RuntimeEnvironment.getApplication()
                val intent = Intent().setClassName(app, parts[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                parts.drop(1).forEach { kv ->
                    val (k, v) = kv.split('=', limit = 2)
                    if (k == "data") intent.data = Uri.parse(v) else intent.putExtra(k, v)
                }
                app.startActivity(intent)
            }
            "pick" -> { // the picture selector's choice: files of this phone (paths) handed to the app as the picked media
                val app = RuntimeEnvironment.getApplication()
                val media = ArrayList(arg.split(' ').map { com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(app, File(it).absolutePath) })
                com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(media)
                launched.filter { it.javaClass.name.startsWith("com.luck.picture.lib.") }.forEach { it.finish() }
            }
            else -> error("unknown action: $line")
        }
        settle(300)
    }

    /** Lets the main looper and the app's background work (network, disk) run for about [ms] milliseconds. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            // Main-thread work and its delayed posts run as the clock moves on with real time.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            startPendingActivities()
            controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { runCatching { it.pause().stop().destroy() } }
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        ShadowLooper.idleMainLooper()
    }

    /** Activities the app started are brought up as the system would. */
    private fun startPendingActivities() {
        val app = RuntimeEnvironment.getApplication()
        val shadowApp = Shadows.shadowOf(app)
        val sources = launched.toList().map { Shadows.shadowOf(it) } + shadowApp
        for (source in sources) {
            while (true) {
                val next = (source as? org.robolectric.shadows.ShadowActivity)?.nextStartedActivity
                    ?: (source as? org.robolectric.shadows.ShadowApplication)?.nextStartedActivity ?: break
                val name = next.component?.className ?: app.packageManager.resolveActivity(next, 0)?.activityInfo?.name ?: continue
                @Suppress("UNCHECKED_CAST")
                val cls = try { Class.forName(name) as Class<Activity> } catch (e: ClassNotFoundException) { println("  (no activity $name)"); continue }
                bringUp(cls, next)
            }
        }
    }

    private fun bringUp(cls: Class<Activity>, intent: Intent) {
        // Every start builds a new activity here; launch modes and flags such as
        // FLAG_ACTIVITY_CLEAR_TOP or singleTop's onNewIntent are not applied as Android applies
        // them.
        val controller = Robolectric.buildActivity(cls, intent)
        controllers += controller
        launched += controller.setup().get()
    }

    private fun roots(): List<View> {
        val wmg = WindowManagerGlobal.getInstance()
        val gone = launched.filter { it.isFinishing || it.isDestroyed }.map { it.window.decorView }
        return wmg.viewRootNames.mapNotNull { wmg.getRootView(it) }.filter { it.isShown && gone.none { g -> g === it } }
    }

    private fun currentActivity(): Activity? = launched.lastOrNull { !it.isFinishing && !it.isDestroyed }

    private fun android.content.Context.unwrapActivity(): Activity? {
        var c: android.content.Context? = this
        while (c is android.content.ContextWrapper) { if (c is Activity) return c; c = c.baseContext }
        return null
    }

    /** The view by [key] that a finger can hit, the top window first; else the run stops and says why it can't. */
    private fun reach(key: String, verb: String): View {
        val all = find(key)
        return all.firstOrNull { unreachable(it) == null }
            ?: error(if (all.isEmpty()) "nothing to $verb: $key" else "can't $verb $key: ${unreachable(all.first())}")
    }

    /**
     * The dialog or popup window on top of the current screen that takes every touch (a focusable, touch-modal window
     * of that screen or of the app), or null. It sits above its screen's own window, whatever order they were added in.
     */
    private fun topModal(): View? {
        val screens = launched.map { it.window.decorView }
        return roots().lastOrNull { r ->
            val lp = r.layoutParams as? WindowManager.LayoutParams ?: return@lastOrNull false
            val owner = r.context.unwrapActivity()
            screens.none { it === r } && (owner == null || owner === currentActivity()) &&
                lp.flags and (WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0
        }
    }

    /** Why a finger can't hit [v]: under a dialog or popup, hidden (itself or a parent), no size, outside the screen, covered, or disabled; null if it can. */
    private fun unreachable(v: View): String? {
        val screen = Rect(0, 0, v.resources.displayMetrics.widthPixels, v.resources.displayMetrics.heightPixels)
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        val modal = topModal()
        val windows = roots()
        // A screen's own window lies under its dialogs; another dialog under the ones shown after it.
        val covered = modal != null && v.rootView !== modal &&
            (launched.any { it.window.decorView === v.rootView } || windows.indexOf(v.rootView) < windows.indexOf(modal))
        return when {
            covered -> "under a dialog or popup (back closes it)"
            !v.isShown -> "not shown"
            v.width <= 0 || v.height <= 0 -> "no size (${v.width}x${v.height})"
            !v.getGlobalVisibleRect(Rect()) || !Rect.intersects(screen, Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)) ->
                "outside the screen (at ${at[0]},${at[1]})"
            else -> coveredBy(v)?.let { "covered by $it" } ?: "disabled".takeIf { !v.isEnabled }
        }
    }

    /** What lies over the middle of [v]'s visible part and takes the touch there instead (a view drawn above it), or null. */
    private fun coveredBy(v: View): String? {
        val r = Rect().also { v.getGlobalVisibleRect(it) }
        val top = touchTarget(v.rootView, r.centerX(), r.centerY()) ?: return null
        fun View.inside(other: View) = generateSequence(this) { it.parent as? View }.any { it === other }
        if (top.inside(v) || v.inside(top)) return null
        return runCatching { top.resources.getResourceEntryName(top.id) }.getOrNull() ?: top.javaClass.simpleName
    }

    /** The view a finger at window point (x, y) lands on: the topmost one there that takes touches (clickable, a list or a scroller). */
    private fun touchTarget(v: View, x: Int, y: Int): View? {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        if (v.visibility != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.width || y >= at[1] + v.height) return null
        if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) }.sortedBy { it.z }.reversed()
            .firstNotNullOfOrNull { touchTarget(it, x, y) }?.let { return it }
        return v.takeIf { it.isClickable || it.isLongClickable || it is RecyclerView || it is android.widget.ScrollView || it is androidx.core.widget.NestedScrollView }
    }

    /** The views by their id name or their text, the top window first, each window's exact matches before its texts containing [key]. */
    private fun find(key: String): List<View> {
        val res = RuntimeEnvironment.getApplication().resources
        return roots().reversed().flatMap { root ->
            walk(root).filter { v ->
                v.id != View.NO_ID && runCatching { res.getResourceEntryName(v.id) }.getOrNull() == key ||
                    v is TextView && v.text?.toString()?.trim() == key
            }.toList() + walk(root).filter { v -> v is TextView && v.text?.toString()?.trim() != key && v.text?.contains(key) == true }
        }
    }

    private fun walk(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(walk(v.getChildAt(i)))
    }

    private fun report(action: String) {
        step++
        val activity = currentActivity()
        println("== ${"%02d".format(step)} $action -> ${activity?.javaClass?.simpleName ?: "(no screen)"}")
        roots().forEachIndexed { i, root ->
            val texts = walk(root).filter { it.isShown && it is TextView && !it.text.isNullOrBlank() }
                .map { (it as TextView).text.toString().replace('\n', ' ') }.toList()
            val kind = if (root === currentActivity()?.window?.decorView) "screen" else "window"
            println("   [$kind] " + texts.joinToString(" | "))
        }
        val file = File(shots, "%02d-%s.png".format(step, activity?.javaClass?.simpleName ?: "none"))
        val base = currentActivity()?.window?.decorView ?: roots().firstOrNull()
        if (base != null && base.width > 0 && base.height > 0) {
            val bmp = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            canvas.drawColor(Color.WHITE)
            base.draw(canvas)
            val screens = launched.map { it.window.decorView }
            roots().filter { r -> screens.none { it === r } }.forEach { r -> // the windows on the screen (dialogs, popups)
                // Placed as the window manager places the window: by its gravity and offsets (Robolectric leaves it at 0,0).
                val lp = r.layoutParams as? android.view.WindowManager.LayoutParams ?: android.view.WindowManager.LayoutParams()
                val at = Rect().also { android.view.Gravity.apply(lp.gravity, r.width, r.height, Rect(0, 0, base.width, base.height), lp.x, lp.y, it) }
                canvas.save(); canvas.translate(at.left.toFloat(), at.top.toFloat())
                r.draw(canvas); canvas.restore()
            }
            FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   screenshot: ${file.path}")
        }
    }

    companion object {
        /** Starts the backend stand-in and points the app's API setting at it. */
        fun startBackend(port: Int): StandInServer {
            val server = StandInServer(File(System.getProperty("yq.server.seed", "stubs/host/seed.json")), port).start()
            System.setProperty("yq.api", server.baseUrl)
            return server
        }

        /** Crash reports go to this machine's stand-in, as a test device's network would route them. */
        fun pointCrashReportsAt(server: StandInServer) {
            com.tencent.bugly.crashreport.CrashReport.setServerUrl(server.baseUrl + "crash/upload")
        }
    }
}
