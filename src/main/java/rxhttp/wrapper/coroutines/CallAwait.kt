/*
 * Suspends until an OkHttp call for the built request completes and returns what CallbackAdapter
 * produces through converter. The client is resolved once per RequestBuilder: when callClient is
 * unset, any cache mode other than ONLY_NETWORK derives a client carrying a CacheInterceptor, and
 * the result is stored in callClient for later awaits.
 */
package rxhttp.wrapper.coroutines

import callback.CallbackAdapter
import converter.ResponseConverter
import okhttp3.OkHttpClient
import interceptor.CacheInterceptor
import kotlinx.coroutines.suspendCancellableCoroutine
import net.rentarex.RequestBuilder
import rxhttp.wrapper.cache.CacheMode

/**
 * 发送异步请求，协程被取消时同时取消请求
 */
class CallAwait(private val call: RequestBuilder, private val converter: ResponseConverter) : Await<Any> {

    override suspend fun await(): Any {
        val request = call.buildRequest()
        var client = call.callClient
        if (client == null) {
            val param = call.requestParam
            val cacheStrategy = param.config
            val cacheMode: CacheMode = cacheStrategy.cacheMode
            client = call.client
            val builder: OkHttpClient.Builder?
            // 非仅网络模式时，添加缓存拦截器
            if (cacheMode != CacheMode.ONLY_NETWORK) {
                builder = client.newBuilder()
                // A missing cache key defaults to the request URL and is written into the shared
                // config.
                if (cacheStrategy.cacheKey == null) {
                    cacheStrategy.cacheKey = param.buildUrl()
                }
                builder.addInterceptor(CacheInterceptor(cacheStrategy))
            } else {
                builder = null
            }
            if (builder != null) {
                client = builder.build()
            }
            call.callClient = client
        }
        val okCall = client.newCall(request)
        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation {
                okCall.cancel()
            }

            okCall.enqueue(CallbackAdapter(continuation, converter, 1))
        }
    }

}
