package dispatching

import com.google.common.util.concurrent.w_2
import coroutines.Dispatcher
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

/**
 * Runs at most [parallelism] blocks at once on [dispatcher]. Each worker is a
 * `w_2(block, this, 2)` runnable that keeps pulling queued blocks via [obtainTask].
 */
class LimitedDispatcher(
    @JvmField val dispatcher: Dispatcher,
    private val parallelism: Int,
) : Dispatcher() {

    @JvmField
    @Volatile
    var runningWorkers: Int = 0

    @JvmField
    val workerLock = Any()

    private val queue = ConcurrentLinkedQueue<Runnable>()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // The block is queued before any worker check, so a worker that is just releasing itself
        // still sees it.
        queue.add(block)
        // This is an unlocked fast path; tryAllocateWorker checks again under the lock.
        if (runningWorkers >= parallelism) return
        if (!tryAllocateWorker()) return
        // Null means another worker already took the block, and this worker's slot has been
        // released.
        val task = obtainTask() ?: return
        DispatchUtils.safeDispatch(dispatcher, this, w_2(task, this, 2))
    }

    /** Takes the next queued block; when none is left the calling worker is released. */
    fun obtainTask(): Runnable? {
        while (true) {
            val next = queue.poll()
            if (next != null) return next
            // Release first, then check again: a block queued while all workers looked busy is
            // picked up here instead of being stranded.
            synchronized(workerLock) {
                RUNNING_WORKERS.decrementAndGet(this)
                if (queue.isEmpty()) return null
                // Takes the slot back and loops to poll the block that arrived.
                RUNNING_WORKERS.incrementAndGet(this)
            }
        }
    }

    private fun tryAllocateWorker(): Boolean = synchronized(workerLock) {
        if (runningWorkers >= parallelism) return false
        RUNNING_WORKERS.incrementAndGet(this)
        true
    }

    companion object {
        @JvmField
        val RUNNING_WORKERS: AtomicIntegerFieldUpdater<LimitedDispatcher> =
            AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher::class.java, "runningWorkers")
    }
}
