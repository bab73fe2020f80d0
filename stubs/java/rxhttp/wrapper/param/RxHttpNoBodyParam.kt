// Stands in for RxHttp's generated RxHttpNoBodyParam (rxhttp.wrapper.param): GET-style requests.
package rxhttp.wrapper.param

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.RequestBody

/** A request without a body; parameters go into the query string (null values are left out). */
class RxHttpNoBodyParam(url: String, method: Method) : RxHttp<Unit, RxHttpNoBodyParam>(url, method) {
    override fun buildBody(): RequestBody? = null

    override fun buildUrl(): String {
        val builder = url.toHttpUrl().newBuilder()
        for ((k, v) in params) if (v != null) builder.addQueryParameter(k, v.toString())
        return builder.build().toString()
    }
}
