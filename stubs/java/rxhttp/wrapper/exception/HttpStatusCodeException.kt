// Stands in for RxHttp's HttpStatusCodeException (rxhttp.wrapper.exception).
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

/** Thrown for a response whose HTTP status is not 2xx; [result] is its body text. */
class HttpStatusCodeException @JvmOverloads constructor(
    response: Response,
    val result: String? = null
) : IOException("${response.code} ${response.message} ${response.request.url}") {
    val statusCode: Int = response.code
    val requestUrl: String = response.request.url.toString()
    val requestMethod: String = response.request.method
    val responseHeaders = response.headers
}
