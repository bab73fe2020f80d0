// Stands in for the Aliyun one-key login SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

/**
 * A plain sign-in service in place of the carrier one-key login: it always reports the environment
 * as supported and hands out a token the way the carrier would, through the current
 * [TokenResultListener]. The token comes from the system property `gatewayauth.token`
 * (default [DEFAULT_TOKEN]). Results are delivered on the main thread, after the call returns.
 */
class PhoneNumberAuthHelper private constructor(context: Context) {

    private val appContext: Context = context.applicationContext ?: context
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var listener: TokenResultListener? = null

    @Volatile
    var authSdkInfo: String? = null
        private set

    /** Stores the app's SDK secret; the stand-in only keeps it. */
    fun setAuthSDKInfo(info: String?) {
        authSdkInfo = info
    }

    /** Sets the listener that all later results go to. */
    fun setAuthListener(listener: TokenResultListener?) {
        this.listener = listener
    }

    /** Checks whether one-key login works here; reports code 600024 (supported) to the listener. */
    fun checkEnvAvailable(type: Int) {
        deliverSuccess(result(CODE_ENV_OK, "终端支持认证", null))
    }

    /** Requests the verify token; reports code 600000 with the token to the listener. */
    fun getVerifyToken(timeout: Int) {
        deliverSuccess(result(CODE_SUCCESS, "获取token成功", currentToken()))
    }

    /** Requests the login token; reports code 600000 with the token to the listener. */
    fun getLoginToken(context: Context?, timeout: Int) {
        deliverSuccess(result(CODE_SUCCESS, "获取token成功", currentToken()))
    }

    /** Warms up the login page; always succeeds. */
    fun accelerateLoginPage(timeout: Int, listener: PreLoginResultListener?) {
        mainHandler.post { listener?.onTokenSuccess(VENDOR) }
    }

    /** Closes the authorization page; the stand-in shows none. */
    fun quitLoginPage() {
    }

    /** Hides the authorization page's loading state; the stand-in shows none. */
    fun hideLoginLoading() {
    }

    /** Drops the pre-fetched login info (of [accelerateLoginPage]); the stand-in keeps none. */
    fun clearPreInfo() {
    }

    private fun currentToken(): String = System.getProperty(TOKEN_PROPERTY) ?: DEFAULT_TOKEN

    private fun result(code: String, msg: String, token: String?): String {
        val json = JSONObject()
        json.put("code", code)
        json.put("msg", msg)
        json.put("vendorName", VENDOR)
        if (token != null) json.put("token", token)
        return json.toString()
    }

    private fun deliverSuccess(raw: String) {
        mainHandler.post { listener?.onTokenSuccess(raw) }
    }

    companion object {
        const val CODE_SUCCESS = "600000"
        const val CODE_ENV_OK = "600024"
        const val TOKEN_PROPERTY = "gatewayauth.token"
        const val DEFAULT_TOKEN = "test-one-key-login-token"
        private const val VENDOR = "stand-in"

        @Volatile
        private var instance: PhoneNumberAuthHelper? = null

        /** The shared helper; [listener] becomes its result listener. */
        @JvmStatic
        fun getInstance(context: Context, listener: TokenResultListener?): PhoneNumberAuthHelper {
            val helper = instance ?: synchronized(this) {
                instance ?: PhoneNumberAuthHelper(context).also { instance = it }
            }
            helper.setAuthListener(listener)
            return helper
        }

        @JvmStatic
        fun getVersion(): String = "stand-in-1.0"
    }
}
