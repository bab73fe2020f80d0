// Stands in for RxHttp's generated RxHttpJsonParam (rxhttp.wrapper.param): JSON object requests.
package rxhttp.wrapper.param

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.RxHttpPlugins

/** A request whose body is a JSON object of the added parameters (written with the plugins' Gson). */
class RxHttpJsonParam(url: String, method: Method) : RxHttp<Unit, RxHttpJsonParam>(url, method) {
    override fun buildBody(): RequestBody {
        val map = LinkedHashMap<String, Any?>()
        for ((k, v) in params) map[k] = v
        val json = RxHttpPlugins.getConverter().toJson(map)
        return json.toRequestBody("application/json; charset=utf-8".toMediaType())
    }
}
