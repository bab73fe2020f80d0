package app.http.wrapper

import interceptor.CacheStrategy
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.converter.GsonConverter

/**
 * The app's shared HTTP setup: the OkHttpClient and body converter configured at start-up
 * (through [RxHttpPlugins]) and the default cache strategy of new requests.
 */
object HttpClientManager {
    /** This manager (for `HttpClientManager.instance.x` call sites). */
    @JvmStatic
    val instance: HttpClientManager
        get() = this

    /** Converter that turns response bodies into objects. */
    val converter: GsonConverter
        get() = RxHttpPlugins.getConverter()

    /** Cache strategy new requests start with: network only, key derived from the request. */
    @JvmField
    var cacheConfig: CacheStrategy = CacheStrategy(CacheMode.ONLY_NETWORK)

    /**
     * The client is read from RxHttpPlugins on every call, so it is whichever client was set there
     * at start-up.
     */
    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = RxHttpPlugins.getOkHttpClient()

    /** Same as [getOkHttpClient]. */
    @JvmStatic
    fun getClient(): OkHttpClient = getOkHttpClient()
}
