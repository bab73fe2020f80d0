package app.util

import android.util.Log

/**
 * Debug logging under one tag.
 */
object LogUtils {
    private const val TAG = "LogUtils"

    @JvmStatic
    fun d(msg: Any?) {
        // A null message logs the text "null" instead of throwing.
        Log.d(TAG, msg.toString())
    }
}
