package de

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

/** One HTTP/2 stream of a connection (kept under this package by the build). */
open class Http2Stream(@JvmField val id: Int) {
    /** How many more bytes may be written before the peer's window is used up. */
    @JvmField
    var e: Long = 0L

    /** The code the stream was reset with, once it was. */
    @JvmField
    var errorCode: ErrorCode? = null

    /** Resets this stream with [code]; [cause] is what made it fail. */
    @Throws(IOException::class)
    open fun c(code: ErrorCode, cause: IOException?) {
        synchronized(this) {
            // Only the first reset code is kept, so later resets leave errorCode unchanged.
            if (errorCode == null) errorCode = code
        }
    }
}
