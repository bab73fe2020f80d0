package app.log.event

/** A piece of batch metadata wrapped by [EventHolder] (the store's [StorageMetrics]). */
interface Event
