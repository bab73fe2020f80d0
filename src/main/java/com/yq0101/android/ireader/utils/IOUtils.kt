package com.yq0101.android.ireader.utils

import java.io.Closeable
import java.io.IOException

/**
 * Stream helpers.
 */
object IOUtils {
    /** Closes [closeable] if not null, ignoring errors while closing. */
    @JvmStatic
    fun close(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            // Close failures are only logged and never reach the caller.
            e.printStackTrace()
        }
    }
}
