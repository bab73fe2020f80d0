package download

import com.download.library.DownloadTask

/**
 * Receives download tasks handed over to run (posted as `w_2(task, dispatcher, 8)`).
 */
fun interface DownloadDispatcher {
    fun dispatch(task: DownloadTask)
}
