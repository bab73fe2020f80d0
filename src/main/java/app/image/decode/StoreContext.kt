package app.image.decode

import decode.WorkScheduler
import storage.SQLiteEventStore

/**
 * What storing a transport event needs: the [eventStore] it is written to and the [scheduler]
 * that then plans the upload of its transport context.
 */
class StoreContext(
    @JvmField val eventStore: SQLiteEventStore,
    @JvmField val scheduler: WorkScheduler,
)
