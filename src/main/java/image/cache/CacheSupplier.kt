package image.cache

/** Supplies a (new or cached) cache object on each [get]. */
fun interface CacheSupplier {
    /**
     * Callers must handle null; each call may give a different object.
     */
    fun get(): Any?
}
