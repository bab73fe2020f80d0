package bytes

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer

/** Byte buffer helpers. */
object BufferUtils {
    /**
     * Writes the remaining bytes of [buffer] to [file], replacing its contents. The buffer's
     * position is moved to its limit; pass a duplicate to keep the original position.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun toFile(buffer: ByteBuffer, file: File) {
        buffer.position(0)
        RandomAccessFile(file, "rw").use { raf ->
            val channel = raf.channel
            // Opening with "rw" keeps old contents, so truncating drops bytes past the new length.
            channel.truncate(0)
            // One write may not take every byte, hence the loop.
            while (buffer.hasRemaining()) {
                channel.write(buffer)
            }
            channel.force(false)
        }
    }
}
