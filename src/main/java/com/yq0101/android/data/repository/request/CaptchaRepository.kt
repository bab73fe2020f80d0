/*
 * Builds the two captcha requests: one fetches a captcha of the given type, the other sends the
 * user's answer back for checking. Each method prepares a JSON POST against the current base URL
 * and returns an rxhttp Await, so the request goes out only when the caller awaits it. Both parse
 * the body into a CaptchaResponse wrapper through the library's toAwait, where the other
 * repositories call toAwaitOnResponse.
 */
package com.yq0101.android.data.repository.request

import app.config.ApiConfig
import com.yq0101.android.app.core.net.RxHttpUtils
import com.yq0101.android.data.model.CaptchaCheckData
import com.yq0101.android.data.model.CaptchaCheckRequest
import com.yq0101.android.data.model.CaptchaGetData
import com.yq0101.android.data.model.CaptchaResponse
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await

/**
 * 验证码仓库
 */
object CaptchaRepository {

    /**
     * A getter rather than a stored value, so ApiConfig.baseUrl is read on every call and a
     * changed base URL applies to the next request.
     */
    private val BASE_URL get() = ApiConfig.baseUrl

    /**
     * 获取验证码
     * @param captchaType 验证码类型
     */
    fun getCaptcha(captchaType: String): Await<CaptchaResponse<CaptchaGetData>> {
        return RxHttpUtils.postJson("$BASE_URL/captcha/get")
            .add("captchaType", captchaType)
            .toAwait<CaptchaResponse<CaptchaGetData>>()
    }

    /**
     * 校验验证码
     * @param request 校验请求
     */
    fun checkCaptcha(request: CaptchaCheckRequest): Await<CaptchaResponse<CaptchaCheckData>> {
        return RxHttpUtils.postJson("$BASE_URL/captcha/check")
            .add("captchaType", request.captchaType)
            .add("pointJson", request.pointJson)
            .add("token", request.token)
            .toAwait<CaptchaResponse<CaptchaCheckData>>()
    }
}
