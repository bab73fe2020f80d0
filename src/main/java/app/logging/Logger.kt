package app.logging

import android.util.Log

/** Transport logging through android.util.Log; tags get the "TransportRuntime." prefix. */
object Logger {
    private const val PREFIX = "TransportRuntime."

    @JvmStatic
    fun debug(tag: String, format: String, vararg args: Any?) {
        val fullTag = PREFIX + tag
        // Unless the prefixed tag is loggable at DEBUG, nothing is logged and the args are not
        // formatted.
        if (Log.isLoggable(fullTag, Log.DEBUG)) Log.d(fullTag, String.format(format, *args))
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(PREFIX + tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) {
        Log.e(PREFIX + tag, message, error)
    }
}
