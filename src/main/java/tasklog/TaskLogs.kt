package tasklog

import concurrent.Task
import concurrent.TaskQueue
import java.util.logging.Level
import java.util.logging.Logger

/** Log lines of the task runner: "<queue> <message padded>: <task>", at FINE level. */
object TaskLogs {
    @JvmStatic
    fun log(logger: Logger, task: Task, queue: TaskQueue, message: String) {
        // The message is left-aligned in 22 characters so that the task names line up.
        logger.log(Level.FINE, "${queue.name} ${String.format("%-22s", message)}: ${task.name}")
    }

    /**
     * A duration in nanoseconds, right-aligned in 6 characters and rounded to the nearest
     * unit: microseconds below 1 ms, milliseconds below 1 s, seconds above (e.g. "  12 ms").
     */
    @JvmStatic
    fun formatDuration(ns: Long): String {
        val s = when {
            // Negative values subtract half before dividing, because integer division truncates
            // toward zero. For example, -1500 ns gives -2 µs.
            ns <= -999_500_000 -> "${(ns - 500_000_000) / 1_000_000_000} s "
            ns <= -999_500 -> "${(ns - 500_000) / 1_000_000} ms"
            ns <= 0 -> "${(ns - 500) / 1_000} µs"
            // Below 999,500 ns the value rounds to at most 999 µs. From there on, 1000 µs is shown
            // as 1 ms.
            ns < 999_500 -> "${(ns + 500) / 1_000} µs"
            ns < 999_500_000 -> "${(ns + 500_000) / 1_000_000} ms"
            else -> "${(ns + 500_000_000) / 1_000_000_000} s "
        }
        return String.format("%6s", s)
    }
}
