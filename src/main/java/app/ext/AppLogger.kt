package app.ext

import android.util.Log

/**
 * App-wide logger over [android.util.Log]. [level] is an android.util.Log priority (2 VERBOSE ..
 * 7 ASSERT); out-of-range values are clamped.
 */
object AppLogger {
    private const val DEFAULT_TAG = "YQ"

    /** When false (release builds) nothing is logged. */
    @JvmStatic
    var enabled: Boolean = true

    private fun write(level: Int, tag: String?, message: Any?) {
        // When disabled it returns before any formatting or system call.
        if (!enabled) return
        // Out-of-range levels are clamped: 0 becomes VERBOSE (2), 9 becomes ASSERT (7).
        val priority = level.coerceIn(Log.VERBOSE, Log.ASSERT)
        // A null or empty tag falls back to the default tag.
        val t = if (tag.isNullOrEmpty()) DEFAULT_TAG else tag
        // A null message is logged as the text "null" instead of failing.
        Log.println(priority, t, message?.toString() ?: "null")
    }

    /** Logs [message] under [tag] at [level]. */
    @JvmStatic
    @JvmOverloads
    fun log(message: String?, tag: String? = DEFAULT_TAG, level: Int = Log.DEBUG) =
        write(level, tag, message)

    /** Debug-channel log; same as [log]. */
    @JvmStatic
    @JvmOverloads
    fun debug(message: String?, tag: String? = DEFAULT_TAG, level: Int = Log.DEBUG) =
        write(level, tag, message)

    /** Logs at [level], used for notable events. */
    @JvmStatic
    @JvmOverloads
    fun e(message: String?, tag: String? = DEFAULT_TAG, level: Int = Log.ERROR) =
        write(level, tag, message)

    /** Same as [e]. */
    @JvmStatic
    @JvmOverloads
    fun logE(message: String?, tag: String? = DEFAULT_TAG, level: Int = Log.ERROR) =
        write(level, tag, message)

    /** Logs any value as it is (its toString). */
    @JvmStatic
    @JvmOverloads
    fun logNature(message: Any?, tag: String? = DEFAULT_TAG, level: Int = Log.DEBUG) =
        write(level, tag, message)
}
