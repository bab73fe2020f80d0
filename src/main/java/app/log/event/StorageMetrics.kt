package app.log.event

/** How much of the event store's space is used ([currentCacheSizeBytes] of [maxCacheSizeBytes]). */
data class StorageMetrics(
    @JvmField val currentCacheSizeBytes: Long,
    @JvmField val maxCacheSizeBytes: Long,
) : Event
