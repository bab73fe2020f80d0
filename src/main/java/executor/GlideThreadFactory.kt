package executor

import android.os.Process
import com.google.common.util.concurrent.w_2
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Thread factory for image-loading executors: named background threads whose tasks run as
 * `w_2(task, this, 10)` (uncaught throwables logged, network optionally forbidden).
 */
class GlideThreadFactory @JvmOverloads constructor(
    private val name: String,
    @JvmField val preventNetworkOperations: Boolean = false,
) : ThreadFactory {
    private val threadNum = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread {
        val wrapped = w_2(runnable, this, 10)
        // The counter gives each thread its own suffix, e.g. glide-disk-thread-0, then -1.
        return object : Thread(wrapped, "glide-$name-thread-${threadNum.getAndIncrement()}") {
            override fun run() {
                // Priority applies to the calling thread, so it must be set inside run. Background
                // 10 plus more-favorable -1 gives 9.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE)
                super.run()
            }
        }
    }
}
