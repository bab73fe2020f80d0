// Stands in for RxHttp's Parser (rxhttp.wrapper.parse).
package rxhttp.wrapper.parse

import okhttp3.Response

/** Turns an HTTP response into a result. */
fun interface Parser<T> {
    fun onParse(response: Response): T
}
