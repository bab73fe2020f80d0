/*
 * Sends each request on and checks a peeked copy of the response body for a JSON code of 401. When
 * it finds one, it gets a new access token and retries the request once with a Bearer header. The
 * companion's volatile flags, ReentrantLock and Condition are shared by all threads. The thread
 * that takes the lock first calls refreshToken and saves the result through AccountManager, while
 * other threads wait up to 20 seconds and reuse refreshSucceeded. If the refresh fails, or no user
 * is stored, the app restarts at SplashActivity and the call ends with an IOException.
 */
package app.auth

import android.content.Intent
import android.os.Build
import app.account.AccountManager
import app.config.ApiConfig
import app.ext.AppLogger
import app.reader.swipe.SwipeChain
import com.google.gson.reflect.TypeToken
import com.yq0101.android.data.model.entity.ApiResponse
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.ui.activity.SplashActivity
import context.AppContext
import device.DeviceInfo
import http.ChapterLoadCallback
import http.Chain
import http.HttpClient
import http.Request
import http.Response
import json.GsonDeserializer
import json.JsonParser
import rxhttp.wrapper.param.Method
import rxparam.RxHeaders
import rxparam.RxRequest
import rxparam.RxRequestBuilder
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

/** HTTP拦截器：自动刷新过期的Token */
class TokenRefreshInterceptor : ChapterLoadCallback {

    companion object {
        @JvmField
        val httpClient: Lazy<HttpClient> = lazy {
            // Built the first time value is read, so no client exists until a refresh actually
            // runs; refreshToken sends its request through this client rather than through the
            // intercepted chain.
            HttpClient.Builder().build()
        }
        /** 标志位，避免多个请求同时触发Token刷新 */
        @JvmField
        @Volatile
        var refreshing = false
        /** 记录上次Token刷新的时间，用于避免频繁刷新 */
        @JvmField
        @Volatile
        var lastRefreshTime = 0L
        /** 记录上次Token刷新的结果，用于并发请求时判断是否需要重新获取Token */
        @JvmField
        @Volatile
        var refreshSucceeded = false
        /** 用于线程间同步的锁，避免并发刷新问题 */
        @JvmField
        val refreshLock = ReentrantLock()
        /** 用于等待Token刷新完成的条件变量 */
        @JvmField
        val refreshDone = refreshLock.newCondition()

        /**
         * 尝试刷新Token
         * @param refreshTokenStr 刷新Token字符串
         * @return 新的UserInfo，如果刷新失败则返回null
         */
        @JvmStatic
        fun refreshToken(refreshTokenStr: String): UserInfo? {
            // Every exit path, success or exception, logs the time elapsed since this moment.
            val startTime = System.currentTimeMillis()
            // Declared outside the try so the finally block can close it on every early return; it
            // stays null if execute throws before a response exists.
            var response: Response? = null
            try {
                // 构建刷新Token的请求并执行
                var url = ApiConfig.baseUrl + "/auth/refreshToken"
                AppLogger.log("Token刷新URL: $url, 超时设置: 10秒", "TokenRefresh", 2)
                AppLogger.log("开始执行Token刷新请求...", "TokenRefresh", 2)

                // 没有格式化参数时URL保持不变
                val formatArgs = arrayOf<Any?>()
                if (formatArgs.isNotEmpty()) {
                    url = String.format(url, *formatArgs)
                }
                // The refresh token goes as a request parameter of a POST; the headers that follow
                // describe the device and app.
                val requestBuilder = RxRequestBuilder(RxRequest(url, Method.POST))
                RxRequestBuilder.addParam(requestBuilder, "refreshToken", refreshTokenStr)
                RxHeaders.addHeader(requestBuilder, "Accept", "application/json")  // 添加Accept请求头
                RxHeaders.addHeader(requestBuilder, "x-Platform", "APP")  // 平台类型
                RxHeaders.addHeader(requestBuilder, "X-Device-OS", "ANDROID")  // 设备操作系统
                RxHeaders.addHeader(requestBuilder, "X-OS-Version", Build.VERSION.SDK_INT.toString())  // 操作系统版本
                RxHeaders.addHeader(requestBuilder, "DeviceInfo", DeviceInfo.deviceInfo())
                RxHeaders.addHeader(requestBuilder, "X-App-Code", DeviceInfo.appCode().toString())  // 应用版本号（数字格式）
                RxHeaders.addHeader(requestBuilder, "X-App-Version", DeviceInfo.appVersion())  // 应用版本名称
                RxHeaders.addHeader(requestBuilder, "X-Device-ID", DeviceInfo.deviceId())  // 设备唯一标识
                // intercept looks for this exact header value and passes the call straight
                // through, so the refresh call can never start another refresh.
                RxHeaders.addHeader(requestBuilder, "X-Is-Refresh-Token-Request", "true")  // 标识Token刷新请求，避免拦截器再次处理
                val request = requestBuilder.buildRequest()
                // Runs synchronously on the caller's thread; when called from intercept this
                // thread holds refreshLock for the whole round trip.
                response = httpClient.value.newCall(request).execute()
                
                val elapsedTime = System.currentTimeMillis() - startTime
                AppLogger.log("Token刷新请求完成，耗时: ${elapsedTime}ms", "TokenRefresh", 2)
                
                // 检查HTTP响应码
                if (!response.isSuccessful) {
                    AppLogger.log("Token刷新失败: HTTP ${response.code} ${response.message}", "TokenRefresh", 2)
                    return null
                }
                
                // 读取响应内容
                val responseBody = response.body?.string()
                // A null or blank body counts as failure and returns null without attempting to
                // parse.
                if (responseBody.isNullOrBlank()) {
                    AppLogger.log("Token刷新失败：响应体为空", "TokenRefresh", 2)
                    return null
                }
                
                // 解析响应内容
                val apiResponse = try {
                    // The anonymous TypeToken subclass keeps the full generic type, so the
                    // deserializer can build result as UserInfo instead of a generic map.
                    val type = object : TypeToken<ApiResponse<UserInfo>>() {}.type
                    GsonDeserializer.fromJson(responseBody, type) as ApiResponse<UserInfo>
                } catch (jsonEx: Exception) {
                    AppLogger.log("Token刷新失败：响应解析异常 - ${jsonEx.message}", "TokenRefresh", 2)
                    AppLogger.log("响应内容: $responseBody", "TokenRefresh", 2)
                    return null
                }
                
                // Both the numeric code and the success flag must agree; result may still be null
                // here, and intercept treats a null return as a failed refresh.
                if (apiResponse.code == 200 && apiResponse.success) {
                    // Only the first 10 characters of the refresh token are logged.
                    AppLogger.log("Token刷新接口调用成功: code=${apiResponse.code}, refToken =${apiResponse.result?.refreshToken?.take(10)}...", "TokenRefresh", 2)
                    return apiResponse.result
                } else {
                    AppLogger.log("Token刷新失败: code=${apiResponse.code}, message=${apiResponse.message}", "TokenRefresh", 2)
                    return null
                }
            } catch (e: java.io.IOException) {
                val elapsedTime = System.currentTimeMillis() - startTime
                // For example, an IOException whose message is "Read timeout" is labelled as a
                // timeout even though it is not a SocketTimeoutException.
                val errorType = when {
                    e is java.net.SocketTimeoutException -> "超时异常"
                    e.message?.contains("timeout", ignoreCase = true) == true -> "超时异常"
                    else -> "网络异常"
                }
                AppLogger.log("Token刷新${errorType}（${elapsedTime}ms）: ${e.javaClass.simpleName} - ${e.message}", "TokenRefresh", 2)
                e.printStackTrace()
                return null
            } catch (e: Exception) {
                val elapsedTime = System.currentTimeMillis() - startTime
                AppLogger.log("Token刷新未知异常（${elapsedTime}ms）: ${e.javaClass.simpleName} - ${e.message}", "TokenRefresh", 2)
                e.printStackTrace()
                return null
            } finally {
                // Releases the response once its body has been read or discarded.
                response?.close()
            }
        }

        /**
         * Restarts the UI at SplashActivity, clears stored account data and resets
         * refreshSucceeded, so any waiting thread that reads the flag later throws instead of
         * retrying. intercept calls it while holding refreshLock.
         */
        @JvmStatic
        fun navigateToLogin() {
            val intent = Intent(AppContext.current(), SplashActivity::class.java)
            // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
            // removes the existing back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            AppContext.current().startActivity(intent)
            // 清除用户信息
            AccountManager.clearAll()
            // 重置刷新成功标志
            refreshSucceeded = false
        }
    }

    /**
     * Forwards the request, inspects the body, and then returns the original response, a single
     * retried response, or throws IOException when no valid token can be obtained.
     */
    override fun intercept(chain: Chain): Response {
        // Assumes the chain is always a SwipeChain; any other chain type fails with
        // ClassCastException.
        val swipeChain = chain as SwipeChain
        var request = swipeChain.request()
        
        // 如果是Token刷新请求，跳过Token检查，避免死循环
        if (request.headers["X-Is-Refresh-Token-Request"] == "true") {
            return swipeChain.proceed(request)
        }
        
        // The first attempt always uses the request unchanged, with whatever Authorization header
        // it already carries.
        val response = swipeChain.proceed(request)
        
        var needsRefresh = false
        try {
            // The body is read through peekBody, so the response returned at the end still has its
            // body for the caller.
            val responseBody = response.peekBody(Long.MAX_VALUE).string()
            if (!responseBody.isBlank()) {
                // Expiry is detected from the code field in the JSON body, not from the HTTP
                // status. A parse error is caught below, leaves needsRefresh false and returns the
                // original response.
                val apiResponse = JsonParser.parse(ApiResponse::class.java, responseBody)
                // 检查是否返回401（Token过期）
                needsRefresh = apiResponse.code == 401
                if (needsRefresh) AppLogger.log("Token已过期: code=${apiResponse.code}, message=${apiResponse.message}", "TokenRefresh", 2)
            }
        } catch (e: Exception) {
            AppLogger.log("状态异常: ${e.message}", "TokenRefresh", 2)
        }

        if (needsRefresh) {
            AppLogger.log("检测到401 Token过期，URL: ${request.url}", "TokenRefresh", 2)
            // The first response is discarded on every 401 path, so it is closed here.
            response.close()
            val currentUser = AccountManager.getCurrentUser()
            if (currentUser != null) {
                val currentTime = System.currentTimeMillis()
                // 尝试刷新Token
                var shouldRefresh = false
                // This is a cheap check without the lock. It is repeated under the lock because
                // another thread may start a refresh between this check and lock().
                if (!refreshing) {
                    refreshLock.lock()
                    try {
                        if (refreshing) {
                            // 另一个线程已经开始刷新，等待刷新完成
                            AppLogger.log("其他线程正在刷新Token，等待完成...", "TokenRefresh", 2)
                            try {
                                // await releases refreshLock while waiting and takes it back
                                // before returning; it returns false after 20 seconds with no
                                // signal.
                                val completed = refreshDone.await(20, TimeUnit.SECONDS)
                                if (completed) {
                                    AppLogger.log("等待Token刷新完成", "TokenRefresh", 2)
                                    // Only a successful refresh leads to a retry; a failed refresh
                                    // leaves shouldRefresh false, and the code below throws.
                                    if (refreshSucceeded) {
                                        shouldRefresh = true
                                    }
                                } else {
                                    AppLogger.log("等待Token刷新超时（20秒）", "TokenRefresh", 2)
                                }
                            } catch (e: InterruptedException) {
                                AppLogger.log("等待Token刷新被中断: ${e.message}", "TokenRefresh", 2)
                                Thread.currentThread().interrupt()
                            }
                        } else {
                            // 检查是否在短时间内已经刷新过，避免频繁刷新
                            if (currentTime - lastRefreshTime < 5 * 1000) {
                                // For example, with lastRefreshTime 10000 and currentTime 13000
                                // the gap is 3000 ms, under 5000, so the previous outcome is
                                // reused and no new request is sent.
                                AppLogger.log("距离上次刷新时间过短，使用上次刷新结果", "TokenRefresh", 2)
                                shouldRefresh = refreshSucceeded
                            } else {
                                // These are set under the lock before the network call. Fast-path
                                // readers then see refreshing true and wait, and they see
                                // refreshSucceeded false until the refresh actually succeeds.
                                refreshing = true
                                lastRefreshTime = currentTime
                                refreshSucceeded = false
                                
                                // 刷新Token
                                val currentUserInfo = AccountManager.getCurrentUser()
                                val refreshTokenValue = currentUserInfo?.refreshToken
                                
                                // Without a refresh token no refresh is possible, so the user is
                                // sent to login and waiters are woken to read the false result.
                                if (refreshTokenValue.isNullOrEmpty()) {
                                    AppLogger.log("RefreshToken为空，无法刷新Token，跳转登录页", "TokenRefresh", 2)
                                    navigateToLogin()
                                    refreshing = false
                                    refreshDone.signalAll()
                                } else {
                                    AppLogger.log("开始刷新Token，refreshToken前缀: ${refreshTokenValue.take(10)}...", "TokenRefresh", 2)
                                    
                                    try {
                                        // Threads that arrive now block in lock() until this HTTP
                                        // call returns, not in await.
                                        val newUserInfo = refreshToken(refreshTokenValue)
                                        
                                        // A result without an access token counts as failure,
                                        // because the retry below needs that token.
                                        if (newUserInfo != null && !newUserInfo.accessToken.isNullOrEmpty()) {
                                            // 刷新成功，保存新的用户信息
                                            AccountManager.saveUser(newUserInfo)
                                            refreshSucceeded = true
                                            AppLogger.log("Token刷新成功，新Token前缀: ${newUserInfo.accessToken?.take(10)}...", "TokenRefresh", 2)
                                            shouldRefresh = true
                                        } else {
                                            // 刷新失败，跳转登录页
                                            AppLogger.log("Token刷新失败：返回的用户信息无效，跳转登录页", "TokenRefresh", 2)
                                            navigateToLogin()
                                        }
                                    } catch (e: Exception) {
                                        AppLogger.log("Token刷新异常: ${e.javaClass.simpleName} - ${e.message}，跳转登录页", "TokenRefresh", 2)
                                        e.printStackTrace()
                                        navigateToLogin()
                                    }
                                    // signalAll must be called while holding refreshLock; both
                                    // completion paths reset refreshing first so woken waiters see
                                    // it false.
                                    refreshing = false
                                    refreshDone.signalAll()
                                }
                            }
                        }
                    } finally {
                        // Guards unlock in case this thread no longer holds the lock, which would
                        // otherwise throw IllegalMonitorStateException.
                        if (refreshLock.isHeldByCurrentThread) {
                            refreshLock.unlock()
                        }
                    }
                } else {
                    // 另一个线程已经开始刷新，等待刷新完成
                    AppLogger.log("Token正在刷新中，等待刷新完成...", "TokenRefresh", 2)
                    var waitCompleted = false
                    refreshLock.lock()
                    try {
                        // The refresh may have finished between the unlocked check and lock(); in
                        // that case there is nothing to await.
                        if (refreshing) {
                            try {
                                waitCompleted = refreshDone.await(20, TimeUnit.SECONDS)
                                if (waitCompleted) {
                                    AppLogger.log("Token刷新等待完成", "TokenRefresh", 2)
                                } else {
                                    AppLogger.log("Token刷新等待超时（20秒）", "TokenRefresh", 2)
                                }
                            } catch (e: InterruptedException) {
                                AppLogger.log("Token刷新等待被中断: ${e.message}", "TokenRefresh", 2)
                                Thread.currentThread().interrupt()
                            }
                        } else {
                            // 刷新已经完成，直接使用结果
                            waitCompleted = true
                        }
                    } finally {
                        refreshLock.unlock()
                    }
                    
                    // 在锁外检查刷新结果
                    if (waitCompleted) {
                        // Read after unlocking; refreshSucceeded is volatile, so this thread sees
                        // the value the refreshing thread last wrote.
                        shouldRefresh = refreshSucceeded
                    } else {
                        AppLogger.log("等待Token刷新超时", "TokenRefresh", 2)
                    }
                }

                // shouldRefresh is false after a failed refresh, a reused failed result, a wait
                // timeout or an interrupt, and each of these ends the call with an exception.
                if (!shouldRefresh) {
                    AppLogger.log("Token刷新失败，清除用户登录状态", "TokenRefresh", 2)
                    throw IOException("Token已过期，请重新登录")
                }

                AppLogger.log("Token刷新成功，使用新Token重试请求", "TokenRefresh", 2)
                // Reads the token saved by whichever thread performed the refresh, not necessarily
                // this one.
                val newUserInfoForRetry = AccountManager.getCurrentUser()
                val newTokenForRetry = newUserInfoForRetry?.accessToken

                if (newTokenForRetry.isNullOrEmpty()) {
                    AppLogger.log("重新构建请求失败：新Token为空", "TokenRefresh", 2)
                    throw IOException("Token刷新后获取新Token失败")
                }

                // 使用新的Token重新构建请求
                val requestBuilder = request.newBuilder()
                // header replaces any existing Authorization value instead of adding a second one.
                requestBuilder.header("Authorization", "Bearer $newTokenForRetry")
                val newRequest = Request(requestBuilder)

                request = newRequest

                // The retried response is not inspected, so a second 401 goes back to the caller
                // without another refresh.
                return swipeChain.proceed(request)
            }
            // Reached only when a 401 arrives and AccountManager has no current user.
            AppLogger.log("用户未登录，直接跳转登录页", "TokenRefresh", 2)
            val intent = Intent(AppContext.current(), SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            AppContext.current().startActivity(intent)

            throw IOException("Token已过期，请重新登录")
        }

        // Reached when the body was blank, unparsable or had any code other than 401.
        return response
    }


}
