/*
 * Holds the mutable parts of one HTTP request: url, method, query params, optional headers and an
 * OkHttp Request.Builder. RequestBuilder reads these when it assembles the final Request, and
 * subclasses supply the body through createRequestBody.
 */
package net.rentarex

import interceptor.CacheStrategy
import app.http.param.UrlParam
import app.http.util.JsonParser
import app.http.util.UrlUtils
import app.http.wrapper.HttpClientManager
import kotlin.jvm.internal.o_2
import rxhttp.wrapper.param.Method
import okhttp3.Request
import okhttp3.RequestBody

abstract class AbstractRequest(url: String, method: Method) {
    var headers: o_2? = null
    var params: ArrayList<UrlParam>? = null
    val requestBuilder: Request.Builder = Request.Builder()

    val addDomain: Boolean = true
    var url: String = url
    val method: Method = method

    /**
     * Captured once at construction: a new CacheStrategy copies cacheMode and cacheKey from the
     * global config, so later changes to that config do not affect this request.
     */
    val config: CacheStrategy = HttpClientManager.instance.cacheConfig.let {
        CacheStrategy(it.cacheMode).apply {
            cacheKey = it.cacheKey
            cacheMode = it.cacheMode
        }
    }

    open fun buildUrl(): String {
        // Excluded items are dropped before the remaining params are appended to url as its query.
        val newParams = JsonParser.removeExcludedItems(params)
        return UrlUtils.buildUrl(url, newParams).toString()
    }

    open fun getRequestBody(): RequestBody {
        return createRequestBody()
    }

    abstract fun createRequestBody(): RequestBody
}
