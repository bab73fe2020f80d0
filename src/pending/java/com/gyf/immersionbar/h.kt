package com.gyf.immersionbar

import android.app.Activity
import android.view.View

/**
 * The app's short handle on ImmersionBar (kept under its package by the build): configure the
 * immersive status bar of an activity, or pad a title bar below the status bar.
 */
class h private constructor(private val bar: ImmersionBar) {

    /** Pads [view] below the status bar so it is not covered (ImmersionBar.titleBar). */
    fun j(view: View): h = apply { bar.titleBar(view) }

    /** Dark status bar text and icons when [dark] is set, light otherwise. */
    fun i(dark: Boolean): h = apply { bar.statusBarDarkFont(dark) }

    /** Applies the configuration to the window. */
    fun d() = bar.init()

    companion object {
        /** A new configuration of [activity]'s immersive status bar. */
        @JvmStatic
        fun l(activity: Activity): h = h(ImmersionBar.with(activity))

        /** Raises [views]' height and top padding by [statusBarHeight] to clear the status bar. */
        @JvmStatic
        fun h(activity: Activity?, statusBarHeight: Int, vararg views: View) {
            if (activity == null) return
            ImmersionBar.setTitleBar(activity, statusBarHeight, *views)
        }
    }
}
