package de

import java.io.IOException
import java.util.concurrent.Executor
import okhttp3.internal.http2.ErrorCode

/**
 * One HTTP/2 connection (kept under this package by the build): its listener, name, settings
 * writer, streams and the queue its settings callbacks run on.
 */
open class Http2Connection(
    /** Told about new streams and settings changes. */
    @JvmField val a: Listener,
    /** The connection's name, used in log lines and task names. */
    @JvmField val c: String,
    /** Writes frames to the peer. */
    @JvmField val w: Writer,
    /** Runs the listener's settings callbacks in order. */
    @JvmField val j: Executor,
) {
    /** The peer's settings, merged with every settings frame received so far. */
    @JvmField
    var r: Settings2 = Settings2()

    /** Open streams by id. */
    @JvmField
    val b_2: MutableMap<Int, Http2Stream> = LinkedHashMap()

    /** Closes the connection with [connectionCode], resetting every stream with [streamCode]. */
    open fun b(connectionCode: ErrorCode, streamCode: ErrorCode, cause: IOException?) {
        // Streams are taken and the map is cleared under the lock, so each stream is reset at most
        // once here and later lookups miss.
        val streams = synchronized(this) {
            val open = b_2.values.toList()
            b_2.clear()
            open
        }
        // Resets run after the lock is released, so a stream's own synchronized reset is never
        // called while the connection lock is held.
        for (stream in streams) {
            try {
                stream.c(streamCode, cause)
            } catch (ignored: IOException) {
            }
        }
    }

    interface Listener {
        @Throws(IOException::class)
        fun onStream(stream: Http2Stream)

        fun onSettings(connection: Http2Connection, settings: Settings2)
    }

    interface Writer {
        @Throws(IOException::class)
        fun writeSettings(settings: Settings2)
    }
}
