package app.background

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Work waiting for a broadcast: jobs [add]ed here run, in order, on the shared background
 * [executor] when [runPending] is called (by a [BackgroundTask]).
 */
class BackgroundTasks {
    private val pending = ConcurrentLinkedQueue<Runnable>()

    /** Queues [job] for the next run. */
    fun add(job: Runnable) {
        pending.add(job)
    }

    /** Runs and removes every queued job. */
    fun runPending() {
        while (true) {
            // Polls until empty, so jobs added while this runs are run in the same pass.
            val job = pending.poll() ?: return
            // A throwing job ends the pass; the jobs after it stay queued for the next runPending.
            job.run()
        }
    }

    companion object {
        /** One background thread for all broadcast-started work. */
        @JvmField
        val executor: Executor = Executors.newSingleThreadExecutor()
    }
}
