package com.yq0101.yqmvvm.core.net.interception

import android.util.Log
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

/**
 * OkHttp interceptor that logs each request (method, url, headers, text body) and its response
 * (code, duration, headers, text body) through android.util.Log under [tag]. Bodies are read from
 * copies, so the call itself is unchanged; binary or very large bodies are not printed.
 */
class LogInterceptor @JvmOverloads constructor(private val tag: String = "YqHttp") : Interceptor {

    /**
     * Each request is logged in full before proceed, so the request line shows even when the call
     * fails or hangs.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestLog = StringBuilder()
        requestLog.append("--> ").append(request.method).append(' ').append(request.url)
        for (i in 0 until request.headers.size) {
            requestLog.append('\n').append(request.headers.name(i)).append(": ").append(request.headers.value(i))
        }
        val body = request.body
        if (body != null) {
            val contentType = body.contentType()
            // A contentLength of -1 (unknown) falls outside 0..MAX_BODY_LOG, so bodies of unknown
            // size are never read here, only described.
            if (isPlainText(contentType) && body.contentLength() in 0..MAX_BODY_LOG) {
                val buffer = Buffer()
                body.writeTo(buffer)
                // The body's declared charset is used, or UTF-8 when it names none.
                requestLog.append("\n\n").append(buffer.readString(charsetOf(contentType)))
            } else {
                // A body without a content type is labelled "binary".
                requestLog.append("\n(").append(contentType ?: "binary").append(" body, ")
                    .append(body.contentLength()).append(" bytes)")
            }
        }
        requestLog.append("\n--> END ").append(request.method)
        logLong(requestLog.toString())

        // The timing covers only chain.proceed, not the logging before or after it.
        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            // The failure is logged, then rethrown unchanged, so callers see the same exception.
            Log.e(tag, "<-- HTTP FAILED: ${request.url}", e)
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        val responseLog = StringBuilder()
        responseLog.append("<-- ").append(response.code)
        if (response.message.isNotEmpty()) responseLog.append(' ').append(response.message)
        responseLog.append(' ').append(response.request.url).append(" (").append(tookMs).append("ms)")
        for (i in 0 until response.headers.size) {
            responseLog.append('\n').append(response.headers.name(i)).append(": ").append(response.headers.value(i))
        }
        val responseBody = response.body
        if (responseBody != null) {
            val contentType = responseBody.contentType()
            // Event streams stay open, and peeking one would wait for up to MAX_BODY_LOG bytes, so
            // they are only described.
            if (isPlainText(contentType) && contentType?.subtype?.lowercase() != "event-stream") {
                // peekBody copies at most MAX_BODY_LOG bytes and leaves the real body unread for
                // the caller; longer bodies print cut at that size.
                val peeked = response.peekBody(MAX_BODY_LOG)
                responseLog.append("\n\n").append(peeked.string())
            } else {
                responseLog.append("\n(").append(contentType ?: "binary").append(" body omitted)")
            }
        }
        responseLog.append("\n<-- END HTTP")
        logLong(responseLog.toString())
        return response
    }

    /**
     * A null type counts as binary. A subtype match also covers forms like "problem+json" or
     * "soap+xml".
     */
    private fun isPlainText(type: MediaType?): Boolean {
        if (type == null) return false
        val subtype = type.subtype.lowercase()
        return type.type == "text" || subtype.contains("json") || subtype.contains("xml") ||
            subtype.contains("x-www-form-urlencoded") || subtype.contains("plain") || subtype.contains("html")
    }

    private fun charsetOf(type: MediaType?): Charset = type?.charset(Charsets.UTF_8) ?: Charsets.UTF_8

    /** Logcat truncates long lines, so long texts are written in chunks. */
    private fun logLong(text: String) {
        // Example: 7000 characters go out as lines of 3000, 3000 and 1000; an empty text logs
        // nothing.
        var start = 0
        while (start < text.length) {
            val end = minOf(text.length, start + LOG_CHUNK)
            Log.d(tag, text.substring(start, end))
            start = end
        }
    }

    private companion object {
        /**
         * 1 MiB, which is 1,048,576 bytes.
         */
        const val MAX_BODY_LOG = 1024L * 1024L
        /**
         * Characters per Log.d call.
         */
        const val LOG_CHUNK = 3000
    }
}
