package auth

import android.app.Activity
import android.util.Log
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener

/**
 * State of the one-key (carrier) phone login: the SDK helper, the pending callbacks and the
 * token/phone of the flow in progress.
 */
object AuthSession {
    /**
     * Uses the same log tag as AliAuthManager, so the messages of both objects filter together.
     */
    private const val TAG = "AliAuthManager"

    /** The carrier login SDK helper; null until the SDK is initialised. */
    @JvmStatic
    var helper: PhoneNumberAuthHelper? = null

    @JvmStatic
    val authHelper: PhoneNumberAuthHelper? get() = helper

    @JvmStatic
    val instance: PhoneNumberAuthHelper? get() = helper

    /** Token of the login flow in progress. */
    @JvmStatic
    var token: String? = null

    /** Phone number of the login flow in progress. */
    @JvmStatic
    var phone: String? = null

    /** Extra data kept for the flow in progress. */
    @JvmStatic
    var extra: Any? = null

    /** True when the phone login screens were opened by an already logged-in user (e.g. to bind). */
    @JvmStatic
    var loggedIn: Boolean? = null

    /** Receives the access token of a successful login. */
    @JvmStatic
    var successCallback: ((Any?) -> Any?)? = null

    /** Receives (error code, message) of a failed login. */
    @JvmStatic
    var failureCallback: ((Any?, Any?) -> Any?)? = null

    /** The same helper under the name the account code uses. */
    @JvmStatic
    var aliAuthHelper: PhoneNumberAuthHelper?
        get() = helper
        set(value) {
            helper = value
        }

    /** Token listener handed to the SDK when the helper is created at app start. */
    @JvmStatic
    var authListener: TokenResultListener? = null

    /** The success callback of the flow in progress, under the names the screens clear it by. */
    @JvmStatic
    var listener: ((Any?) -> Any?)?
        get() = successCallback
        set(value) {
            successCallback = value
        }

    @JvmStatic
    var pendingAuth: ((Any?) -> Any?)?
        get() = successCallback
        set(value) {
            successCallback = value
        }

    /** The failure callback of the flow in progress, under the names the screens clear it by. */
    @JvmStatic
    var callback: ((Any?, Any?) -> Any?)?
        get() = failureCallback
        set(value) {
            failureCallback = value
        }

    @JvmStatic
    var authCallback: ((Any?, Any?) -> Any?)?
        get() = failureCallback
        set(value) {
            failureCallback = value
        }

    @JvmStatic
    var pendingCallback: ((Any?, Any?) -> Any?)?
        get() = failureCallback
        set(value) {
            failureCallback = value
        }

    /** Whether the carrier number was pre-fetched; reset on logout. */
    @JvmStatic
    var isPreLogin: Boolean = false

    /** Whether a login flow has completed; reset on logout. */
    @JvmStatic
    var isLogin: Boolean = false

    /** Whether the current login came from WeChat; reset on logout. */
    @JvmStatic
    var isWechatLogin: Boolean = false

    /** Whether the current login came from one-key login; reset on logout. */
    @JvmStatic
    var isOneLogin: Boolean = false

    /** Same as [startLogin]. */
    @JvmStatic
    fun login(
        activity: Activity,
        showAuthPage: Boolean,
        token: String?,
        onSuccess: (Any?) -> Any?,
        onFailure: (Any?, Any?) -> Any?,
        timeoutSeconds: Int,
    ) = startLogin(activity, showAuthPage, token, onSuccess, onFailure, timeoutSeconds)

    /**
     * Gets a login token from the carrier SDK: with [showAuthPage] the SDK's authorization page is
     * shown, otherwise a silent verification is done. The token goes to [onSuccess], errors to
     * [onFailure] as (code, message); the SDK waits at most [timeoutSeconds].
     */
    @JvmStatic
    fun startLogin(
        activity: Activity,
        showAuthPage: Boolean,
        token: String?,
        onSuccess: (Any?) -> Any?,
        onFailure: (Any?, Any?) -> Any?,
        timeoutSeconds: Int,
    ) {
        // The callbacks are stored before the helper check, so even a start that fails replaces
        // the previous flow's callbacks.
        this.token = token
        successCallback = onSuccess
        failureCallback = onFailure
        val authHelper = helper
        if (authHelper == null) {
            Log.w(TAG, "one-key login is not initialised")
            onFailure("-1", "one-key login is not initialised")
            return
        }
        // The timeout is at least one second. For example, 8 gives 8000 ms, and 0 or a negative
        // value gives 1000 ms.
        val timeout = timeoutSeconds.coerceAtLeast(1) * 1000
        // This replaces any earlier listener on the helper. It reads the callback fields only when
        // a result arrives, so a later startLogin redirects this flow's results too.
        authHelper.setAuthListener(object : TokenResultListener {
            override fun onTokenSuccess(raw: String?) {
                val result = TokenParser.parse(raw)
                // A null parse result and unlisted codes are ignored, so neither callback runs.
                // For 600024, a verify token is requested with the same timeout, and its result
                // returns through this listener.
                when (result?.code) {
                    // The authorization page was shown; the token comes in a later call.
                    "600001" -> Unit
                    "600024" -> authHelper.getVerifyToken(timeout)
                    "600000" -> {
                        val accessToken = result.token
                        // A success code without a usable token is reported as failure "-2".
                        if (accessToken.isNullOrBlank()) {
                            failureCallback?.invoke("-2", "AccessCode parse failed")
                        } else {
                            successCallback?.invoke(accessToken)
                        }
                    }
                }
            }

            override fun onTokenFailed(raw: String?) {
                val result = TokenParser.parse(raw)
                // When the result cannot be parsed, the failure is reported with code "-1" and the
                // raw text as the message.
                val code = result?.code ?: "-1"
                Log.w(TAG, "getLoginToken failed: code=$code, raw=$raw")
                failureCallback?.invoke(code, result?.msg ?: raw.orEmpty())
            }
        })
        // The listener is set before either request starts, so no result arrives without it.
        if (showAuthPage) {
            authHelper.getLoginToken(activity, timeout)
        } else {
            authHelper.getVerifyToken(timeout)
        }
    }
}
