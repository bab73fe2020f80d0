package callback

import converter.ResponseConverter
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * OkHttp callback that resumes a suspended request: kind 1 (the await path) converts the response
 * with [converter] and resumes [continuation] with the result, or with the failure. A continuation
 * that was already cancelled is left alone.
 */
class CallbackAdapter(
    private val continuation: CancellableContinuation<Any>,
    private val converter: ResponseConverter,
    private val kind: Int
) : Callback {

    override fun onResponse(call: Call, response: Response) {
        val result = try {
            // Any throwable from conversion fails the continuation instead of escaping into
            // OkHttp's callback thread.
            converter.onParse(response)
        } catch (t: Throwable) {
            if (continuation.isActive) continuation.resumeWithException(t)
            return
        }
        // A cancelled continuation is not resumed, and the converted result is dropped.
        if (continuation.isActive) continuation.resume(result)
    }

    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) continuation.resumeWithException(e)
    }
}
