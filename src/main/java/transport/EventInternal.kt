package transport

/**
 * One logged event as stored by the event store: the transport it was logged on, an optional
 * code, its payload, wall-clock and uptime timestamps and its metadata (name to value).
 */
class EventInternal(
    val transportName: String,
    val code: Int?,
    val encodedPayload: EncodedPayload,
    val eventMillis: Long,
    val uptimeMillis: Long,
    val metadata: Map<String, String>,
) {
    /**
     * The payload and metadata are left out, so only the identifying fields and timestamps are
     * printed.
     */
    override fun toString(): String =
        "EventInternal{transportName=$transportName, code=$code, eventMillis=$eventMillis, uptimeMillis=$uptimeMillis}"
}
