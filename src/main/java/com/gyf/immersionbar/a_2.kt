package com.gyf.immersionbar

import android.app.Activity

/** Bar metrics of an activity (kept under ImmersionBar's package by the build). */
class a_2(activity: Activity?) {
    /** Height of the status bar in pixels (0 without an activity). */
    @JvmField
    val a: Int = if (activity == null) 0 else ImmersionBar.getStatusBarHeight(activity)
}
