/*
 * Receives a code and message pair from one-key login and reacts by kind. Kind 0 branches on the
 * code. Two codes share the not-supported toast and one is ignored. Another code makes the auth
 * helper quit its page and hide loading, clears the AuthSession listener and callback, and closes
 * the splash screen. Every other code shows the failure toast with the message. Any other kind
 * ignores both strings and opens phone login.
 */
package app.ui.callbacks

import com.yq0101.android.R
import com.yq0101.android.ui.activity.SplashActivity
import auth.AuthSession
import app.toast.ToastUtils

class OneKeyLoginCallback(
    private val activity: SplashActivity,
    private val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val kind = this.kind
        when (kind) {
            0 -> {
                // Both arguments must be non-null Strings, or these casts throw.
                val it = p1 as String
                val t = p2 as String
                when (it) {
                    "600004" -> {
                        // 不做处理
                    }
                    "600008" -> {
                        ToastUtils.show(
                            activity.getString(R.string.one_key_login_not_supported)
                        )
                    }
                    "600002" -> {
                        ToastUtils.show(
                            activity.getString(R.string.one_key_login_not_supported)
                        )
                    }
                    "700000" -> {
                        AuthSession.authHelper?.quitLoginPage()
                        AuthSession.authHelper?.hideLoginLoading()
                        AuthSession.authListener = null
                        AuthSession.authCallback = null
                        activity.finish()
                    }
                    else -> {
                        ToastUtils.show(
                            activity.getString(R.string.one_key_login_failed, t)
                        )
                    }
                }
            }
            else -> {
                val it = p1 as String
                val t = p2 as String
                activity.navigateToPhoneLogin()
            }
        }
    }
}
