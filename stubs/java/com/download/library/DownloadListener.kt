// Stand-in for the Downloader library (com.download.library.DownloadListener), which the package registries do not serve.
package com.download.library

import android.net.Uri

/** Callbacks of one download, all on the main thread. */
interface DownloadListener {
    /** The server answered: the file's URL, user agent, content disposition, MIME type and size (-1 if unknown). */
    fun onStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long, extra: DownloadTask)

    /** [downloaded] of [length] bytes (length -1 if unknown) after [usedTime] ms. */
    fun onProgress(url: String, downloaded: Long, length: Long, usedTime: Long) {}

    /** Finished: [throwable] is null on success, [path] is the saved file. The return value is not used. */
    fun onResult(throwable: Throwable?, path: Uri?, url: String, extra: DownloadTask): Boolean = false
}
