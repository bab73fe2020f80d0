package rxparam

import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Request
import rxhttp.wrapper.param.Method

/**
 * A form request in the making: [url], HTTP [method], form parameters and headers.
 */
class RxRequest(@JvmField val url: String, @JvmField val method: Method) {
    @JvmField val params: MutableList<Pair<String, String>> = ArrayList()
    @JvmField val headers: Headers.Builder = Headers.Builder()
}

/**
 * Builds an OkHttp request from an [RxRequest]: the parameters go into a form body for methods
 * that carry one, otherwise into the query string.
 */
class RxRequestBuilder(@JvmField val request: RxRequest) {

    fun buildRequest(): Request {
        val verb = request.method.toString().uppercase()
        val builder = Request.Builder().headers(request.headers.build())
        if (verb == "GET" || verb == "HEAD") {
            val base = request.url.toHttpUrlOrNullCompat()
                ?: throw IllegalArgumentException("invalid url: ${request.url}")
            val url = base.newBuilder().apply { request.params.forEach { (k, v) -> addQueryParameter(k, v) } }.build()
            return builder.url(url).method(verb, null).build()
        }
        val body = FormBody.Builder().apply { request.params.forEach { (k, v) -> add(k, v) } }.build()
        return builder.url(request.url).method(verb, body).build()
    }

    companion object {
        /** Adds a form (or query) parameter. */
        @JvmStatic
        fun addParam(builder: RxRequestBuilder, key: String, value: Any?): RxRequestBuilder {
            builder.request.params.add(key to (value?.toString() ?: ""))
            return builder
        }
    }
}

private fun String.toHttpUrlOrNullCompat(): okhttp3.HttpUrl? =
    with(okhttp3.HttpUrl.Companion) { this@toHttpUrlOrNullCompat.toHttpUrlOrNull() }

/**
 * Request header helpers.
 */
object RxHeaders {
    /** Adds header [name]: [value]; a null value adds an empty header. */
    @JvmStatic
    fun addHeader(builder: RxRequestBuilder, name: String, value: String?): RxRequestBuilder {
        builder.request.headers.add(name, value ?: "")
        return builder
    }
}
