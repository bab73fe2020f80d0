package executor

import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executor

/**
 * Executor that runs tasks on [delegate] and logs a task's failure instead of letting it end the
 * worker thread. [id] names the executor in the log.
 */
class SafeExecutor(private val delegate: ExecutorService, private val id: Int) : Executor {

    override fun execute(command: Runnable) {
        delegate.execute {
            try {
                // Catching Throwable keeps the pool thread alive; the failure is logged, not
                // rethrown.
                command.run()
            } catch (t: Throwable) {
                Log.e("SafeExecutor", "Background execution failure (executor $id)", t)
            }
        }
    }

    /** Stops accepting tasks; queued ones still run. */
    fun shutdown() {
        // Tasks submitted afterwards are rejected by the delegate.
        delegate.shutdown()
    }
}
