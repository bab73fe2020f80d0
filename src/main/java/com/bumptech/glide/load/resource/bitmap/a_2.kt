package com.bumptech.glide.load.resource.bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.InputStream

/**
 * A buffered stream over [source] whose buffer comes from [arrayPool], with mark/reset so image
 * headers can be read and the stream rewound; [f] gives the buffer back to the pool.
 */
class a_2(source: InputStream, arrayPool: ArrayPool) : RecyclableBufferedInputStream(source, arrayPool) {
    /** Returns the buffer to the pool; the stream is not closed. */
    fun f() {
        // Only the pooled buffer goes back to the pool; closing [source] remains the caller's job.
        release()
    }
}
