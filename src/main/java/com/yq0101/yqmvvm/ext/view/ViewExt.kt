/*
 * Offers null-safe visibility helpers for views, a view-to-bitmap capture that retries once after
 * an out-of-memory error, a Wi-Fi connectivity check, and preference helpers on Context. The
 * preference helpers ignore their Context receiver and pass straight to MMKVCache, so values are
 * shared whichever Context is used.
 */
package com.yq0101.yqmvvm.ext.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import com.yq0101.yqmvvm.ext.util.MMKVCache
import com.yq0101.yqmvvm.ext.util.getConnectivityManager

inline fun View?.visible() {//内联函数
    this?.apply { visibility = View.VISIBLE }
}

inline fun View?.gone() {//内联函数
    this?.apply { visibility = View.GONE }
}

inline fun View?.inVisible() {//内联函数
    this?.apply { visibility = View.INVISIBLE }
}

/**
 * A null view gives false for this and the other two checks below, so it counts as neither
 * visible, gone nor invisible.
 */
inline fun View?.isVisible() = this?.run { visibility == View.VISIBLE } ?: false

inline fun View?.isGone() = this?.run { visibility == View.GONE } ?: false

inline fun View?.isInVisible() = this?.run { visibility == View.INVISIBLE } ?: false

/**
 * A null receiver does nothing in either branch.
 */
inline fun View?.visibleOrGone(visible: Boolean) {//内联函数
    if (visible) visible() else gone()
}

inline fun View?.visibleOrInvisible(visible: Boolean) {//内联函数
    if (visible) visible() else inVisible()
}

/**
 * Null entries are skipped, so optional views can be passed directly.
 */
inline fun visibleViews(vararg views: View?) {//内联函数
    views.forEach { it?.visible() }
}

inline fun goneViews(vararg views: View?) {//内联函数
    views.forEach { it?.gone() }
}

@Deprecated(message = "use View.drawToBitmap()", ReplaceWith("drawToBitmap(scale, config)"))
fun View.toBitmap(scale: Float = 1f, config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap? {
    // An ImageView holding a BitmapDrawable returns that drawable's bitmap directly, ignoring
    // scale and config.
    if (this is ImageView && this.drawable is BitmapDrawable) {
        return (this.drawable as BitmapDrawable).bitmap
    }
    this@toBitmap.clearFocus()
    // Size is the view size times scale, truncated; a 200x100 view at scale 0.5 gives a 100x50
    // bitmap. A zero result makes createBitmap throw IllegalArgumentException, which is not caught
    // here.
    return createBitmapSafely(
        (this@toBitmap.width * scale).toInt(),
        (this@toBitmap.height * scale).toInt(), config, 1
    )?.also { bitmap ->
        Canvas().run {
            setBitmap(bitmap)
            save()
            // Fills with white first, so transparent parts of the view come out white; scaling
            // after save lets restore undo it.
            drawColor(Color.WHITE)
            scale(scale, scale)
            this@toBitmap.draw(this)
            restore()
            // Detaches the bitmap so the temporary canvas no longer refers to it.
            setBitmap(null)
        }
    }
}

/**
 * Only OutOfMemoryError is caught; with retryCount 1 there are at most two attempts, with a GC
 * request before the second, then null.
 */
private fun createBitmapSafely(width: Int, height: Int, config: Bitmap.Config, retryCount: Int): Bitmap? {
    try {
        return Bitmap.createBitmap(width, height, config)
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        if (retryCount > 0) {
            System.gc()
            return createBitmapSafely(width, height, config, retryCount - 1)
        }
        return null
    }
}

inline fun Context.isWifiConnect(): Boolean {                 //内联函数
    // A null connectivity manager or no Wi-Fi network info gives false.
    val wifiInfo = getConnectivityManager()?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
    return wifiInfo != null && wifiInfo.isConnected
}

inline fun Throwable.printOnDebug() {//内联函数
}


/*MMKV*/

fun Context.getPrefBoolean(key: String, defValue: Boolean = false) = MMKVCache.getBoolean(key, defValue)


/**
 * With no value given this stores false.
 */
fun Context.putPrefBoolean(key: String, value: Boolean = false) = MMKVCache.put(key, value)


fun Context.getPrefInt(key: String, defValue: Int = 0) = MMKVCache.getInt(key, defValue)


fun Context.putPrefInt(key: String, value: Int) = MMKVCache.put(key, value)


fun Context.getPrefLong(key: String, defValue: Long = 0L) = MMKVCache.getLong(key, defValue)


fun Context.putPrefLong(key: String, value: Long) = MMKVCache.put(key, value)


/**
 * Without a default, a missing key yields null.
 */
fun Context.getPrefString(key: String, defValue: String? = null) = MMKVCache.getString(key, defValue)


fun Context.putPrefString(key: String, value: String) = MMKVCache.put(key, value)


fun Context.getPrefStringSet(key: String, defValue: Set<String>? = null) = MMKVCache.getStringSet(key, defValue)


/**
 * Sets go through putStringSet, not the generic put used by the other writers.
 */
fun Context.putPrefStringSet(key: String, value: Set<String>) = MMKVCache.putStringSet(key, value)


/**
 * Removes the key from MMKVCache, whatever type was stored under it.
 */
fun Context.removePref(key: String) {
    MMKVCache.remove(key)
}
