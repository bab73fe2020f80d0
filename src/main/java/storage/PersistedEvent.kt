package storage

import transport.EventInternal
import transport.TransportContext

/** An event read back from the store: its row [id], the context it belongs to and the event. */
data class PersistedEvent(
    val id: Long,
    val transportContext: TransportContext?,
    val event: EventInternal,
)
