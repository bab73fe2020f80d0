package tasks

import java.util.concurrent.Executor

/**
 * The result of an asynchronous operation: once complete it holds either a result or an
 * exception. Listeners added before or after completion are called once, on their executor.
 */
class Task {
    private val lock = Any()
    private var complete = false
    private var value: Any? = null
    private var failure: Exception? = null
    private val pending = ArrayList<Pair<Executor, Runnable>>()

    val isComplete: Boolean get() = synchronized(lock) { complete }

    val isSuccessful: Boolean get() = synchronized(lock) { complete && failure == null }

    /** The failure, or null while running or after success. */
    val exception: Exception? get() = synchronized(lock) { failure }

    /** The result; throws if the task failed or is still running. */
    val result: Any?
        get() = synchronized(lock) {
            check(complete) { "Task is not yet complete" }
            // A failure is rethrown wrapped in RuntimeException.
            failure?.let { throw RuntimeException(it) }
            value
        }

    fun addOnCompleteListener(executor: Executor, listener: CompleteListener): Task =
        enqueue(executor, ListenerDispatch(listener), 17)

    fun addOnFailureListener(executor: Executor, listener: FailureListener): Task =
        enqueue(executor, ListenerDispatch(listener), 18)

    fun addOnSuccessListener(executor: Executor, listener: SuccessListener): Task =
        enqueue(executor, ListenerDispatch(listener), 19)

    private fun enqueue(executor: Executor, dispatch: ListenerDispatch, kind: Int): Task {
        // Kinds 17/18/19 of w_2 call the complete / failure / success listener.
        val call = Runnable {
            val failed = exception != null
            if (kind == 17 || (kind == 18 && failed) || (kind == 19 && !failed)) {
                com.google.common.util.concurrent.w_2(this, dispatch, kind).run()
            }
        }
        // Whether the task is complete is decided under the lock, but the listener runs outside
        // it.
        val runNow = synchronized(lock) {
            if (!complete) pending.add(executor to call)
            complete
        }
        if (runNow) executor.execute(call)
        return this
    }

    internal fun finish(result: Any?, error: Exception?): Boolean {
        val toRun = synchronized(lock) {
            // Only the first completion counts; later calls return false and change nothing.
            if (complete) return false
            complete = true
            value = result
            failure = error
            ArrayList(pending).also { pending.clear() }
        }
        // Queued listeners run outside the lock, each on its own executor.
        toRun.forEach { (executor, call) -> executor.execute(call) }
        return true
    }
}

/** The producer side of a [Task]: completes it once with a result or an exception. */
class TaskSource {
    val task = Task()

    fun setResult(result: Any?) {
        // Throws IllegalStateException if the task was already completed.
        check(task.finish(result, null)) { "Task is already complete" }
    }

    fun setException(e: Exception) {
        check(task.finish(null, e)) { "Task is already complete" }
    }

    fun trySetResult(result: Any?): Boolean = task.finish(result, null)

    fun trySetException(e: Exception): Boolean = task.finish(null, e)
}

/** Called when a task completes, successfully or not. */
fun interface CompleteListener {
    fun onComplete(task: Task)
}

/** Called with the exception of a failed task. */
fun interface FailureListener {
    fun onFailure(e: Exception)
}

/** Called with the result of a successful task. */
fun interface SuccessListener {
    fun onSuccess(result: Any?)
}

/** A registered task listener and the lock its calls are serialized on. */
class ListenerDispatch(@JvmField var listener: Any?) {
    @JvmField val lock = Any()
}
