// Stands in for RxHttp's RxHttpPlugins (rxhttp): the shared OkHttpClient and converter.
package rxhttp

import okhttp3.OkHttpClient
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.param.RxHttp

/** Holds the OkHttpClient and body converter every request uses. */
object RxHttpPlugins {
    private var client: OkHttpClient? = null
    private var converter: GsonConverter = GsonConverter.create()
    private var excludeCacheKeys: List<String> = emptyList()
    private var onParamAssembly: ((RxHttp<*, *>) -> Unit)? = null

    /** Sets the client; returns the plugins for further settings. */
    @JvmStatic
    fun init(okHttpClient: OkHttpClient): RxHttpPlugins {
        client = okHttpClient
        return this
    }

    fun setConverter(converter: GsonConverter): RxHttpPlugins {
        this.converter = converter
        return this
    }

    /** The client set by [init], or a plain one. */
    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = client ?: OkHttpClient().also { client = it }

    @JvmStatic
    fun getConverter(): GsonConverter = converter

    /** Sets what is done to every request before it is sent (e.g. the common headers); the request is its own param. */
    fun setOnParamAssembly(onParamAssembly: (RxHttp<*, *>) -> Unit): RxHttpPlugins {
        this.onParamAssembly = onParamAssembly
        return this
    }

    /** Runs the [setOnParamAssembly] action on [param]. */
    @JvmStatic
    fun onParamAssembly(param: RxHttp<*, *>) {
        // This stub runs the action on every request. RxHttp skips requests that have turned
        // assembly off.
        onParamAssembly?.invoke(param)
    }

    /** Parameter names left out when a request's cache key is built (e.g. a timestamp or a sign). */
    @JvmStatic
    fun setExcludeCacheKeys(vararg keys: String): RxHttpPlugins {
        excludeCacheKeys = keys.toList()
        return this
    }

    /** The parameter names set by [setExcludeCacheKeys]; empty by default. */
    @JvmStatic
    fun getExcludeCacheKeys(): List<String> = excludeCacheKeys
}
