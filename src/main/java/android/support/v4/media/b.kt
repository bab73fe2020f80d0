package android.support.v4.media

import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

object b {
    /**
     * Closes [executor] the way ExecutorService.close() does on newer platforms: shuts it down and
     * waits until every task has finished. An interrupt while waiting forces shutdownNow() and
     * is re-asserted on the thread afterwards.
     */
    @JvmStatic
    fun y(executor: ExecutorService) {
        var terminated = executor.isTerminated
        if (terminated) return
        executor.shutdown()
        var interrupted = false
        while (!terminated) {
            try {
                // One-day waits repeat until termination, so this blocks for as long as the tasks
                // take.
                terminated = executor.awaitTermination(1L, TimeUnit.DAYS)
            } catch (e: InterruptedException) {
                // Only the first interrupt cancels the running tasks. Later ones are absorbed
                // while the wait goes on.
                if (!interrupted) {
                    executor.shutdownNow()
                    interrupted = true
                }
            }
        }
        if (interrupted) Thread.currentThread().interrupt()
    }
}
