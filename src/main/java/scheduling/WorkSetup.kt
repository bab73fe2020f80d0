package scheduling

/**
 * Startup work of the transport runtime: makes sure every transport context that still has
 * stored events gets an upload scheduled.
 */
fun interface WorkSetup {
    /**
     * Called from the TransportHub constructor, once for each hub built.
     */
    fun ensureContextsScheduled()
}
