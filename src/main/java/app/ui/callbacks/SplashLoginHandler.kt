package app.ui.callbacks

import auth.AuthSession
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.data.vm.ChapterLoginRequest
import com.yq0101.android.data.vm.RequestDispatcher2
import com.yq0101.android.data.vm.SplashViewModel
import com.yq0101.android.ui.activity.SplashActivity
import com.yq0101.yqmvvm.core.data.executeFlowRequest
import com.yq0101.yqmvvm.core.data.obs
import listener.AuthTokenListener
import app.ext.AppLogger
import app.ui.observe.CallbackHolder

/**
 * A single class serves three steps chosen by type: 0 wires the exchange's callbacks (its result
 * signs in), 1 starts one-tap auth, and any other type exchanges the token.
 */
class SplashLoginHandler(private val activity: SplashActivity, private val authKey: String, private val type: Int) : (Any?) -> Unit {
    override operator fun invoke(p0: Any?) {
        when (type) {
            0 -> {
                p0 as CallbackHolder<Any?>
                // On success the phone number and access code the token stands for sign in, and
                // SplashHandler's kind 2 saves the user and opens the main screen.
                p0.onResult = { number ->
                    number as CommResponse
                    (activity.viewModel as SplashViewModel)
                        .executeFlowRequest(ChapterLoginRequest(number.mobile.orEmpty(), number.token, 4))
                        .obs(activity, SplashHandler(activity, 2))
                }
                p0.onFailure = SplashHandler(activity, 1)
            }
            1 -> {
                // A null response or mobile falls back to an empty string.
                val mobile = (p0 as CommResponse?)?.mobile ?: ""
                // The token goes to the exchange step (any other type) with the same authKey; a
                // failure falls back to the phone login screen.
                val onTokenResult: (Any?) -> Any? = { token -> SplashLoginHandler(activity, authKey, 2).invoke(token) }
                val onFailure: (Any?, Any?) -> Any? = { _, _ -> activity.navigateToPhoneLogin() }
                var helper: PhoneNumberAuthHelper? = null
                val current = AuthSession.authHelper
                if (current == null) {
                    AppLogger.log(
                        "AliAuthManager \u672a\u521d\u59cb\u5316\uff0c\u8bf7\u5148\u8c03\u7528 init()",
                        "AliAuthManager",
                        2
                    )
                } else {
                    helper = current
                }
                // If the shared helper is not initialised, the flow ends with error code "-1"
                // through the failure handler and never calls the SDK.
                if (helper == null) {
                    onFailure.invoke("-1", "\u4e00\u952e\u767b\u5f55\u670d\u52a1\u672a\u521d\u59cb\u5316")
                } else {
                    // The listener must be set before checkEnvAvailable, because that call reports
                    // back through it.
                    helper.setAuthListener(AuthTokenListener(helper, onTokenResult, 26, onFailure))
                    helper.checkEnvAvailable(1)
                }
            }
            else -> {
                val token = p0 as String
                // The login page is closed and the cached token and phone are cleared before the
                // request, so a later pass starts fresh.
                AuthSession.authHelper?.quitLoginPage()
                AuthSession.authHelper?.hideLoginLoading()
                AuthSession.token = null
                AuthSession.phone = null
                (activity.viewModel as SplashViewModel)
                    .executeFlowRequest(RequestDispatcher2(token, 11))
                    .obs(activity, SplashLoginHandler(activity, authKey, 0))
            }
        }
    }
}
