package disk

import app.image.decode.TaggedHolder
import load.CacheKey
import java.io.File

/**
 * A disk cache of encoded data: the file cached for a key, and storing data under a key.
 */
interface DiskStore {
    /** The cached file for [key], or null on a miss. */
    fun fileFor(key: CacheKey): File?

    /** Stores [data] under [key]. */
    fun put(key: CacheKey, data: TaggedHolder)
}
