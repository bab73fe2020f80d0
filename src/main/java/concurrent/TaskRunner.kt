package concurrent

import app.task.ScheduledRunnable
import java.util.concurrent.Executor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.logging.Logger

/**
 * Runs the tasks of its [TaskQueue]s on threads of [holder]. Each worker is a
 * `ScheduledRunnable(runner, WORKER_KIND)` that takes tasks with [awaitTaskToRun] and reports
 * each run back through [afterRun]; all state is guarded by this runner's monitor.
 */
class TaskRunner @JvmOverloads constructor(
    @JvmField val holder: Executor = ThreadPoolExecutor(
        0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(),
    ) { r -> Thread(r, "TaskRunner").apply { isDaemon = true } },
    @JvmField val logger: Logger = Logger.getLogger(TaskRunner::class.java.name),
) {
    @JvmField
    var executeCallCount: Int = 0

    // Queue names run Q10000, Q10001, and so on.
    private var nextQueueName = 10000
    private var coordinatorWaiting = false
    private var runCallCount = 0
    private val busyQueues = ArrayList<TaskQueue>()
    private val readyQueues = ArrayList<TaskQueue>()

    fun newQueue(): TaskQueue = synchronized(this) { TaskQueue(this, "Q${nextQueueName++}") }

    /** Called with the lock held whenever [queue]'s future tasks changed. */
    fun kickCoordinator(queue: TaskQueue) {
        // A queue with a running task is not made ready; afterRun adds it back when that task
        // ends.
        if (queue.activeTask == null) {
            if (queue.futureTasks.isNotEmpty()) {
                if (queue !in readyQueues) readyQueues.add(queue)
            } else {
                readyQueues.remove(queue)
            }
        }
        // A waiting coordinator is woken to work out its wait again; otherwise a worker is
        // started.
        if (coordinatorWaiting) {
            (this as Object).notify()
        } else {
            startAnotherThread()
        }
    }

    private fun startAnotherThread() {
        // A worker is started only while runCallCount has not passed executeCallCount.
        if (runCallCount > executeCallCount) return
        runCallCount++
        holder.execute(ScheduledRunnable(this, WORKER_KIND))
    }

    /**
     * Returns the next due task (marking its queue busy), waiting for one that is scheduled
     * later; null when nothing is scheduled. Must be called with the lock held.
     */
    fun awaitTaskToRun(): Task? {
        while (true) {
            // Nothing queued: null, and the calling worker stops.
            if (readyQueues.isEmpty()) return null
            val now = System.nanoTime()
            var minDelay = Long.MAX_VALUE
            var ready: Task? = null
            for (queue in readyQueues) {
                // Only each queue's head is checked, since futureTasks is kept sorted by due time.
                val candidate = queue.futureTasks.firstOrNull() ?: continue
                // Overdue tasks count as a delay of 0.
                val delay = maxOf(0L, candidate.nextExecuteNanoTime - now)
                if (delay > 0L) {
                    minDelay = minOf(delay, minDelay)
                } else {
                    ready = candidate
                    // The first due task found wins, so earlier queues in readyQueues go first.
                    break
                }
            }
            if (ready != null) {
                val queue = ready.queue!!
                queue.futureTasks.remove(ready)
                // The queue leaves the ready list while its task runs, so one queue never runs two
                // tasks at once.
                readyQueues.remove(queue)
                queue.activeTask = ready
                busyQueues.add(queue)
                // Other queues are still ready, so another worker can run them in parallel.
                if (readyQueues.isNotEmpty()) startAnotherThread()
                return ready
            }
            // Only one thread waits as coordinator; any other returns, first starting a worker
            // when a task is due later.
            if (coordinatorWaiting) {
                if (minDelay < Long.MAX_VALUE) startAnotherThread()
                return null
            }
            coordinatorWaiting = true
            try {
                // Split for wait(ms, ns). Example: 2_500_000 ns gives 2 ms and 500_000 ns.
                val ms = minDelay / 1_000_000L
                val ns = (minDelay - ms * 1_000_000L).toInt()
                if (ms > 0L || ns > 0) (this as Object).wait(ms, ns)
            } catch (_: InterruptedException) {
                // Copied first, because cancelAll changes readyQueues through kickCoordinator.
                readyQueues.toList().forEach { it.cancelAll() }
            } finally {
                // Cleared in finally, so another thread can coordinate after an interrupt.
                coordinatorWaiting = false
            }
        }
    }

    companion object {
        /** ScheduledRunnable kind of a worker (any kind it has no own branch for). */
        const val WORKER_KIND = 100

        /**
         * Finishes a run of [task]: frees its queue and, when it completed normally with a
         * [delayNanos] other than -1, schedules it again after that delay. Lock held.
         */
        @JvmStatic
        fun afterRun(runner: TaskRunner, task: Task, delayNanos: Long, completedNormally: Boolean) {
            val queue = task.queue ?: return
            // A report for a task that is not the queue's active one is ignored.
            if (queue.activeTask !== task) return
            queue.activeTask = null
            runner.busyQueues.remove(queue)
            // A task that failed or returned -1 is not run again.
            if (delayNanos != -1L && completedNormally) {
                queue.schedule(task, delayNanos)
            }
            // Covers tasks scheduled during the run, which kickCoordinator left out because the
            // queue was busy.
            if (queue.futureTasks.isNotEmpty() && queue !in runner.readyQueues) {
                runner.readyQueues.add(queue)
            }
        }
    }
}
