package disk

import java.io.File

/**
 * A cache of files on disk by key.
 */
interface DiskCache {
    /** The cached file for [key], or null on a miss. */
    fun get(key: String): File?

    /** Stores an entry for [key] by letting [writer] write a file; kept only if it returns true. */
    fun put(key: String, writer: (File) -> Boolean)

    /**
     * Removes the entry for key, so a later get misses.
     */
    fun delete(key: String)

    fun clear()
}
