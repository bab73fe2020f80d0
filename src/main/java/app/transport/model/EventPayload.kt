package app.transport.model

/** The body of one upload request: the batched log requests, one per log source. */
data class EventPayload(@JvmField val logRequests: List<Any?>)
