package load

import com.bumptech.glide.load.EncodeStrategy
import java.io.File

/**
 * Writes a decoded resource to a cache file.
 */
interface DataEncoder {
    /** Writes [data] to [file]; false when it could not be written. */
    fun encode(data: Any, file: File, options: EncodeOptions): Boolean

    /** Whether the source data or the transformed result is written. */
    fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy
}
