// Stand-in for the Downloader library (com.download.library.DownloadTask), which the package registries do not serve.
package com.download.library

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * One file download with OkHttp: [download] fetches [c] into [file] (through a temporary file, so a
 * failed download leaves no partial file) and reports to [o] on the main thread — onStart once
 * the response headers are in, onProgress at most every 500 ms, onResult at the end.
 */
open class DownloadTask(
    url: String,
    @JvmField val file: File,
    listener: DownloadListener
) {
    /** The file's URL. */
    @JvmField
    var c: String = url

    /** User agent sent with the request (null = OkHttp's default). */
    @JvmField
    var f: String? = null

    /** Content-Disposition of the response. */
    @JvmField
    var d: String? = null

    /** MIME type of the response. */
    @JvmField
    var e: String? = null

    /** Size in bytes from the response, -1 while unknown. */
    @JvmField
    var l_2: Long = -1L

    /** Receives the callbacks. */
    @JvmField
    var o: DownloadListener = listener

    @Volatile
    private var canceled = false

    /** Stops a running download; it then ends with an IOException("Canceled"). */
    fun cancel() {
        canceled = true
    }

    /** Runs the download on the calling (background) thread. */
    fun download() {
        val startedAt = SystemClock.elapsedRealtime()
        val temp = File(file.path + ".download")
        try {
            val builder = Request.Builder().url(c)
            f?.let { builder.header("User-Agent", it) }
            client.newCall(builder.build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $c")
                val body = response.body ?: throw IOException("Empty body for $c")
                d = response.header("Content-Disposition")
                e = body.contentType()?.toString() ?: response.header("Content-Type")
                l_2 = body.contentLength()
                val url = c
                val ua = f
                val disposition = d
                val mime = e
                val length = l_2
                main.post { o.onStart(url, ua, disposition, mime, length, this) }

                file.parentFile?.mkdirs()
                var downloaded = 0L
                var lastReport = 0L
                body.byteStream().use { input ->
                    temp.outputStream().use { output ->
                        val buffer = ByteArray(16 * 1024)
                        while (true) {
                            if (canceled) throw IOException("Canceled")
                            val read = input.read(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                            downloaded += read
                            val now = SystemClock.elapsedRealtime()
                            if (now - lastReport >= 500) {
                                lastReport = now
                                val done = downloaded
                                main.post { o.onProgress(url, done, length, now - startedAt) }
                            }
                        }
                    }
                }
                if (file.exists() && !file.delete()) throw IOException("Cannot replace $file")
                if (!temp.renameTo(file)) throw IOException("Cannot move download to $file")
                val done = downloaded
                val used = SystemClock.elapsedRealtime() - startedAt
                main.post {
                    o.onProgress(url, done, length, used)
                    o.onResult(null, Uri.fromFile(file), url, this)
                }
            }
        } catch (t: Throwable) {
            temp.delete()
            val url = c
            main.post { o.onResult(t, null, url, this) }
        }
    }

    private companion object {
        val client: OkHttpClient by lazy { OkHttpClient() }
        val main = Handler(Looper.getMainLooper())
    }
}
