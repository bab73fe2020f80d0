package tasks

/**
 * A named unit of work for a task queue: [runPlan] does one run and returns the delay in
 * nanoseconds until it should run again, or -1 when it is done.
 */
abstract class TaskRecord @JvmOverloads constructor(
    @JvmField val name: String,
    @JvmField val cancelable: Boolean = true
) {
    /** When the queue should next run this task (System.nanoTime based), -1 when unscheduled. */
    @JvmField var nextExecuteNanoTime: Long = -1L

    /**
     * Returns the delay in nanoseconds before the next run, or -1 when the task has finished.
     */
    abstract fun runPlan(): Long

    override fun toString(): String = name
}
