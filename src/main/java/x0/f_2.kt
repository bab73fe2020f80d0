package x0

import android.graphics.Bitmap
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Glide request options with short setters used by the app's image loads; each applies the
 * matching [RequestOptions] setting and returns these options for chaining.
 */
class f_2 : RequestOptions() {
    /** Applies [transformation]; [required] false makes it optional (skipped for unknown types). */
    fun s(transformation: Transformation<Bitmap>, required: Boolean): f_2 {
        // A required transform makes a load fail for a resource type it can't handle. An optional
        // one is skipped there.
        if (required) transform(transformation) else optionalTransform(transformation)
        return this
    }

    /** Disk cache strategy of the load. */
    fun d(strategy: DiskCacheStrategy): f_2 {
        diskCacheStrategy(strategy)
        // Returns this same instance; the inner setter's result is ignored.
        return this
    }

    /** Whether the memory cache is skipped. */
    fun r(skipMemoryCache: Boolean): f_2 {
        skipMemoryCache(skipMemoryCache)
        return this
    }

    /** Bitmap decode format (e.g. RGB_565 to halve memory). */
    fun g(format: DecodeFormat): f_2 {
        // RGB_565 stores 2 bytes per pixel instead of 4 with ARGB_8888. A 100x100 bitmap takes
        // 20,000 bytes instead of 40,000.
        format(format)
        return this
    }
}
