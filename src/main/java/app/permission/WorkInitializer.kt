package app.permission

import decode.WorkScheduler
import storage.SQLiteEventStore

/**
 * Runs once at start: every transport context that still has stored events in [store] gets an
 * upload planned through [scheduler].
 */
class WorkInitializer(
    @JvmField val store: SQLiteEventStore,
    @JvmField val scheduler: WorkScheduler,
)
