package upload

import android.app.Activity
import java.util.concurrent.atomic.AtomicInteger

/**
 * One file upload in progress: the page it belongs to, its binding and view model, what is
 * uploaded ([mediaType], [bean], [media]), the completion callback, and the counter of finished
 * uploads shared by the files of one batch.
 */
class UploadTask(
    val activity: Activity,
    val binding: Any?,
    val viewModel: Any?,
    val mediaType: Int,
    val bean: Any?,
    val media: Any?,
    val completion: Any?,
    val counter: Counter = Counter(),
) {
    /** Count of finished uploads of a batch. */
    class Counter {
        /**
         * Shared by every task of a batch. The atomic increment gives concurrent finishes distinct
         * counts, for example 1 and 2.
         */
        private val count = AtomicInteger()

        /** Counts one more finished upload and gives the new count. */
        fun c(): Int = count.incrementAndGet()
    }
}
