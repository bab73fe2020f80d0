package zd

import java.util.concurrent.Executor

/** Schedules named tasks on a queue (kept under this package by the build). */
object TaskInfo {
    /** Runs [task] on [queue]; [name] says what the task is for. */
    @JvmStatic
    fun schedule(queue: Executor, name: String, task: () -> Any?) {
        // Returns once [queue] accepts the task; the task's return value is dropped.
        queue.execute { task() }
    }
}
