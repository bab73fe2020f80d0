package decode

/**
 * Schedules the upload of a transport context's stored events; [attempt] counts from 1, and
 * [force] replaces an upload that is already pending.
 */
fun interface WorkScheduler {
    /**
     * With force false, an upload that is already pending is left in place.
     */
    fun schedule(transportContext: Any?, attempt: Int, force: Boolean)
}
