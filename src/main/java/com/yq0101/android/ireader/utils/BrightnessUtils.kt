package com.yq0101.android.ireader.utils

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.view.WindowManager

/**
 * Screen brightness of the reader: reads the system setting and applies a brightness to the
 * reader window only.
 */
object BrightnessUtils {
    /** True when the system brightness is in automatic mode. */
    @JvmStatic
    fun isAutoBrightness(context: Context): Boolean = try {
        Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE) ==
            Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
    } catch (e: Settings.SettingNotFoundException) {
        // A missing setting is read as manual brightness.
        false
    }

    /** The system screen brightness, 0..255. */
    @JvmStatic
    fun getScreenBrightness(context: Context): Int =
        Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 125)

    /** Sets the window brightness to [brightness] (0..255). */
    @JvmStatic
    fun setBrightness(activity: Activity, brightness: Int) {
        // The attributes object is changed and then assigned back, because assigning it is what
        // makes the window apply the change.
        val params = activity.window.attributes
        // Window brightness is a fraction in 0..1. The floor of 1 keeps it above 0, the darkest
        // value; for example, 128 gives 128 / 255 ≈ 0.50.
        params.screenBrightness = brightness.coerceIn(1, 255) / 255f
        activity.window.attributes = params
    }

    /** Lets the window follow the system brightness again. */
    @JvmStatic
    fun setDefaultBrightness(activity: Activity) {
        val params = activity.window.attributes
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        activity.window.attributes = params
    }
}
