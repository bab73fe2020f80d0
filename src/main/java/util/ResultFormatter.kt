package util

import com.alibaba.sdk.android.oss.model.PutObjectResult

/**
 * Readable one-line summaries of upload results for logs.
 */
object ResultFormatter {
    /** Request id, ETag, status code and server callback body of an OSS upload. */
    @JvmStatic
    fun format(result: PutObjectResult?): String {
        // A null result prints as "null" instead of throwing.
        if (result == null) return "null"
        // The callback part is added only when the server returned a callback body.
        return "requestId=${result.requestId}, eTag=${result.eTag}, status=${result.statusCode}" +
            (result.serverCallbackReturnBody?.let { ", callback=$it" } ?: "")
    }
}
