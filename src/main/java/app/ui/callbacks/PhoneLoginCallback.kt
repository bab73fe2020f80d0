/*
 * Runs the WeChat, phone-number and one-tap login flows of PhoneLoginActivity, with callId
 * selecting each action. The login chain goes from id 1 to ids 2 and 3. Id 1 wires a caller's
 * CallbackHolder to id 2 for success and id 3 for failure. Id 2 saves the user and requests the
 * profile, whose success goes to id 4. Id 4 closes the one-tap page, clears AuthSession's pending
 * state and finishes. Id 12 installs the one-tap auth listener on AuthSession.helper, id 11
 * validates typed phone input, and id 14 chooses between phone binding and finishing the login.
 */
package app.ui.callbacks

import androidx.core.view.isVisible
import app.account.AccountManager
import app.account.WeChatShare
import auth.AuthSession
import app.common.SimpleAction
import listener.AuthTokenListener
import app.ext.AppLogger
import app.ui.observe.ApiResult
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import app.util.ToastUtils
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.ui.activity.AccountSecurityCallback
import com.yq0101.android.ui.activity.PhoneLoginActivity

/**
 * Callbacks of PhoneLoginActivity; callId selects the action.
 */
class PhoneLoginCallback(
    val activity: PhoneLoginActivity, val callId: Int
) : (Any?) -> Unit {

    /**
     * This constructor always selects id 12, the one-tap branch, whatever mobile is passed.
     */
    constructor(activity: PhoneLoginActivity, mobile: String) : this(activity, 12)

    override operator fun invoke(p1: Any?) {
        when (callId) {
            0 -> {
                // The checks run in order, agreement box first and then WeChat, so an unchecked
                // box shows the agreement toast even when WeChat is missing.
                if (!activity.binding.cbAgreement.isChecked) {
                    ToastUtils.show(com.bumptech.glide.g.z(R.string.read_agreement))
                } else if (!WeChatShare.isWeChatInstalled()) {
                    ToastUtils.show(activity.getString(R.string.wechat_not_installed))
                } else {
                    WeChatShare.loginWithWeChat(AccountSecurityCallback(activity, 2))
                }
            }

            1 -> {
                // The caller supplies the holder. This branch only assigns its two handlers and
                // starts no request itself.
                val t = p1 as CallbackHolder<Any?>
                t.onSuccess = PhoneLoginCallback(activity, callId = 2)
                t.onFailure = PhoneLoginCallback(activity, callId = 3)
            }

            2 -> {
                val t = p1 as UserInfo?

                // 保存用户信息
                AccountManager.saveUser(t)

                // 获取用户资料
                val holder = CallbackHolder()
                holder.onSuccess = PhoneLoginCallback(activity, callId = 4)
                // The profile LiveData is observed with the activity as lifecycle owner, and only
                // its success handler, id 4, is set.
                activity.viewModel.getUserProfile().observe(
                    activity,
                    LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7))
                )
            }

            3 -> {
                activity.handleLoginFailure()
            }

            4 -> {
                val t = p1 as UserInfo?
                if (t != null) {
                    // The one-tap page and its loading view are closed only when a helper exists.
                    // The pending auth and callback are cleared whether or not it does.
                    AuthSession.helper?.quitLoginPage()
                    AuthSession.helper?.hideLoginLoading()

                    AuthSession.pendingAuth = null
                    AuthSession.pendingCallback = null

                    // 保存用户信息
                    AccountManager.saveUser(t)

                    activity.handleLoginSuccess(t)

                    activity.finish()
                    activity.finish()
                }
            }

            5 -> {
                val t = p1 as ApiResult
                // Only code "1001" opens the dialog, and other codes are ignored here. The
                // dialog's first action sends its string to id 6, which submits it, and the second
                // runs SimpleAction(17).
                if (t.code == "1001") {
                    activity.showDialog(
                        functions.UnaryCallback { PhoneLoginCallback(activity, callId = 6).invoke(it) },
                        callback.NoArgAction { SimpleAction(17).invoke() }
                    )
                }
            }

            6 -> {
                val t = p1 as String
                activity.submitLogin(t)
            }

            7 -> {
                activity.binding.etPhone.setText("")
            }

            8 -> {
                // Submits an empty string, unlike id 6, which submits the string the dialog
                // returns.
                activity.submitLogin("")
            }

            9 -> {
                activity.binding.cbAgreement.isChecked = !activity.binding.cbAgreement.isChecked
            }

            10 -> {
                activity.finish()
            }

            11 -> {
                val t = p1 as String
                // Runs on each text change: it stores the number, shows the clear button for
                // non-empty text and resets the error before validating.
                activity.phoneNumber = t
                activity.binding.btnClear.isVisible = t.isNotEmpty()
                activity.showPhoneError(false)

                // A valid number is 11 digits starting with 1 with a second digit from 3 to 9. For
                // example, 13812345678 passes and 12812345678 fails. An invalid number shows the
                // error only from 11 characters up, so partial input stays quiet.
                if (!Regex("^1[3-9]\\d{9}$").matches(t)) {
                    if (t.length >= 11) {
                        activity.showPhoneError(true)
                    }
                } else if (activity.agreementChecked || activity.binding.cbAgreement.isChecked) {
                    // Reached only for a valid number with the agreement accepted by either flag.
                    // A valid number without it shows the agreement toast instead.
                    activity.updateSubmitButton()
                } else {
                    ToastUtils.show(com.bumptech.glide.g.z(R.string.read_agreement))
                }
            }

            12 -> {
                val t = p1 as CommResponse?
                val mobile = t?.mobile.orEmpty()

                // A null response gives an empty mobile. d4 takes a code and a message, as its
                // direct call below shows, and both callbacks are handed to AuthTokenListener.
                val e4 = PhoneLoginCallback2(activity, mobile, 4)
                val d4 = LoginResultCallback(activity, 0)

                // A missing helper is logged and then reported through d4 with "-1", so the
                // listener setup and environment check are skipped.
                val finalHelper = AuthSession.helper ?: run {
                    AppLogger.log(
                        "AliAuthManager 未初始化，请先调用 init()",
                        "AliAuthManager",
                        2
                    )
                    null
                }

                if (finalHelper == null) {
                    d4("-1", "一键登录服务未初始化")
                } else {
                    finalHelper.setAuthListener(
                        AuthTokenListener(finalHelper, e4, 26, d4)
                    )
                    finalHelper.checkEnvAvailable(1)
                }
            }

            13 -> {
                activity.handleLoginFailure()
            }

            14 -> {
                val t = p1 as UserInfo?
                if (t?.toBindPhone == true) {
                    val submitToken = t.submitToken
                    activity.submitToken = submitToken
                    try {
                        activity.runOnUiThread { activity.startBindPhone() }
                    } catch (e: Exception) {
                    }
                } else {
                    activity.handleLoginSuccess(t)
                    activity.finish()
                }
            }

            else -> {
                // Any id outside 0–14 treats the value as an ApiResult, shows its message in the
                // failure toast and reports it.
                val t = p1 as ApiResult
                ToastUtils.show(
                    activity.getString(
                        R.string.wechat_login_failed_colon,
                        t.message
                    )
                )
                ToastUtils.reportError(t.message)
            }
        }
    }
}
