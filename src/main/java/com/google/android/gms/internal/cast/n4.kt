package com.google.android.gms.internal.cast

import android.os.Build
import android.util.DisplayMetrics
import androidx.annotation.RequiresApi

/**
 * Display density helper of the app (kept under this package by the build): the device's stable
 * density, so screens ignore the user's "display size" zoom.
 */
object n4 {
    /** The device's stable screen density in dpi. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.N)
    fun a(): Int = DisplayMetrics.DENSITY_DEVICE_STABLE
}
