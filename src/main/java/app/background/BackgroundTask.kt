package app.background

/**
 * A job for the background executor over [tasks]; kind 2 runs the jobs queued there.
 */
class BackgroundTask(@JvmField val tasks: BackgroundTasks, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Any other kind throws instead of quietly doing nothing.
            2 -> tasks.runPending()
            else -> throw IllegalArgumentException("BackgroundTask: unknown kind $kind")
        }
    }
}
