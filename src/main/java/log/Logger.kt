package log

import android.util.Log

/** Formatted logging through android.util.Log. */
object Logger {
    @JvmStatic
    fun warn(tag: String, format: String, vararg args: Any?) {
        // Skipped when the tag's WARN level is off, so formatting costs nothing in that case.
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, safeFormat(format, args))
        }
    }

    @JvmStatic
    fun debug(tag: String, format: String, vararg args: Any?) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, safeFormat(format, args))
        }
    }

    private fun safeFormat(format: String, args: Array<out Any?>): String =
        try {
            String.format(format, *args)
        } catch (e: java.util.IllegalFormatException) {
            // A bad format does not throw. For example, "a %d b" with "x" logs "a %d b x".
            format + " " + args.joinToString()
        }
}
