package bitmaps

import android.graphics.Bitmap
import engine.LoadedResource
import pool.BitmapRecycler

/**
 * A decoded bitmap handed through the load pipeline as a resource, together with the bitmap pool
 * it may go back to once nobody uses it.
 */
class PooledBitmap private constructor(
    private val bitmap: Bitmap,
    @JvmField val pool: BitmapRecycler?
) : LoadedResource {

    /**
     * The same bitmap instance is returned on every call.
     */
    override fun get(): Bitmap = bitmap

    /** Memory the bitmap's pixels take, in bytes. */
    fun getSize(): Int = bitmap.allocationByteCount

    /**
     * Every call builds a new wrapper; a null pool is allowed.
     */
    companion object {
        /** Wraps [bitmap] as a resource; the pool is kept with it. */
        @JvmStatic
        fun obtain(bitmap: Bitmap, pool: BitmapRecycler?): PooledBitmap = PooledBitmap(bitmap, pool)
    }
}
