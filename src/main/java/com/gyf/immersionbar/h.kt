package com.gyf.immersionbar

import android.app.Activity
import android.view.View
import java.lang.reflect.Field

/**
 * The app's short handle on ImmersionBar (kept under its package by the build): configure the
 * immersive status bar of an activity, or pad a title bar below the status bar.
 */
class h private constructor(internal val bar: ImmersionBar) {

    /** Pads [view] below the status bar so it is not covered (ImmersionBar.titleBar). */
    fun j(view: View): h = apply { bar.titleBar(view) }

    /** Dark status bar text and icons when [dark] is set, light otherwise. */
    fun i(dark: Boolean): h = apply { bar.statusBarDarkFont(dark) }

    /** Applies the configuration to the window. */
    fun d() = bar.init()

    /** The activity whose bar this is. */
    val a: Activity? get() = bar.activity

    /** Re-reads the bar metrics of the activity (ImmersionBar's private updateBarConfig). */
    fun k() {
        // updateBarConfig is private, so it is found by reflection and opened. If ImmersionBar has
        // no such method, this throws NoSuchMethodException when called.
        ImmersionBar::class.java.getDeclaredMethod("updateBarConfig").apply { isAccessible = true }.invoke(bar)
    }

    /** Applies the bar flags to the window again, without refitting the content (ImmersionBar.setBar). */
    fun c() = bar.setBar()

    /** Whether the configuration has been applied ([d]) and not destroyed since (mInitialized). */
    var m: Boolean
        get() = bar.initialized()
        set(value) = field("mInitialized").setBoolean(bar, value)

    /** Whether this is a fragment's bar. */
    val f: Boolean get() = bar.isFragment()

    /** Whether this is a dialog's bar (mIsDialog). */
    val g_2: Boolean get() = field("mIsDialog").getBoolean(bar)

    /** The bar of the activity a fragment's or dialog's bar belongs to (mParentBar), or null. */
    val e_2: h? get() = (field("mParentBar").get(bar) as ImmersionBar?)?.let { h(it) }

    /** The bar's parameters. */
    val h: Params get() = Params(bar.barParams)

    /** The parameters the bar lifecycle reads, under the app's short names. */
    class Params internal constructor(private val params: BarParams) {
        /** Re-apply the whole bar on EMUI 3.x when resumed (navigationBarWithEMUI3Enable). */
        val h: Boolean get() = params.navigationBarWithEMUI3Enable

        /** Re-apply the whole bar when the configuration changes (navigationBarWithKitkatEnable). */
        val i: Boolean get() = params.navigationBarWithKitkatEnable
    }

    /**
     * Handles come only from l or e_2, and e_2 wraps a new h on every read. Two handles of one bar
     * are therefore not the same object.
     */
    companion object {
        /**
         * Looks up a private ImmersionBar field by name and opens it for reading and writing. A
         * missing field throws NoSuchFieldException on use.
         */
        private fun field(name: String): Field =
            ImmersionBar::class.java.getDeclaredField(name).apply { isAccessible = true }

        /** A new configuration of [activity]'s immersive status bar. */
        @JvmStatic
        fun l(activity: Activity): h = h(ImmersionBar.with(activity))

        /** Raises [views]' height and top padding by [statusBarHeight] to clear the status bar. */
        @JvmStatic
        fun h(activity: Activity?, statusBarHeight: Int, vararg views: View) {
            // Without an activity there is nothing to pad, so the views are left as they are.
            if (activity == null) return
            ImmersionBar.setTitleBar(activity, statusBarHeight, *views)
        }
    }
}
