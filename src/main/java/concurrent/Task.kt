package concurrent

/**
 * A unit of work run by a [TaskRunner]. [runOnce] returns the delay in nanoseconds before it
 * should run again, or -1 when it is done.
 */
abstract class Task @JvmOverloads constructor(
    @JvmField val name: String,
    @JvmField val cancelable: Boolean = true,
) {
    /** The queue this task is scheduled on; set when it is scheduled. */
    @JvmField
    var queue: TaskQueue? = null

    /** When the task is due, in [System.nanoTime] terms. */
    @JvmField
    var nextExecuteNanoTime: Long = -1L

    /**
     * The value goes to TaskRunner.afterRun: -1 stops, any other value schedules the next run.
     */
    abstract fun runOnce(): Long

    override fun toString(): String = name
}

/**
 * Ordered tasks of one owner; at most one of them runs at a time.
 */
class TaskQueue(@JvmField val owner: TaskRunner, @JvmField val name: String) {
    @JvmField
    var activeTask: Task? = null

    @JvmField
    val futureTasks: MutableList<Task> = ArrayList()

    /** Schedules [task] to run after [delayNanos]. */
    fun schedule(task: Task, delayNanos: Long = 0L) {
        // Locks the owner, since the runner's queue lists are shared by all queues.
        synchronized(owner) {
            task.queue = this
            val executeAt = System.nanoTime() + delayNanos
            // Removed first, so rescheduling moves the task and never lists it twice.
            futureTasks.remove(task)
            task.nextExecuteNanoTime = executeAt
            // Inserts before the first strictly later task, so equal due times keep scheduling
            // order. Example: due times 5, 7, 7 plus a new 7 gives 5, 7, 7, 7 with the new one
            // last.
            val index = futureTasks.indexOfFirst { it.nextExecuteNanoTime > executeAt }
            if (index == -1) futureTasks.add(task) else futureTasks.add(index, task)
            // Wakes a waiting coordinator, or starts a worker.
            owner.kickCoordinator(this)
        }
    }

    /** Drops the tasks that have not started yet. */
    fun cancelAll() {
        synchronized(owner) {
            // Non-cancelable tasks stay, and a task already running is not touched.
            futureTasks.removeAll { it.cancelable }
            owner.kickCoordinator(this)
        }
    }

    override fun toString(): String = name
}
