// Stands in for RxHttp's generated RxHttp class (rxhttp.wrapper.param): request builders over OkHttp.
package rxhttp.wrapper.param

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import rxhttp.RxHttpPlugins
import com.google.gson.reflect.TypeToken
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.CallFlow
import rxhttp.wrapper.parse.Parser
import java.io.IOException

/**
 * A request being built: url, method, headers and parameters ([add]); [buildRequest] makes the
 * OkHttp request and [toAwait] sends it with [RxHttpPlugins]' client. A url without a scheme is
 * relative to the backend root: system property `yq.api` (the app's API setting), default [DEFAULT_DOMAIN].
 */
abstract class RxHttp<P, R : RxHttp<P, R>> protected constructor(url: String, val method: Method) {

    /** The full request url (without query parameters). */
    val url: String = resolveUrl(url)

    private val headers = Headers.Builder()

    /** Parameters in the order added. */
    protected val params: MutableList<Pair<String, Any?>> = ArrayList()

    private var okClient: OkHttpClient? = null

    /** Whether [RxHttpPlugins.onParamAssembly] has run on this request. */
    private var assembled = false

    @Suppress("UNCHECKED_CAST")
    protected fun self(): R = this as R

    /** Adds parameter [key] = [value] when [isAdd] is true. */
    @JvmOverloads
    open fun add(key: String, value: Any?, isAdd: Boolean = true): R {
        if (isAdd) params.add(key to value)
        return self()
    }

    /** The parameter holder of this request (the stand-in keeps the parameters on the request itself). */
    val param: RxHttp<P, R> get() = this

    /**
     * The parameters added so far as a key → value map in the order added (a repeated key shows its
     * last value); removing a key drops every parameter of that key from the request.
     */
    val bodyParam: MutableMap<String, Any?> get() = BodyParams()

    private inner class BodyParams : AbstractMutableMap<String, Any?>() {
        override val entries: MutableSet<MutableMap.MutableEntry<String, Any?>>
            get() = LinkedHashMap<String, Any?>().apply { for ((k, v) in params) put(k, v) }.entries

        override fun put(key: String, value: Any?): Any? {
            val old = remove(key)
            params.add(key to value)
            return old
        }

        override fun remove(key: String): Any? {
            val old = params.lastOrNull { it.first == key }?.second
            params.removeAll { it.first == key }
            return old
        }
    }

    /** Adds every entry of [map]. */
    open fun addAll(map: Map<String, *>): R {
        for ((k, v) in map) add(k, v)
        return self()
    }

    fun addHeader(key: String, value: String?): R {
        if (value != null) headers.add(key, value)
        return self()
    }

    fun setHeader(key: String, value: String): R {
        headers.set(key, value)
        return self()
    }

    /** Sends this request with [client] instead of the shared one. */
    fun setOkClient(client: OkHttpClient): R {
        okClient = client
        return self()
    }

    /** The request body; null for methods without one. */
    protected abstract fun buildBody(): RequestBody?

    /** The url the request goes to (parameters added to the query where the method has no body). */
    protected open fun buildUrl(): String = url

    /** The OkHttp request, after the plugins' param assembly (once per request). */
    fun buildRequest(): Request {
        if (!assembled) {
            assembled = true
            RxHttpPlugins.onParamAssembly(this)
        }
        return buildOkRequest()
    }

    private fun buildOkRequest(): Request = Request.Builder()
        .url(buildUrl())
        .headers(headers.build())
        .method(method.name, buildBody())
        .build()

    /** A call of this request. */
    fun newCall(): Call = (okClient ?: RxHttpPlugins.getOkHttpClient()).newCall(buildRequest())

    /** Sends this request when awaited; [parser] turns the response into the result. */
    fun <T> toAwait(parser: Parser<T>): Await<T> = object : Await<T> {
        override suspend fun await(): T {
            val call = newCall()
            return suspendCancellableCoroutine { continuation ->
                continuation.invokeOnCancellation { call.cancel() }
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val result = try {
                            response.use { parser.onParse(it) }
                        } catch (t: Throwable) {
                            continuation.resumeWithException(t)
                            return
                        }
                        continuation.resumeWith(Result.success(result))
                    }
                })
            }
        }
    }

    /**
     * Sends this request when awaited; the app's response parser (`@Parser(name = "OnResponse")`,
     * see [ResponseParsers]) unwraps the result as [T].
     */
    inline fun <reified T> toAwaitOnResponse(): Await<T> =
        toAwait(ResponseParsers.forType<T>(object : TypeToken<T>() {}.type))

    /** A [CallFlow] that sends this request on each collection and emits [toAwaitOnResponse]'s result. */
    inline fun <reified T> toFlowOnResponse(): CallFlow<T> = CallFlow(toAwaitOnResponse<T>())

    companion object {
        const val DEFAULT_DOMAIN = "http://127.0.0.1:9925/api/webApp/"

        private fun resolveUrl(url: String): String {
            if (url.startsWith("http://") || url.startsWith("https://")) return url
            // This stub takes the backend root from the system property `yq.api`; RxHttp's
            // generated code prefixes the url with the app's @DefaultDomain value instead.
            val domain = System.getProperty("yq.api") ?: DEFAULT_DOMAIN
            return domain.trimEnd('/') + "/" + url.trimStart('/')
        }

        private fun format(url: String, args: Array<out Any?>): String =
            if (args.isEmpty()) url else String.format(url, *args)

        @JvmStatic
        fun get(url: String, vararg formatArgs: Any?) = RxHttpNoBodyParam(format(url, formatArgs), Method.GET)

        @JvmStatic
        fun head(url: String, vararg formatArgs: Any?) = RxHttpNoBodyParam(format(url, formatArgs), Method.HEAD)

        @JvmStatic
        fun postForm(url: String, vararg formatArgs: Any?) = RxHttpFormParam(format(url, formatArgs), Method.POST)

        @JvmStatic
        fun putForm(url: String, vararg formatArgs: Any?) = RxHttpFormParam(format(url, formatArgs), Method.PUT)

        @JvmStatic
        fun postJson(url: String, vararg formatArgs: Any?) = RxHttpJsonParam(format(url, formatArgs), Method.POST)

        @JvmStatic
        fun putJson(url: String, vararg formatArgs: Any?) = RxHttpJsonParam(format(url, formatArgs), Method.PUT)

        @JvmStatic
        fun postBody(url: String, vararg formatArgs: Any?) = RxHttpBodyParam(format(url, formatArgs), Method.POST)

        @JvmStatic
        fun deleteBody(url: String, vararg formatArgs: Any?) = RxHttpBodyParam(format(url, formatArgs), Method.DELETE)

        /** [url] parsed, for callers that need an HttpUrl. */
        @JvmStatic
        fun httpUrl(url: String) = resolveUrl(url).toHttpUrl()
    }
}
