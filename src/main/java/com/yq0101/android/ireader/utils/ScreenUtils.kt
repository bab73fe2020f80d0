/*
 * Converts between dp, sp and pixels, and reports screen, app-area, status bar and navigation bar
 * sizes. Each call reads display metrics or resources afresh from the application context, so
 * nothing is cached. Conversions to px go through TypedValue.applyDimension and are truncated,
 * while conversions back divide by density and truncate. The navigation bar height also depends on
 * hasNavigationBar, which starts from a platform config flag and lets a system property override
 * it.
 */
package com.yq0101.android.ireader.utils

import android.util.DisplayMetrics
import android.util.TypedValue

import androidx.appcompat.app.AppCompatActivity

import appcontext.AppContext

object ScreenUtils {

    /**
     * 获取屏幕信息 DiaplayMetrics
     */
    val displayMetrics: DisplayMetrics
        get() = AppContext.app.resources.displayMetrics

    /**
     * 获取屏幕高宽 px
     * @param activity AppCompatActivity
     * @return IntArray
     */
    fun getScreenSize(activity: AppCompatActivity): IntArray {
        // Index 0 holds the width and index 1 the height. Both come from the decor view's current
        // size, so they read 0 until the view has been laid out.
        val size = IntArray(2)

        val view = activity.window.decorView
        size[0] = view.width
        size[1] = view.height

        return size
    }

    /**
     * 获取App 显示区域大小
     * @return IntArray
     */
    val appSize: IntArray
        get() {
            // Uses the same [width, height] layout as getScreenSize, but it is taken from display
            // metrics, so it needs no activity and no layout pass.
            val size = IntArray(2)
            val metrics = displayMetrics
            size[0] = metrics.widthPixels
            size[1] = metrics.heightPixels
            return size
        }

    /**
     * dp to px
     * @param dpValue Int
     * @return Int
     */
    @JvmStatic
    fun dpToPx(dpValue: Int): Int {
        // The result is truncated: at density 2.625, 10 dp gives 26.25, which is returned as 26.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue.toFloat(),
            displayMetrics).toInt()
    }

    /**
     * px to dp
     * @param pxValue Int
     * @return Int
     */
    fun pxToDp(pxValue: Int): Int {
        val scale = displayMetrics.density
        // The Int is divided by a Float and then truncated: 100 px at density 2.625 gives 38.09,
        // which is returned as 38.
        return (pxValue / scale).toInt()
    }

    /**
     * sp to px
     * @param spValue Int
     * @return Int
     */
    @JvmStatic
    fun spToPx(spValue: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue.toFloat(),
            displayMetrics).toInt()
    }

    /**
     * px to sp
     * @param pxValue Int
     * @return Int
     */
    fun pxToSp(pxValue: Int): Int {
        // scaledDensity includes the user's font scale, so the same px value yields a different sp
        // value when the system font size changes.
        val fontScale = displayMetrics.scaledDensity
        return (pxValue / fontScale).toInt()
    }

    /**
     * 获取状态栏高度
     * @return Int
     */
    val statusBarHeight: Int
        get() {
            val resources = AppContext.app.resources
            // Looks up the platform's own dimen by name at runtime instead of through a compiled
            // resource constant.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android")
            return resources.getDimensionPixelSize(resourceId)
        }

    /**
     * 获取导航高度
     * @return Int 没有导航栏，则返回0
     */
    val navigationBarHeight: Int
        get() {
            val resources = AppContext.app.resources

            val resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android")
            // Returns 0 when the platform has no such dimen (id 0) or when hasNavigationBar
            // reports no bar.
            return if (resourceId > 0 && hasNavigationBar()) {
                resources.getDimensionPixelSize(resourceId)
            } else 0

        }

    /**
     * 是否有导航栏
     * @return Boolean
     */
    private fun hasNavigationBar(): Boolean {
        val resources = AppContext.app.resources
        var hasMenuKey = false
        // The platform config flag gives the default answer. If the flag is absent, the result
        // starts as false.
        val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        if (id > 0) {
            hasMenuKey = resources.getBoolean(id)
        }

        try {
            // Reflection is used because SystemProperties is not public API. Any failure is
            // swallowed, which keeps the config flag's value.
            val c = Class.forName("android.os.SystemProperties")
            val m = c.getMethod("get", String::class.java)
            val hasMenuKeyVal = m.invoke(c, "qemu.hw.mainkeys") as String
            // "1" means hardware keys and no bar, while "0" forces a bar. Any other value,
            // including an empty one, keeps the config result.
            if ("1" == hasMenuKeyVal) {
                hasMenuKey = false
            } else if ("0" == hasMenuKeyVal) {
                hasMenuKey = true
            }
        } catch (e: Exception) {

        }

        return hasMenuKey
    }
}
