package load

/**
 * Identifies one cached item; equal keys address the same cache entry.
 */
interface CacheKey
