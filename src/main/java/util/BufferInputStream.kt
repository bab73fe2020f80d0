package util

import java.io.InputStream
import java.nio.ByteBuffer

/**
 * An InputStream reading the remaining bytes of a ByteBuffer, with mark/reset support (the
 * mark is a buffer position).
 */
class BufferInputStream(private val buffer: ByteBuffer) : InputStream() {
    /**
     * -1 means no mark has been set yet, and reset throws IOException until mark is called.
     */
    private var markPosition = -1

    override fun available(): Int = buffer.remaining()

    /**
     * Masks the byte to 0..255; otherwise a byte of 0xFF would read as -1, the end-of-stream
     * value.
     */
    override fun read(): Int = if (buffer.hasRemaining()) buffer.get().toInt() and 0xff else -1

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (!buffer.hasRemaining()) return -1
        val count = minOf(len, buffer.remaining())
        // Copies at most what remains; for example, len 100 with 30 bytes left copies 30.
        buffer.get(b, off, count)
        return count
    }

    override fun skip(n: Long): Long {
        if (!buffer.hasRemaining()) return -1
        val count = minOf(n, buffer.remaining().toLong()).toInt()
        buffer.position(buffer.position() + count)
        return count.toLong()
    }

    override fun markSupported(): Boolean = true

    @Synchronized
    override fun mark(readlimit: Int) {
        // readlimit is ignored because the buffer keeps every byte, so reset works after any
        // amount has been read.
        markPosition = buffer.position()
    }

    @Synchronized
    override fun reset() {
        if (markPosition == -1) throw java.io.IOException("Cannot reset to unset mark position")
        buffer.position(markPosition)
    }
}
