package support

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File

/**
 * The image disk cache used when no cache directory can be made: it keeps only the last
 * [maxEntries] entries, each in its own temporary file, deleting the oldest as new ones come.
 */
class FallbackCache(private val maxEntries: Int) : DiskCache {
    /**
     * With access order on, the eldest entry is the least recently used one, and its file is
     * deleted as it is evicted.
     */
    private val entries = object : LinkedHashMap<Key, File>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Key, File>): Boolean {
            val evict = size > maxEntries
            if (evict) eldest.value.delete()
            return evict
        }
    }

    /**
     * Synchronized because a get in access order reorders the map.
     */
    @Synchronized
    override fun get(key: Key): File? = entries[key]?.takeIf { it.exists() }

    override fun put(key: Key, writer: DiskCache.Writer) {
        // The write runs outside the lock, and createTempFile can throw IOException.
        val file = File.createTempFile("image_fallback", ".tmp")
        if (writer.write(file)) {
            // Replacing a key deletes the file it held before.
            synchronized(this) { entries.put(key, file)?.delete() }
        } else {
            file.delete()
        }
    }

    @Synchronized
    override fun delete(key: Key) {
        entries.remove(key)?.delete()
    }

    @Synchronized
    override fun clear() {
        entries.values.forEach { it.delete() }
        entries.clear()
    }
}
