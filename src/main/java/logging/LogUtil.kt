package logging

import android.util.Log

/** Short-hand logging through android.util.Log with a fixed default tag. */
object LogUtil {
    private const val TAG = "LogUtil"

    @JvmStatic
    @JvmOverloads
    fun d(message: String?, tag: String = TAG) {
        // A null message is written as the text "null" instead of being passed on.
        Log.d(tag, message ?: "null")
    }

    @JvmStatic
    @JvmOverloads
    fun e(message: String?, tag: String = TAG) {
        Log.e(tag, message ?: "null")
    }
}
