// Stands in for RxHttp's OkResponse (rxhttp.wrapper.entity).
package rxhttp.wrapper.entity

import okhttp3.Response

/**
 * A parsed body together with the raw OkHttp [response] it came from; asking for `OkResponse<T>`
 * parses the body as T and keeps the response (code, headers) beside it.
 */
class OkResponse<T>(val response: Response, val body: T?)
