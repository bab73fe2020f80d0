package event

import transport.EncodedPayload
import transport.EventInternal

/**
 * Collects the fields of a stored event while it is read back, then [build]s it.
 */
class EventInternalBuilder(val kind: Int) {
    @JvmField var transportName: String? = null
    /**
     * The only optional field: build accepts it when null.
     */
    @JvmField var code: Int? = null
    @JvmField var encodedPayload: EncodedPayload? = null
    @JvmField var eventMillis: Long? = null
    @JvmField var uptimeMillis: Long? = null
    @JvmField var metadata: MutableMap<String, String>? = null

    /** Builds the event; throws when a required field was never set. */
    fun build(): EventInternal {
        // Every unset required field is named, so one failure lists them all.
        val missing = buildList {
            if (transportName == null) add("transportName")
            if (encodedPayload == null) add("encodedPayload")
            if (eventMillis == null) add("eventMillis")
            if (uptimeMillis == null) add("uptimeMillis")
            // The metadata field is reported under the name autoMetadata.
            if (metadata == null) add("autoMetadata")
        }
        check(missing.isEmpty()) { "Missing required properties:" + missing.joinToString(" ", " ") }
        // After the check these fields are non-null, so the !! casts do not throw.
        return EventInternal(transportName!!, code, encodedPayload!!, eventMillis!!, uptimeMillis!!, metadata!!)
    }
}
