/*
 * Retries requests whose JSON body reports business code 401, after renewing the session through a
 * refresh-token call. intercept sends the request and asks isTokenExpiredResponse to peek at the
 * body. On a match it closes that response, calls refreshTokenIfNeeded, and resends the request
 * with the stored access token via rebuildRequestWithNewToken. The flags, lock and refresh client
 * live in the companion object, so every instance shares one refresh at a time and one 5-second
 * reuse window. When no new token can be obtained, the stored account is cleared, the login screen
 * is opened and the original call fails with an IOException.
 */
package com.yq0101.android.app.core.net

import app.config.ApiConfig
import android.content.Intent
import android.os.Build
import com.google.gson.reflect.TypeToken
import app.account.AccountManager
import com.yq0101.android.data.model.entity.ApiResponse
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.ui.activity.LoginActivity
import com.yq0101.android.ui.uitl.appVersionCode
import com.yq0101.android.ui.uitl.appVersionName
import com.yq0101.android.ui.uitl.deviceId
import com.yq0101.android.ui.uitl.deviceInfo
import com.yq0101.yqmvvm.core.appContext
import com.yq0101.yqmvvm.ext.util.logD
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.utils.GsonUtil

/**
 * Token刷新拦截器
 * 
 * 功能：
 * 1. 拦截请求，检测后端返回的401 Token过期错误
 * 2. 使用RefreshToken调用刷新接口获取新的AccessToken
 * 3. 保存新Token后重试原请求
 * 4. 并发安全：多个请求同时遇到401时，只触发一次刷新，其他请求等待
 * 5. 防重复刷新：5秒内不重复刷新
 * 6. 刷新失败时跳转到登录页
 * 
 * 实现要点：
 * - 使用双重检查锁（Double-Check Locking）实现并发安全
 * - 使用ReentrantLock和Condition实现更精确的线程等待控制
 * - 独立的OkHttpClient避免拦截器循环调用
 * - 跳过刷新接口本身防止死循环
 * - 完善的错误处理和日志记录
 */
class TokenRefreshInterceptor : Interceptor {

    /**
     * Kept in the companion so that all interceptor instances, and every thread running them, read
     * and write the same flags under the same lock.
     */
    companion object {
        private const val TAG = "TokenRefresh"

        /**
         * 请求头标记：用于标识并跳过刷新接口本身，防止死循环
         *
         * 值为 "true" 表示这是刷新Token请求，拦截器会跳过刷新逻辑
         */
        private const val HEADER_REFRESH_TOKEN_REQUEST = "X-Is-Refresh-Token-Request"

        /**
         * 防重复刷新的时间阈值（5秒），防止连续刷新
         */
        private const val REFRESH_INTERVAL = 5000L

        /**
         * 等待刷新完成的超时时间（20秒），防止永久等待
         */
        private const val REFRESH_WAIT_TIMEOUT = 20L

        /**
         * 刷新请求单独的超时时间（10秒）
         */
        private const val REFRESH_REQUEST_TIMEOUT = 10L

        /**
         * 最大检查缓冲区大小：1MB
         * 用于peek响应体的大小限制，避免读取过大完整缓冲区
         */
        private const val MAX_PEEK_BODY_SIZE = 1024 * 1024L

        // 刷新状态标志（volatile保证可见性）
        @Volatile
        private var isRefreshing = false

        // 上次刷新时间
        @Volatile
        private var lastRefreshTime: Long = 0L

        // 上次刷新结果（true表示成功，false表示失败）
        @Volatile
        private var lastRefreshSuccess = false

        // 刷新锁（用于保证刷新操作的原子性）
        private val refreshLock = ReentrantLock()

        // 刷新条件变量（用于精确控制线程等待和唤醒）
        private val refreshCondition = refreshLock.newCondition()

        /**
         * 独立的OkHttpClient，用于执行Token刷新请求
         * 从全局插件获取，并设置单独的超时时间（不污染全局timeout）
         * 懒加载 + 线程安全（by lazy 默认使用同步锁）
         */
        private val refreshTokenClient: OkHttpClient by lazy {
            // newBuilder copies the global client's settings, including its interceptors. If this
            // interceptor is installed there, the refresh call still passes through it and depends
            // on the marker header to be let through. The 10-second timeouts apply only to this
            // copy, which is built when the first refresh runs.
            RxHttpPlugins.getOkHttpClient().newBuilder()
                .connectTimeout(REFRESH_REQUEST_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(REFRESH_REQUEST_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(REFRESH_REQUEST_TIMEOUT, TimeUnit.SECONDS)
                .build()
        }
    }

    /**
     * A request is proceeded at most twice: once as sent, and once more with the new token after a
     * successful refresh. The retried response is returned without another expiry check, so one
     * request triggers at most one refresh.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // ✅ 检查是否是刷新Token的请求本身（防止死循环）
        // 如果是刷新请求，直接放行，不进行拦截处理
        if (originalRequest.header(HEADER_REFRESH_TOKEN_REQUEST) == "true") {
            // The refresh request is passed on without peeking its body, so a 401 from the refresh
            // endpoint cannot start a nested refresh.
            return chain.proceed(originalRequest)
        }

        // 发送原请求
        val originalResponse = chain.proceed(originalRequest)

        // 检查是否为Token过期错误
        if (!isTokenExpiredResponse(originalResponse)) {
            // Only the JSON code decides here and the HTTP status is not consulted, so any body
            // without code 401 is returned unchanged.
            return originalResponse
        }

        // 记录日志
        logD("检测到401 Token过期，URL: ${originalRequest.url}", TAG)

        // 关闭原响应（重要：防止资源泄漏）
        originalResponse.close()

        // 尝试刷新Token
        val refreshSuccess = refreshTokenIfNeeded()

        // refreshTokenIfNeeded has already cleared the account and opened login on its own failure
        // paths, but not when it returns a failed result reused from the 5-second window or from
        // waiting.
        if (!refreshSuccess) {
            // 刷新失败，抛出异常
            logD("Token刷新失败，清除用户登录状态", TAG)
            // The exception travels back through the chain, so the caller sees a failed call
            // rather than the 401 body, which is already closed.
            throw IOException("Token已过期，请重新登录")
        }

        // 刷新成功，使用新Token重试原请求
        logD("Token刷新成功，使用新Token重试请求", TAG)

        // 重新构建请求（使用新Token）并返回重试的响应
        val newRequest = rebuildRequestWithNewToken(originalRequest)
        // The retry uses the same chain, so later interceptors and the network run again for the
        // rebuilt request.
        return chain.proceed(newRequest)
    }

    /**
     * 检查响应是否为Token过期错误
     * 
     * 判断标准：
     * - JSON响应体中 code = 401
     * 
     * 性能优化：
     * - 限制大小：最多预读1MB响应体
     * - 异常安全：检查失败时不认为是Token过期
     * 
     * @param response 待检查的响应
     * @return true表示是Token过期错误，需要刷新
     */
    private fun isTokenExpiredResponse(response: Response): Boolean {
        // Example: a body with "code":401 gives true, while "code":200 or a non-JSON body gives
        // false. Any exception from peeking or parsing also yields false, so the original response
        // is returned to the caller.
        return try {
            // An event stream is not read here: peeking it would wait for the stream to end.
            if (response.body?.contentType()?.subtype?.lowercase() == "event-stream") return false
            // 使用peekBody预览响应体，不消耗原响应流
            val peekBody = response.peekBody(MAX_PEEK_BODY_SIZE)
            
            // peekBody copies at most MAX_PEEK_BODY_SIZE bytes into a separate buffer, so the
            // caller can still read the full original body. A larger body is cut at 1 MB, and if
            // the cut text fails to parse, the catch returns false.
            val bodyString = peekBody.string()
            
            // 空响应不是Token过期错误
            if (bodyString.isBlank()) {
                // Blank bodies, such as a 204 reply, count as not expired before Gson is asked to
                // parse them.
                return false
            }

            // 解析JSON响应体，判断业务状态码
            val baseResponse = GsonUtil.fromJson(
                bodyString,
                ApiResponse::class.java
            )

            // 只要后端返回的业务码是401，一律认为是Token过期
            val isTokenExpired = baseResponse.code == 401
            if (isTokenExpired) {
                logD("Token已过期: code=${baseResponse.code}, message=${baseResponse.message}", TAG)
            }
            isTokenExpired
        } catch (e: Exception) {
            // JSON解析失败或IO异常时，不认为是Token过期错误，让上层处理
            // 避免因检查失败而影响正常请求
            logD("检查Token过期状态异常: ${e.message}", TAG)
            false
        }
    }

    /**
     * 尝试刷新Token
     * 
     * 并发安全策略：
     * 1. 快速检查：无锁检查是否在刷新中
     * 2. 加锁执行：只有一个线程能进入真正的刷新逻辑
     * 3. 双检查：加锁后再次检查状态，防止重复刷新
     * 4. 原子操作：更新状态标志和刷新时间
     * 5. 精确等待：使用条件变量等待，避免空循环占用CPU
     * 6. 超时机制：等待超过阈值返回false
     * 
     * 详细流程：
     * - 检查: 刷新状态（无锁快速返回）
     * - 加锁: 获取刷新锁
     * - 双检: 再次检查刷新状态和时间间隔（可能有线程刚刚刷新完成）
     * - 刷新: 真正执行Token刷新
     * - 解锁: 释放锁并通知等待线程
     * 
     * @return true表示刷新成功（有新Token），false表示刷新失败
     */
    private fun refreshTokenIfNeeded(): Boolean {
        // The clock is read before the lock is taken, so a thread that queued on the lock compares
        // its arrival time with the lastRefreshTime set by the refresher. Example: a refresh
        // starts at t=10000 and succeeds, and a thread that saw 401 at t=10400 then gets the lock.
        // Since 10400-10000=400 < 5000, it returns the saved true without a second call. A
        // negative difference also counts as inside the window.
        val currentTime = System.currentTimeMillis()

        // 快速路径：如果正在刷新且是其他线程刷新的，等待结果
        if (isRefreshing) {
            // isRefreshing is volatile, so this unlocked read sees a refresh already under way,
            // and the thread waits for it instead of starting another.
            logD("Token正在刷新中，等待刷新完成...", TAG)
            val waitSuccess = waitForRefreshComplete()
            // After the wait, the stored outcome of that refresh is returned, so waiters retry
            // only if it saved a new token.
            return if (waitSuccess) lastRefreshSuccess else {
                logD("等待Token刷新超时", TAG)
                false
            }
        }

        // 慢速路径：真正执行刷新逻辑
        refreshLock.lock()
        try {
            // 双重检查：防止其他线程在等待锁期间已经刷新完成
            if (isRefreshing) {
                logD("其他线程正在刷新Token，等待完成...", TAG)
                // The lock is released before waiting because waitForRefreshComplete takes it
                // again itself.
                refreshLock.unlock()
                val waitSuccess = waitForRefreshComplete()
                return if (waitSuccess) lastRefreshSuccess else false
            }

            // 检查时间间隔（可能已有线程完成刷新）
            if (currentTime - lastRefreshTime < REFRESH_INTERVAL) {
                // No request is sent inside the window, and the last outcome is reused whether it
                // was success or failure. A failed refresh therefore also fails every 401 seen
                // within the next 5 seconds.
                logD("距离上次刷新时间过短，使用上次刷新结果", TAG)
                return lastRefreshSuccess
            }

            // 标记刷新中并记录开始时间
            isRefreshing = true
            // The window is measured from the start of this refresh, not its end. Until this
            // attempt stores true, readers of lastRefreshSuccess see failure.
            lastRefreshTime = currentTime
            lastRefreshSuccess = false

            // 获取refreshToken
            val userInfo = AccountManager.getCurrentUser()
            // A missing user or an empty refresh token takes the branch below without any network
            // call.
            val refreshToken = userInfo?.refreshToken

            // 检查refreshToken有效性
            if (refreshToken.isNullOrEmpty()) {
                logD("RefreshToken为空，无法刷新Token，跳转登录页", TAG)
                // 跳转到登录页
                val intent = Intent(appContext, LoginActivity::class.java).apply {
                    // NEW_TASK is needed to start an activity from the application context, and
                    // CLEAR_TASK drops the existing back stack so only the login screen remains.
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                }
                appContext.startActivity(intent)
                // 清除登录状态
                AccountManager.clearAll()
                // This early return sits outside the inner try, so the flag reset and the signal
                // to waiters are done here by hand.
                isRefreshing = false
                refreshCondition.signalAll() // 唤醒所有等待线程
                return false
            }

            logD("开始刷新Token，refreshToken前缀: ${refreshToken.take(10)}...", TAG)

            // 执行同步刷新请求（带异常捕获和超时处理）
            return try {
                // 调用刷新Token接口（同步方式，添加标记防止拦截器循环）
                // 使用独立的client和超时时间，避免污染全局timeout
                val newUserInfo = refreshTokenSync(refreshToken)

                // Success needs a returned user with a non-empty access token. That whole user
                // replaces the stored one, and rebuildRequestWithNewToken reads it next.
                if (newUserInfo != null && !newUserInfo.accessToken.isNullOrEmpty()) {
                    // 刷新成功，保存新Token
                    AccountManager.saveUser(newUserInfo)
                    lastRefreshSuccess = true
                    logD(
                        "Token刷新成功，新Token前缀: ${
                            newUserInfo.accessToken?.take(
                                10
                            )
                        }...", TAG
                    )
                    true
                } else {
                    // 刷新失败（返回的userInfo为空或accessToken为空）
                    logD("Token刷新失败：返回的用户信息无效，跳转登录页", TAG)
                    // 跳转到登录页
                    val intent =
                        Intent(appContext, LoginActivity::class.java).apply {
                            addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                        }
                    appContext.startActivity(intent)
                    // 清除登录状态
                    AccountManager.clearAll()
                    lastRefreshSuccess = false
                    false
                }
            } catch (e: Exception) {
                // 异常处理（网络错误、超时、解析错误等）
                logD("Token刷新异常: ${e.javaClass.simpleName} - ${e.message}，跳转登录页", TAG)
                // Catches what escapes refreshTokenSync or the account calls, such as saveUser;
                // refreshTokenSync handles its own exceptions and returns null.
                e.printStackTrace()
                // 跳转到登录页
                val intent = Intent(appContext, LoginActivity::class.java).apply {
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                }
                appContext.startActivity(intent)
                // 清除登录状态
                AccountManager.clearAll()
                lastRefreshSuccess = false
                false
            } finally {
                // 确保状态标志被清理
                isRefreshing = false
                // 唤醒所有等待的线程
                refreshCondition.signalAll()
            }
        } finally {
            // isHeldByCurrentThread prevents a second unlock, which would throw
            // IllegalMonitorStateException, after the double-check path already released the lock.
            if (refreshLock.isHeldByCurrentThread) {
                refreshLock.unlock()
            }
        }
    }

    /**
     * 等待刷新完成
     * 
     * 等待机制：
     * - 使用Condition.await(time, unit)避免CPU空转
     * - 超时后返回false，避免无限等待
     * - 被中断后正确处理
     * 
     * @return true表示等待期间刷新已完成，false表示超时或中断
     */
    private fun waitForRefreshComplete(): Boolean {
        // The refreshing thread holds refreshLock for its whole network call, so lock() here
        // blocks until that refresh has ended and released it.
        refreshLock.lock()
        try {
            // isRefreshing is set and cleared only while refreshLock is held, so once this thread
            // owns the lock, the refresh it waited for has already cleared the flag and true is
            // returned.
            if (!isRefreshing) {
                return true // 刷新已完成
            }

            // 使用条件变量等待，避免CPU空转
            try {
                val completed = refreshCondition.await(REFRESH_WAIT_TIMEOUT, TimeUnit.SECONDS)
                if (completed) {
                    logD("Token刷新等待完成", TAG)
                } else {
                    logD("Token刷新等待超时（${REFRESH_WAIT_TIMEOUT}秒）", TAG)
                }
                return completed
            } catch (e: InterruptedException) {
                logD("Token刷新等待被中断: ${e.message}", TAG)
                // The interrupt flag is restored so code further up the call can still see the
                // interruption.
                Thread.currentThread().interrupt()
                return false
            }
        } finally {
            refreshLock.unlock()
        }
    }

    /**
     * 执行Token刷新（同步请求）
     * 
     * 策略：
     * - 添加特殊请求头标记（X-Is-Refresh-Token-Request）
     * - 拦截器会检测此标记并跳过刷新逻辑
     * - 防止刷新请求本身触发401时的无限递归
     * - 使用独立的client和超时时间，避免污染全局配置
     * 
     * 错误处理：
     * - 捕获网络异常、超时等所有异常
     * - 对null响应体进行检查
     * - JSON解析异常不影响主流程
     * 
     * 资源管理：
     * - 使用try-finally确保响应体被正确关闭
     * 
     * @param refreshToken 用于刷新的RefreshToken
     * @return 刷新成功返回新的UserInfo，失败返回null
     */
    private fun refreshTokenSync(refreshToken: String): UserInfo? {
        val startTime = System.currentTimeMillis()
        // Declared outside the try so the finally block can close whatever response arrived,
        // including after the early returns below.
        var response: Response? = null

        return try {
            // 构建JSON参数
            val baseUrl = ApiConfig.baseUrl + "/auth/refreshToken"
            logD("Token刷新URL: $baseUrl, 超时设置: ${REFRESH_REQUEST_TIMEOUT}秒", TAG)

            // 构建RxHttp请求
            logD("开始执行Token刷新请求...", TAG)
            // postJson sends the added refreshToken field in a JSON body. The headers describe the
            // device and app, and the last one marks the call so intercept lets it through.
            var req = RxHttp.postJson(baseUrl)
                .add("refreshToken", refreshToken)
                .addHeader("Accept", "application/json")
                .addHeader("x-Platform", "APP")
                .addHeader("X-Device-OS", "ANDROID")
                .addHeader("X-OS-Version", "${Build.VERSION.SDK_INT}")
                .addHeader("DeviceInfo", deviceInfo)
                .addHeader("X-App-Code", "$appVersionCode")
                .addHeader("X-App-Version", appVersionName)
                .addHeader("X-Device-ID", deviceId)
                .addHeader("X-Is-Refresh-Token-Request", "true")
            
            // Only the OkHttp Request is taken from RxHttp. It is executed synchronously on
            // refreshTokenClient, blocking this thread for up to the 10-second connect, read and
            // write timeouts.
            val request = req.buildRequest()

            response = refreshTokenClient.newCall(request).execute()

            val responseTime = System.currentTimeMillis() - startTime
            logD("Token刷新请求完成，耗时: ${responseTime}ms", TAG)

            // A non-2xx status fails the refresh without reading the body, and finally still
            // closes the response.
            if (!response.isSuccessful) {
                logD("Token刷新失败: HTTP ${response.code} ${response.message}", TAG)
                return null
            }

            // string() reads and consumes the body, which can be read only once, so the text is
            // kept for both parsing and the error log.
            val responseBody = response.body?.string()
            if (responseBody.isNullOrBlank()) {
                logD("Token刷新失败：响应体为空", TAG)
                return null
            }

            // 解析统一响应格式为ApiResponse<UserInfo>，并提取内部的UserInfo
            val baseResponse: ApiResponse<UserInfo> = try {
                // The anonymous TypeToken keeps the generic argument, so Gson builds result as a
                // UserInfo rather than a map.
                val type = object : TypeToken<ApiResponse<UserInfo>>() {}.type
                GsonUtil.buildGson().fromJson(responseBody, type)
            } catch (parseException: Exception) {
                logD("Token刷新失败：响应解析异常 - ${parseException.message}", TAG)
                logD("响应内容: $responseBody", TAG)
                return null
            }

            // 仅当接口返回成功码且 success 为 true 时，才返回其中的 UserInfo
            if (baseResponse.code == 200 && baseResponse.success) {
                logD("Token刷新接口调用成功: code=${baseResponse.code}, refToken =${baseResponse.result?.refreshToken?.take(10)}...", TAG)
                // Both code 200 and success true are required; for example, code 200 with success
                // false returns null. result itself may be null, which refreshTokenIfNeeded treats
                // as failure.
                baseResponse.result
            } else {
                // 业务错误需要明确标注
                logD("Token刷新失败: code=${baseResponse.code}, message=${baseResponse.message}", TAG)
                null
            }
        } catch (e: IOException) {
            // 网络异常、超时异常等
            val elapsedTime = System.currentTimeMillis() - startTime
            // An exception is labelled a timeout when it is a SocketTimeoutException or its
            // message contains "timeout" in any case. The label only changes the log line, and
            // every branch returns null.
            val errorMessage = when (e) {
                is SocketTimeoutException -> {
                    "Token刷新超时异常（${elapsedTime}ms）"
                }

                else -> {
                    if (e.message?.contains("timeout", ignoreCase = true) == true) {
                        "Token刷新超时异常（${elapsedTime}ms）"
                    } else {
                        "Token刷新网络异常（${elapsedTime}ms）"
                    }
                }
            }
            logD("$errorMessage: ${e.javaClass.simpleName} - ${e.message}", TAG)
            e.printStackTrace()
            null
        } catch (e: Exception) {
            // 其他异常
            val elapsedTime = System.currentTimeMillis() - startTime
            logD("Token刷新未知异常（${elapsedTime}ms）: ${e.javaClass.simpleName} - ${e.message}", TAG)
            e.printStackTrace()
            null
        } finally {
            // 确保响应体被关闭（重要：防止资源泄漏）
            response?.close()
        }
    }

    /**
     * 使用新Token重新构建请求
     * 
     * 功能：
     * - 获取最新的AccessToken（可能已被刷新）
     * - 在原请求基础上替换Authorization头
     * 
     * @param originalRequest 原始请求
     * @return 使用新Token的请求
     */
    private fun rebuildRequestWithNewToken(originalRequest: Request): Request {
        // Reads the user saved by the refresh: this thread's own, or another thread's when a
        // result was reused from the window or from waiting.
        val userInfo = AccountManager.getCurrentUser()
        // header() replaces every existing Authorization value, so with token abc the retry
        // carries exactly "Bearer abc". The method, URL and body stay those of the original
        // request.
        val newToken = userInfo?.accessToken

        // 新Token无效，抛出异常
        if (newToken.isNullOrEmpty()) {
            logD("重新构建请求失败：新Token为空", TAG)
            // This fails the call the same way as a failed refresh, without another network
            // attempt.
            throw IOException("Token刷新后获取新Token失败")
        }

        // 移除旧Token，设置新Token
        return originalRequest.newBuilder()
            .header("Authorization", "Bearer $newToken")
            .build()
    }
}
