// Stands in for RxHttp's generated RxHttpBodyParam (rxhttp.wrapper.param): requests with a free body.
package rxhttp.wrapper.param

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.RxHttpPlugins

/**
 * A request with a body set by [setBody] (an object written as JSON, or a RequestBody); without
 * one, the added parameters are sent as a JSON object.
 */
class RxHttpBodyParam(url: String, method: Method) : RxHttp<Unit, RxHttpBodyParam>(url, method) {
    private var body: Any? = null

    fun setBody(value: Any?): RxHttpBodyParam {
        body = value
        return this
    }

    override fun buildBody(): RequestBody {
        val value = body
        if (value is RequestBody) return value
        val json = if (value != null) RxHttpPlugins.getConverter().toJson(value)
        else RxHttpPlugins.getConverter().toJson(LinkedHashMap<String, Any?>().apply { params.forEach { (k, v) -> put(k, v) } })
        return json.toRequestBody("application/json; charset=utf-8".toMediaType())
    }
}
