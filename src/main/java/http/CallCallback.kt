package http

import java.io.IOException

/**
 * Result callback of an asynchronous call: exactly one of the two methods is called, with the
 * call that finished.
 */
interface CallCallback {
    @Throws(IOException::class)
    fun onResponse(call: Any, response: okhttp3.Response)

    fun onFailure(call: Any, e: IOException)
}
