package ge

import android.util.Log

/** The platform's logger for the HTTP layer (kept under this package by the build). */
class SslConfig {

    /** Logs [message] at [level] (4 = info, 5 = warn) with [t] if given. */
    fun log(level: Int, message: String, t: Throwable?) {
        // Any level other than WARN, unknown ones included, logs as info.
        val priority = if (level == WARN) Log.WARN else Log.INFO
        // The stack trace is appended to the message, so one log entry holds both.
        Log.println(priority, "OkHttp", if (t != null) message + '\n' + Log.getStackTraceString(t) else message)
    }

    companion object {
        const val INFO = 4
        const val WARN = 5

        @JvmField
        val instance = SslConfig()
    }
}
