package download

import com.google.common.util.concurrent.w_2
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Runs submitted tasks one after another on [executor]. Each task is wrapped in
 * `w_2(task, this, 9)`, which calls [scheduleNext] when it finishes.
 */
class SerialExecutor(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.offer(w_2(command, this, 9))
        // A task starts here only when none is active; otherwise the finishing wrapper starts the
        // next one.
        if (active == null) scheduleNext()
    }

    /** Starts the next queued task, if any. */
    @Synchronized
    fun scheduleNext() {
        // An empty queue sets active to null, so the next execute starts its task at once.
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
