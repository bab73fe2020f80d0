// Stands in for GSYVideoPlayer's Debuger (com.shuyu.gsyvideoplayer.utils): debug logging.
package com.shuyu.gsyvideoplayer.utils

import android.util.Log

/** Player debug log, written through android.util.Log under the tag "GSYVideoPlayer". */
object Debuger {
    private const val TAG = "GSYVideoPlayer"
    private var enabled = true

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun disable() {
        enabled = false
    }

    @JvmStatic
    fun printfLog(log: String?) {
        if (enabled && log != null) Log.i(TAG, log)
    }

    @JvmStatic
    fun printfError(log: String?) {
        if (enabled && log != null) Log.e(TAG, log)
    }

    @JvmStatic
    fun printfError(log: String?, e: Exception?) {
        if (enabled && log != null) Log.e(TAG, log, e)
    }
}
