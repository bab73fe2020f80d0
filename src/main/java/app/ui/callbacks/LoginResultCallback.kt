/*
 * Receives login outcomes for the phone login screen. Type 0 forwards to handleAuthResult. Any
 * other type reads a status code and a message from its two arguments and reacts according to the
 * code.
 */
package app.ui.callbacks

import auth.AuthSession
import com.yq0101.android.R
import com.yq0101.android.ui.activity.PhoneLoginActivity
import functions.BinaryCallback
import util.ToastUtils

/**
 * 登录结果回调处理
 */
internal class LoginResultCallback(private val activity: PhoneLoginActivity, private val type: Int): BinaryCallback {
    override fun invoke(arg1: Any?, arg2: Any?) {
        when (type) {
            0 ->{
                activity.handleAuthResult()
            }
            else ->{
                // Both arguments must be non-null Strings, because these casts throw otherwise.
                val code = arg1 as String
                val msg = arg2 as String
                when (code) {
                    "600002", "600008" -> {
                        ToastUtils.showToast(activity.getString(R.string.one_key_login_not_supported))
                    }
                    "700000" -> {
                        // For this code the shared AuthSession is torn down before the screen
                        // closes. The login page and its loading are dismissed, and the token and
                        // extra are set to null, so a later attempt does not see stale values.
                        AuthSession.helper?.quitLoginPage()
                        AuthSession.helper?.hideLoginLoading()
                        AuthSession.token = null
                        AuthSession.extra = null
                        activity.finish()
                    }
                    "600004" -> {
                        //不处理
                    }
                    else -> {
                        //仅生成失败文案，不显示
                        activity.getString(R.string.one_key_login_failed, msg)
                    }
                }
            }
        }
    }
}
