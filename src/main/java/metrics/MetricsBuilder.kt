package metrics

/**
 * Collects the parts of a client metrics report while the event store reads them: log state,
 * dropped-event groups, storage use and session id. [kind] is the builder flavour of the caller.
 */
class MetricsBuilder(@JvmField val kind: Int = 0) {
    @JvmField
    var globalLogState: Any? = null

    /**
     * Starts as an empty list, so a report without dropped-event groups still has one.
     */
    @JvmField
    var eventGroups: Any? = ArrayList<Any?>()

    @JvmField
    var storageMetricsHolder: Any? = null

    @JvmField
    var sessionId: Any? = null
}
