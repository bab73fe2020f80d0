package com.yq0101.android

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import org.robolectric.Robolectric
import org.robolectric.Shadows

/**
 * Helpers of the Me and settings tests: screens started as the app starts them, taps as a person
 * makes them. The screens a test brought up are closed after it, so that none of them keeps
 * observing the app's shared state (the signed-in user) in the next test.
 */
abstract class MeAreaTest : AppTestBase() {
    /**
     * Controllers in the order their screens were started.
     */
    private val screens = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    @org.junit.After
    fun closeScreens() {
        // Closed newest first; runCatching keeps one failing close from skipping the rest or
        // hiding the test's own result.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        screens.clear()
    }

    /** Starts [cls] (with [intent], as the app would hand it) and lets its first requests finish. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        // The intent is passed when given, so its extras reach the screen as they would from the
        // app.
        val controller = if (intent != null) Robolectric.buildActivity(cls, intent) else Robolectric.buildActivity(cls)
        screens += controller
        return controller.setup().get().also { settle(600) }
    }

    /** Every fragment under [fm], nested ones too. */
    fun fragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The screen [from] started last, brought up as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun follow(from: Activity): Activity {
        // nextStartedActivity removes what it returns, so each start can be followed once.
        val next = Shadows.shadowOf(from).nextStartedActivity ?: error("nothing started from ${from.javaClass.simpleName}")
        // Opened through open(), so the new screen is also closed after the test.
        return open(Class.forName(next.component!!.className) as Class<Activity>, next)
    }
}

/** Taps [view] a little after the last tap (the app drops taps closer than 500 ms) and lets the work run. */
fun AppTestBase.tap(view: View, ms: Long = 600) {
    // Waits 550 ms first, so this tap is more than 500 ms after the previous one even when the
    // previous wait was short.
    settle(550)
    view.performClick()
    settle(ms)
}

/** The shown view with [id] in the top window that has one. */
fun AppTestBase.shownView(id: Int): View {
    fun walk(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(walk(v.getChildAt(i)))
    }
    // Windows newest first, so the topmost match wins; first() throws when no shown view has the
    // id.
    return windows().reversed().asSequence().flatMap { walk(it) }.first { it.id == id && it.isShown }
}

/** The seed user [id] as the server holds it now. */
fun AppTestBase.serverUser(id: String = "10001") = server.users.first { it.get("id").asString == id }
