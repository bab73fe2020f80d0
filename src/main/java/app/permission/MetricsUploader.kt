package app.permission

import storage.SQLiteEventStore

/**
 * Uploads the client metrics (dropped-event counts, storage use) kept in [metricsStore]; after an
 * upload the store's counters are reset and the upload time recorded.
 */
class MetricsUploader(@JvmField val metricsStore: SQLiteEventStore)
