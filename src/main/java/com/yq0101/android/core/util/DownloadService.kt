package com.yq0101.android.core.util

import appcontext.AppContext
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads files for [DownloadUtils] with its own [client]: [downloadFile] saves the body of a
 * URL into the app's cache folder and reports the progress as it goes.
 */
class DownloadService {
    /** The HTTP client downloads go through. */
    val client: OkHttpClient by lazy { OkHttpClient() }

    /**
     * Downloads [url] into a new file of the cache folder and returns it; [progressCallback] gets
     * (percent, bytes so far, total bytes), with percent -1 when the size is unknown. A non-2xx
     * answer throws IOException and leaves no file.
     */
    suspend fun downloadFile(url: String, progressCallback: suspend (Int, Long, Long) -> Unit): File {
        // execute() blocks the calling thread. This function does not switch threads, so callers
        // must run it off the main thread.
        val response = client.newCall(Request.Builder().url(url).build()).execute()
        // use closes the response on every path, including the throws below.
        response.use {
            if (!it.isSuccessful) throw IOException("下载失败：HTTP " + it.code)
            val body = it.body ?: throw IOException("下载失败：响应体为空")
            // The file is created only after the checks pass, so a failed answer leaves no file.
            // The null suffix gives a ".tmp" name.
            val file = File.createTempFile("download_", null, AppContext.getApplication().cacheDir)
            file.outputStream().use { output ->
                DownloadUtils.copyStream(body.byteStream(), output, body.contentLength(), progressCallback)
            }
            return file
        }
    }
}
