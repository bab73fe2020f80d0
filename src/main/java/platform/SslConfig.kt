package platform

import android.util.Log

/**
 * The HTTP client's platform hooks; [log] writes a message of the client to logcat under the
 * "OkHttp" tag.
 */
class SslConfig {
    /** [level] is [INFO] or [WARN]; [t] is appended when given. */
    @JvmOverloads
    fun log(level: Int, message: String, t: Throwable? = null) {
        // Any level other than WARN, including unknown values, is logged at INFO.
        val priority = if (level == WARN) Log.WARN else Log.INFO
        // The stack trace goes on the lines after the message, in the same log entry.
        val text = if (t != null) message + "\n" + Log.getStackTraceString(t) else message
        Log.println(priority, TAG, text)
    }

    companion object {
        const val INFO = 4
        const val WARN = 5
        private const val TAG = "OkHttp"

        @JvmField
        val instance = SslConfig()
    }
}
