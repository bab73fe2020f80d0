package castcore

import android.util.Log
import java.util.Locale

/** Logger of the Cast client code: printf-style messages under one tag. */
class CastLogger(private val tag: String) {

    /** Logs [format] filled with [args] at debug level, when debug logging is on for the tag. */
    fun debug(format: String, vararg args: Any?) {
        // Logging is switched on for the shared tag, not per logger name.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "[$tag] " + format(format, args))
        }
    }

    /** The Android log tag the messages go under. */
    val a: String get() = TAG

    /** [format] filled with [args], with this logger's name in front, as it is logged. */
    fun d(format: String, vararg args: Any?): String = "[$tag] " + format(format, args)

    /**
     * Without args the text is used as is, so a literal % needs no escaping; ROOT keeps numbers
     * locale-independent.
     */
    private fun format(format: String, args: Array<out Any?>): String =
        if (args.isEmpty()) format else String.format(Locale.ROOT, format, *args)

    private companion object {
        const val TAG = "CastClient"
    }
}
