package com.yq0101.android

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import app.account.AccountManager
import app.account.EmulatorDetector
import app.ext.MMKVDefaultHolder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.host.Handset
import com.yq0101.host.PhoneHost
import com.yq0101.host.StandInServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper

/**
 * Shared set-up for the app's tests: the backend stand-in on a free port with the app's API setting pointed at
 * it, a handset's build fields, an empty store, and helpers that read and tap what is on screen.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTestBase {
    /**
     * A new server for each test, started in startBackend and stopped in stopBackend.
     */
    lateinit var server: StandInServer

    @Before
    fun startBackend() {
        // Port 0 lets the system choose a free port, so parallel runs don't clash.
        server = PhoneHost.startBackend(0)
        PhoneHost.pointCrashReportsAt(server)
        Handset.setUp(RuntimeEnvironment.getApplication())
        // Cleared so this test computes the emulator check anew instead of reusing an earlier
        // test's result.
        EmulatorDetector.cachedResult = null
        // No privacy agreement or user is left from an earlier test.
        MMKVDefaultHolder.getMmkv().clearAll()
        // A phone starts each run with a fresh process: the process-wide Application (resolved once per
        // process) is this test's, and no user is held in memory.
        val app = appcontext.AppContext::class.java.getDeclaredField("app\$delegate").apply { isAccessible = true }.get(null)
        // Overwrites the lazy delegate's stored value, so AppContext's app is this test's
        // Application and not the first test's.
        app.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(app, RuntimeEnvironment.getApplication())
        AccountManager.storeUser(null)
    }

    @After
    fun stopBackend() = server.stop()

    fun agreePrivacy() {
        MMKVDefaultHolder.getMmkv().encode("KEY_PRIVACY_AGREED", true)
    }

    /** Signs in the seed's user with this phone as a finished login does: the server's session saved by AccountManager. */
    fun signIn(phone: String = "13800000001"): UserInfo {
        // The server's sign-in answer is mapped onto UserInfo by field name.
        val info = Gson().fromJson(server.signIn(phone) as JsonObject, UserInfo::class.java)
        AccountManager.saveUser(info)
        return info
    }

    /** Runs the main looper while the app's background work (requests) finishes. */
    fun settle(ms: Long = 400) {
        val end = System.currentTimeMillis() + ms
        // Runs at least [ms] and at most 15 s more while requests keep running. With ms 400 the
        // loop ends between 0.4 s and 15.4 s.
        val limit = end + 15_000
        var quietSince = 0L
        do {
            // Main-thread work and its delayed posts run as the clock moves on with real time.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            // On a slow machine requests may still be under way: wait until none has run for a moment.
            val now = System.currentTimeMillis()
            // Any running call restarts the quiet period; leaving needs 200 ms with none.
            if (rxhttp.RxHttpPlugins.getOkHttpClient().dispatcher.runningCallsCount() > 0) quietSince = 0L
            else if (quietSince == 0L) quietSince = now
        } while (now < end || (now - quietSince < 200 && now < limit))
        // Runs whatever the last pass queued.
        ShadowLooper.idleMainLooper()
    }

    fun windows(): List<View> {
        val wmg = WindowManagerGlobal.getInstance()
        // Root views that aren't shown are left out, so hidden windows add no texts.
        return wmg.viewRootNames.mapNotNull { wmg.getRootView(it) }.filter { it.isShown }
    }

    /**
     * Depth-first, each parent before its children, in child order.
     */
    private fun walk(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(walk(v.getChildAt(i)))
    }

    /** Every text shown in any window (screens, dialogs, popups). */
    fun shownTexts(): List<String> =
        windows().flatMap { w -> walk(w).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }.toList() }

    fun tapText(text: String) {
        // Searches from the last-added window, so a popup wins over the same text on the screen
        // below. first throws when no text matches.
        val view = windows().reversed().asSequence().flatMap { walk(it) }
            .first { it.isShown && it is TextView && it.text.toString() == text }
        view.performClick()
    }
}
