package com.yq0101.android.ireader.widget.manga

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import java.util.concurrent.ConcurrentHashMap

/**
 * OkHttp interceptor that reports download progress (0..100) of responses whose url has a
 * listener registered with [addListener], e.g. manga page images loading.
 */
class ProgressInterceptor : Interceptor {

    fun interface ProgressListener {
        fun onProgress(progress: Int)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val url = request.url.toString()
        // Only urls registered with addListener get a wrapped body. The key is the full request
        // url string, so it must match exactly.
        val listener = listeners[url] ?: return response
        val body = response.body ?: return response
        return response.newBuilder().body(ProgressResponseBody(body, listener)).build()
    }

    private class ProgressResponseBody(
        private val body: ResponseBody,
        private val listener: ProgressListener,
    ) : ResponseBody() {
        /**
         * Lazy, so the counting source is built once. Every source() call returns the same one,
         * and the byte count carries across reads.
         */
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                private var read = 0L
                private var lastProgress = -1

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val count = super.read(sink, byteCount)
                    val total = body.contentLength()
                    if (count != -1L) read += count
                    // End of stream (-1) always reports 100. With an unknown length there is no
                    // percentage, so nothing is reported until the end. Example: 512 of 2048 bytes
                    // gives 25.
                    val progress = if (count == -1L) 100 else if (total > 0) (read * 100 / total).toInt() else -1
                    // Only changes are reported, so many small reads within one percent call the
                    // listener once.
                    if (progress >= 0 && progress != lastProgress) {
                        lastProgress = progress
                        listener.onProgress(progress)
                    }
                    return count
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()
        override fun contentLength(): Long = body.contentLength()
        override fun source(): BufferedSource = source
    }

    companion object {
        private val listeners = ConcurrentHashMap<String, ProgressListener>()

        @JvmStatic
        fun addListener(url: String, listener: ProgressListener) {
            listeners[url] = listener
        }

        @JvmStatic
        fun removeListener(url: String) {
            listeners.remove(url)
        }
    }
}
