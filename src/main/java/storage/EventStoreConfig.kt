package storage

/**
 * Limits of the event store: the most bytes the database may grow to, how old an event may get
 * before clean-up deletes it, and the largest payload stored inline in its event row (bigger ones
 * are split into chunks of that size).
 */
class EventStoreConfig(
    @JvmField val maxStorageBytes: Long,
    @JvmField val cleanUpAge: Long,
    @JvmField val maxInlinePayloadSize: Int,
) {
    companion object {
        /** 10 MB of storage, events kept for 7 days, payloads up to 80 KB inline. */
        @JvmField
        val DEFAULT = EventStoreConfig(10L * 1024 * 1024, 7L * 24 * 60 * 60 * 1000, 80 * 1024)
    }
}
