package metrics

/**
 * Client-side metrics of the event store, sent with a log upload: the window they cover, the
 * dropped-event groups, the storage use and the app namespace.
 */
class ClientMetrics(
    @JvmField val window: Any?,
    @JvmField val logSourceMetrics: List<*>,
    @JvmField val storageMetrics: Any?,
    @JvmField val appNamespace: String?,
) {
    /**
     * Always 0; it is the value used for a metric that has no recorded count.
     */
    companion object {
        /** Count used when a metric has no value. */
        @JvmField
        val defaultCount: Int = 0
    }
}
