package net.rentarex

import callback.CallbackAdapter
import app.http.param.UrlParam
import app.http.util.JsonParser
import app.http.util.UrlUtils
import app.http.wrapper.HttpClientManager
import kotlin.jvm.internal.o_2
import rxhttp.wrapper.param.Method
import wd.RequestBody
import wd.c0_2

/**
 * Subclasses supply the body through createRequestBody; headers and params stay null until first
 * added.
 */
abstract class AbstractRequest(url: String, method: Method) {
    var headers: o_2? = null
    var params: ArrayList<UrlParam>? = null
    val requestBuilder: c0_2 = c0_2()

    val addDomain: Boolean = true
    var url: String = url
    val method: Method = method

    /**
     * Cache key and mode are read from the global config once, when this request is constructed.
     */
    val config: CallbackAdapter = HttpClientManager.instance.cacheConfig.let {
        CallbackAdapter(26, false).apply {
            cacheKey = it.cacheKey
            cacheMode = it.cacheMode
        }
    }

    open fun buildUrl(): String {
        val newParams = JsonParser.removeExcludedItems(params)
        return UrlUtils.buildUrl(url, newParams).url
    }

    open fun getRequestBody(): RequestBody {
        return createRequestBody()
    }

    abstract fun createRequestBody(): RequestBody
}
