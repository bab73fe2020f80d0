package cache.disk

/**
 * An edit in progress on one disk-cache entry. When writing the entry's data fails, the writer
 * calls [onWriteFailed] (under the cache lock) so the edit is detached and never committed.
 */
interface DiskCacheEditor {
    /**
     * Runs while the cache lock is held.
     */
    fun onWriteFailed()
}
