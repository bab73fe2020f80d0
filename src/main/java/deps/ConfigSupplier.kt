package deps

/**
 * Supplies a configuration object (e.g. the scheduling config) when asked.
 */
fun interface ConfigSupplier {
    /**
     * Nothing here requires the same object on every call.
     */
    fun get(): Any?
}
