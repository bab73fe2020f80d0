package com.bumptech.glide.load.data

import android.os.ParcelFileDescriptor
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.a_2
import java.io.InputStream

/**
 * Rewinds an image source so it can be read again from the start (its name in the build): either
 * a stream, buffered in [b] and marked so that reset() returns to its first byte, or a file
 * descriptor, whose offset [e] moves back to 0 before handing it out.
 */
class h private constructor(
    /** The buffered stream (stream sources only). */
    @JvmField val b: a_2?,
    private val descriptorRewinder: ParcelFileDescriptorRewinder?,
) {
    /**
     * Marked before any read, so reset() returns to the first byte as long as at most
     * MARK_READ_LIMIT bytes are read.
     */
    constructor(stream: InputStream?, arrayPool: ArrayPool?) : this(
        a_2(requireNotNull(stream) { "Argument must not be null" }, requireNotNull(arrayPool) { "Argument must not be null" })
            .also { it.mark(MARK_READ_LIMIT) },
        null as ParcelFileDescriptorRewinder?,
    )

    /**
     * Exactly one source is set. On a stream source, e() throws IllegalStateException.
     */
    constructor(descriptor: ParcelFileDescriptor?) : this(
        null as a_2?,
        ParcelFileDescriptorRewinder(requireNotNull(descriptor) { "Argument must not be null" }),
    )

    /** The file descriptor, seeked back to its start (descriptor sources only). */
    fun e(): ParcelFileDescriptor =
        checkNotNull(descriptorRewinder) { "Not a file descriptor source" }.rewindAndGet()

    companion object {
        /** How far a header parser may read before reset() can no longer return to the start (5 MiB). */
        const val MARK_READ_LIMIT = 5 * 1024 * 1024
    }
}
