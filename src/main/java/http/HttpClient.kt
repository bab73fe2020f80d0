package http

import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The app's HTTP client: an OkHttp client built from an [OkHttpClientBuilder], keeping the
 * settings so that [newBuilder] can derive a changed copy (e.g. with a cache interceptor).
 */
class HttpClient(builder: OkHttpClientBuilder) : Call.Factory {

    /** Default settings. */
    constructor() : this(OkHttpClientBuilder())

    /**
     * Copied with toList, so later changes to the builder's lists do not reach this client.
     */
    @JvmField
    val interceptors: List<Interceptor> = builder.interceptors.toList()

    @JvmField
    val networkInterceptors: List<Interceptor> = builder.networkInterceptors.toList()

    @JvmField
    val redirectsEnabled: Boolean = builder.redirectsEnabled

    @JvmField
    val sslRedirectsEnabled: Boolean = builder.sslRedirectsEnabled

    @JvmField
    val retryOnConnectionFailure: Boolean = builder.retryOnConnectionFailure

    @JvmField
    val connectTimeoutMillis: Long = builder.connectTimeoutMillis

    @JvmField
    val readTimeoutMillis: Long = builder.readTimeoutMillis

    @JvmField
    val writeTimeoutMillis: Long = builder.writeTimeoutMillis

    /** The OkHttp client that runs the calls. */
    @JvmField
    val okHttpClient: OkHttpClient = builder.toOkHttpClient()

    /**
     * Every call goes to the one OkHttp client built in the constructor; all settings are
     * read-only.
     */
    override fun newCall(request: Request): Call = okHttpClient.newCall(request)

    /**
     * Gives a builder seeded with these settings; this client itself stays unchanged.
     */
    fun newBuilder(): OkHttpClientBuilder = OkHttpClientBuilder(this)
}
