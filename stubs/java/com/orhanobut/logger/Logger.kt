// Stand-in for Logger (com.orhanobut.logger, pretty logging), which the package registries do not serve.
package com.orhanobut.logger

import android.util.Log

/** Logs through android.util.Log under the tag "PRETTY_LOGGER"; messages may be format strings. */
object Logger {
    private const val TAG = "PRETTY_LOGGER"

    private fun format(message: String?, args: Array<out Any?>): String =
        if (message == null) "null" else if (args.isEmpty()) message else try {
            String.format(message, *args)
        } catch (e: java.util.IllegalFormatException) {
            message + " " + args.joinToString()
        }

    @JvmStatic
    fun d(message: String?, vararg args: Any?) {
        Log.d(TAG, format(message, args))
    }

    @JvmStatic
    fun i(message: String?, vararg args: Any?) {
        Log.i(TAG, format(message, args))
    }

    @JvmStatic
    fun w(message: String?, vararg args: Any?) {
        Log.w(TAG, format(message, args))
    }

    @JvmStatic
    fun e(message: String?, vararg args: Any?) {
        Log.e(TAG, format(message, args))
    }

    @JvmStatic
    fun e(throwable: Throwable?, message: String? = null, vararg args: Any?) {
        Log.e(TAG, format(message ?: "", args), throwable)
    }
}
