/*
 * Turns an AbstractRequest into an OkHttp Request once and caches it. buildRequest resolves the
 * url against ApiConfig.domain and writes it back into the param, then adds query params, method,
 * body and headers and attaches the global converter as a tag. addHeader, addParam and
 * setCacheControl change the same param, so they only take effect if called before the first
 * buildRequest.
 */
package net.rentarex

import app.config.ApiConfig
import rxhttp.wrapper.converter.GsonConverter as StringConverter
import app.http.param.UrlParam
import rxhttp.wrapper.converter.GsonConverter as ConverterTag
import app.http.util.UrlUtils
import app.http.wrapper.HttpClientManager
import kotlin.jvm.internal.o_2
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request

abstract class RequestBuilder(param: AbstractRequest) {
    //okhttp的Request对象
    var request: Request? = null

    //okhttp客户端对象
    var callClient: OkHttpClient? = null

    //用户传递过来的请求参数
    val requestParam: AbstractRequest = param

    //全局转换器
    val converter: StringConverter = HttpClientManager.instance.converter

    //okHttpClient客户端
    val client: OkHttpClient = HttpClientManager.getOkHttpClient()

    fun buildRequest(): Request {
        if (request == null) {
            val param = requestParam
            val converter = converter
            val builder = param.requestBuilder.apply {
                //设置请求的转换器
                tag(ConverterTag::class.java, converter)
            }
            val domainUrl = ApiConfig.domain
            val urlLocal = param.url
            // With domain D/, a "/p" url becomes D/p and a "p" url becomes D/p; with domain D,
            // both also become D/p, so exactly one slash joins them. Urls starting with "http",
            // which includes "https", are kept unchanged.
            val url = when {
                urlLocal.startsWith("http") -> urlLocal
                urlLocal.startsWith("/") -> domainUrl + if (domainUrl.endsWith("/")) {
                    urlLocal.substring(1)
                } else {
                    urlLocal
                }
                else -> if (domainUrl.endsWith("/")) {
                    domainUrl + urlLocal
                } else {
                    "${domainUrl}/${urlLocal}"
                }
            }
            // Writing the url back leaves the resolved absolute url on the param for later
            // readers, such as FormRequest.toString, which only expands absolute urls.
            param.url = url

            if (param.addDomain) {
                HttpClientManager.instance
            }

            builder.url(UrlUtils.buildUrl(param.url, param.params))
            // The body is created here, so a multipart FormRequest gets its boundary at this
            // point.
            builder.method(param.method.name, param.getRequestBody())
            param.headers?.e()?.forEach { (name, value) ->
                builder.addHeader(name, value)
            }
            request = builder.build()
        }
        return request!!
    }

    fun setCacheControl() {
        // FORCE_NETWORK renders a non-empty value, so the else branch always runs and header
        // replaces any earlier Cache-Control value.
        val cacheControl = CacheControl.FORCE_NETWORK
        with(requestParam) {
            requestBuilder.run {
                val value = cacheControl.toString()
                if (value.isEmpty()) {
                    removeHeader("Cache-Control")
                } else {
                    header("Cache-Control", value)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun addHeader(f: RequestBuilder, key: String, value: String) {
            val param = f.requestParam
            // The header container is created on first use and stored back on the param, so later
            // calls add to the same one.
            val h = param.headers ?: o_2(8, false).also {
                param.headers = it
            }
            h.b(key, value)
        }

        @JvmStatic
        fun addParam(f: RequestBuilder, key: String, value: Any?) {
            val param = f.requestParam
            // The constructor takes the value before the key; entries are only appended, so a
            // repeated key stays as separate entries and a null value is stored as given.
            val urlParam = UrlParam(value, key)
            val params = param.params ?: ArrayList<UrlParam>().also {
                param.params = it
            }
            params.add(urlParam)
        }
    }
}
