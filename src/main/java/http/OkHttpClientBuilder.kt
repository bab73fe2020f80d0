package http

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Mutable settings for an [HttpClient]: timeouts, redirect switches and the interceptor list.
 * [build] turns them into the OkHttp client that does the work.
 */
open class OkHttpClientBuilder() {
    @JvmField
    val interceptors: MutableList<Interceptor> = ArrayList()

    @JvmField
    val networkInterceptors: MutableList<Interceptor> = ArrayList()

    @JvmField
    var redirectsEnabled: Boolean = true

    @JvmField
    var sslRedirectsEnabled: Boolean = true

    @JvmField
    var retryOnConnectionFailure: Boolean = true

    /**
     * Connect, read and write timeouts all default to ten seconds.
     */
    @JvmField
    var connectTimeoutMillis: Long = 10_000L

    @JvmField
    var readTimeoutMillis: Long = 10_000L

    @JvmField
    var writeTimeoutMillis: Long = 10_000L

    /** Copies the settings of an existing client, so it can be changed and rebuilt. */
    constructor(client: HttpClient) : this() {
        // The copied interceptors come first, so any added to this builder later run after them.
        interceptors.addAll(client.interceptors)
        networkInterceptors.addAll(client.networkInterceptors)
        redirectsEnabled = client.redirectsEnabled
        sslRedirectsEnabled = client.sslRedirectsEnabled
        retryOnConnectionFailure = client.retryOnConnectionFailure
        connectTimeoutMillis = client.connectTimeoutMillis
        readTimeoutMillis = client.readTimeoutMillis
        writeTimeoutMillis = client.writeTimeoutMillis
    }

    fun connectTimeout(timeout: Long, unit: TimeUnit): OkHttpClientBuilder = apply {
        // Stored in milliseconds; TimeUnit.toMillis saturates at Long.MAX_VALUE instead of
        // overflowing, e.g. 2 MINUTES gives 120000.
        connectTimeoutMillis = unit.toMillis(timeout)
    }

    fun readTimeout(timeout: Long, unit: TimeUnit): OkHttpClientBuilder = apply {
        readTimeoutMillis = unit.toMillis(timeout)
    }

    fun writeTimeout(timeout: Long, unit: TimeUnit): OkHttpClientBuilder = apply {
        writeTimeoutMillis = unit.toMillis(timeout)
    }

    fun addInterceptor(interceptor: Interceptor): OkHttpClientBuilder = apply { interceptors.add(interceptor) }

    fun addNetworkInterceptor(interceptor: Interceptor): OkHttpClientBuilder = apply {
        networkInterceptors.add(interceptor)
    }

    /**
     * Each call makes a new HttpClient, and with it a new OkHttp client that has its own
     * connection pool and dispatcher.
     */
    fun build(): HttpClient = HttpClient(this)

    /** The OkHttp client with these settings. */
    fun toOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
            .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS)
            .followRedirects(redirectsEnabled)
            .followSslRedirects(sslRedirectsEnabled)
            .retryOnConnectionFailure(retryOnConnectionFailure)
        // List order is kept: the interceptors run in the order they were added, with application
        // interceptors before network ones.
        interceptors.forEach { builder.addInterceptor(it) }
        networkInterceptors.forEach { builder.addNetworkInterceptor(it) }
        return builder.build()
    }
}
