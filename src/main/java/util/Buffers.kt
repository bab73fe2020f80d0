package util

import java.nio.ByteBuffer

/**
 * ByteBuffer helpers for decoders that read the same buffer more than once.
 */
object Buffers {
    /** Moves [buffer] back to its start and returns it. */
    @JvmStatic
    fun rewind(buffer: ByteBuffer): ByteBuffer {
        // The limit is left unchanged, so the whole content up to the limit can be read again.
        buffer.position(0)
        return buffer
    }
}
