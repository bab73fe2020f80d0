package loading

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * Reads an image header to tell the image format and whether the image has an alpha channel
 * (or animation frames, for WebP); used to pick a decoder. [arrayPool] supplies scratch buffers.
 */
interface HeaderParser {
    @Throws(IOException::class)
    fun typeOf(stream: InputStream): ImageType

    /**
     * The buffer and stream forms of the same alpha check. arrayPool is nullable in both.
     */
    @Throws(IOException::class)
    fun hasAlphaBuffer(buffer: ByteBuffer, arrayPool: Any?): Boolean

    @Throws(IOException::class)
    fun hasAlphaStream(stream: InputStream, arrayPool: Any?): Boolean
}
