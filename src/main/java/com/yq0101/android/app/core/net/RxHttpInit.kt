/*
 * Sets up the app-wide RxHttp client: OkHttp with a file-backed cookie store, 15-second timeouts
 * and two interceptors, a Gson converter with the project's factories, and a hook adding common
 * headers to each request. init must run before any request, once appContext exists.
 */
package com.yq0101.android.app.core.net

import com.yq0101.yqmvvm.core.appContext
import com.yq0101.yqmvvm.core.net.interception.LogInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.cookie.CookieStore
import rxhttp.wrapper.utils.GsonUtil
import app.auth.CollectionTypeAdapterFactory

object RxHttpInit {
    fun init() {
        RxHttpPlugins.init(getDefaultOkHttpClient().build())
            .setConverter(getGsonConverter())
            .setOnParamAssembly { RxHttpUtils.addCommonHeaders(it) }
    }
    /**
     * 获取配置相关的OkHttpClient.Builder
     */
    private fun getDefaultOkHttpClient(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .cookieJar(CookieStore(File(appContext.externalCacheDir, "RxHttpCookie")))
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(TokenRefreshInterceptor())
            .addInterceptor(LogInterceptor())
    }
    private fun getGsonConverter(): GsonConverter {
        // Gson consults factories registered later first, so the last factory added here is asked
        // before the earlier ones.
        var gson = GsonUtil.buildGson().newBuilder()
            .registerTypeAdapterFactory(ApiResponseTypeAdapterFactory())
            .registerTypeAdapterFactory(CollectionTypeAdapterFactory()) // 处理空list
            .registerTypeAdapterFactory(NullSkipTypeAdapterFactory()) // 过滤空值
            .serializeNulls() // 序列化空值
            .create()
        return GsonConverter.create(gson)
    }
}
