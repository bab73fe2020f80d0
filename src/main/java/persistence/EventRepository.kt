package persistence

/**
 * Durable store of transport events waiting to be uploaded (the event store a job scheduler and
 * an uploader share). `storage.SQLiteEventStore` is the implementation.
 */
interface EventRepository
