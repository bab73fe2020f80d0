package com.yq0101.android.app.core.net

import android.os.Build
import app.account.AccountManager
import com.yq0101.android.ui.uitl.appVersionCode
import com.yq0101.android.ui.uitl.appVersionName
import com.yq0101.android.ui.uitl.deviceId
import com.yq0101.android.ui.uitl.deviceInfo
import com.yq0101.yqmvvm.ext.util.isApkInDebug
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpBodyParam
import rxhttp.wrapper.param.RxHttpFormParam
import rxhttp.wrapper.param.RxHttpJsonParam
import rxhttp.wrapper.param.RxHttpNoBodyParam

/**
 * RxHttp 工具类
 * 
 * 自动为所有 RxHttp 请求添加通用请求头：
 * - Authorization: Bearer {token}
 * - x-Platform: APP
 * - X-Device-OS: ANDROID
 * - X-OS-Version: Android 版本号
 * - DeviceInfo: 设备信息
 * - X-App-Code: 应用版本号
 * - X-App-Version: 应用版本名称
 * - X-Device-ID: 设备ID
 */
@Suppress("unused")
object RxHttpUtils {

    /**
     * 添加通用请求头的通用方法
     */
    fun <T : RxHttp<*, *>> addCommonHeaders(rxHttp: T): T {
        // 添加 Token（如果存在）
        getToken()?.let { token ->
            rxHttp.addHeader("Authorization", "Bearer ${token}")
            // The duplicate X-Token header is sent only in debug builds, and only when a token
            // exists.
            if (isApkInDebug()) {
                rxHttp.addHeader("X-Token", "Bearer ${token}")
            }
        }
        // 添加平台信息
        rxHttp.addHeader("x-Platform", "APP")
        // 添加设备OS信息
        rxHttp.addHeader("X-Device-OS", "ANDROID")
        // 添加OS版本
        rxHttp.addHeader("X-OS-Version", Build.VERSION.SDK_INT.toString())
        // 添加设备信息
        rxHttp.addHeader("DeviceInfo", deviceInfo)
        // 添加应用版本号
        rxHttp.addHeader("X-App-Code", appVersionCode.toString())
        // 添加应用版本名称
        rxHttp.addHeader("X-App-Version", appVersionName)
        // 添加设备ID
        rxHttp.addHeader("X-Device-ID", deviceId)
        return rxHttp
    }

    /**
     * 创建 GET 请求，自动添加通用请求头
     */
    fun get(url: String, vararg formatArgs: Any?): RxHttpNoBodyParam {
        // formatArgs are passed through to RxHttp to fill the url format placeholders.
        return addCommonHeaders(RxHttp.get(url, *formatArgs))
    }

    /**
     * 创建表单 POST 请求，自动添加通用请求头
     */
    fun postForm(url: String, vararg formatArgs: Any?): RxHttpFormParam {
        return addCommonHeaders(RxHttp.postForm(url, *formatArgs))
    }

    /**
     * 创建 JSON POST 请求，自动添加通用请求头
     */
    fun postJson(url: String, vararg formatArgs: Any?): RxHttpJsonParam {
        return addCommonHeaders(RxHttp.postJson(url, *formatArgs))
    }

    /**
     * 创建 POST 请求（自定义 body），自动添加通用请求头
     */
    fun postBody(url: String, vararg formatArgs: Any?): RxHttpBodyParam {
        return addCommonHeaders(RxHttp.postBody(url, *formatArgs))
    }

    /**
     * 创建表单 PUT 请求，自动添加通用请求头
     */
    fun putForm(url: String, vararg formatArgs: Any?): RxHttpFormParam {
        return addCommonHeaders(RxHttp.putForm(url, *formatArgs))
    }

    /**
     * 创建 JSON PUT 请求，自动添加通用请求头
     */
    fun putJson(url: String, vararg formatArgs: Any?): RxHttpJsonParam {
        return addCommonHeaders(RxHttp.putJson(url, *formatArgs))
    }

    /**
     * 创建 DELETE 请求，自动添加通用请求头
     */
    fun delete(url: String, vararg formatArgs: Any?): RxHttpBodyParam {
        // deleteBody is used so that a DELETE request can still carry a body.
        return addCommonHeaders(RxHttp.deleteBody(url, *formatArgs))
    }

    /**
     * 从当前登录用户获取 Token
     */
    private fun getToken(): String? {
        // If no user is logged in, this returns null and no Authorization header is added.
        return AccountManager.getCurrentUser()?.accessToken
    }
}
