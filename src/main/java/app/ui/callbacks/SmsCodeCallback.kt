/*
 * Implements the SMS code screen's steps as one callback type whose caseId picks the step, and the
 * steps chain by creating new instances with other ids. Case 4 fills a CallbackHolder so that
 * success goes to 9 and errors go to 10. Case 5 saves the user, reloads the profile and continues
 * in 3, which saves again, reports binding and closes. Case 8 reloads the profile into 2, which
 * reports unbinding and closes. Cases 6 and 7 restart or cancel the resend countdown, and 7 can
 * open a dialog whose result comes back in at 1.
 */
package app.ui.callbacks

import android.view.View
import app.account.AccountManager
import app.callback.UnaryCallback
import app.ui.observe.ApiResult
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import app.util.ToastUtils
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.ui.activity.SmsCodeActivity

/**
 * SmsCodeActivity 内的一组回调，由 caseId 选择具体的处理分支。
 * 各分支开头对 SmsCodeActivity.SMS_DEFAULT_CODE 的读取不使用其值。
 */
internal class SmsCodeCallback(
    private val activity: SmsCodeActivity,
    private val caseId: Int,
) : UnaryCallback {

    override fun invoke(arg: Any?) {
        when (caseId) {
            0 -> {
                val view = arg as View
                SmsCodeActivity.SMS_DEFAULT_CODE
                // A view click only triggers observeSubmit; case 1 does the same after storing a
                // captcha token.
                activity.observeSubmit()
            }
            1 -> {
                val token = arg as String
                SmsCodeActivity.SMS_DEFAULT_CODE
                // The token is stored first so it is already on the activity when observeSubmit
                // runs.
                activity.captchaToken = token
                activity.observeSubmit()
            }
            2 -> {
                val userInfo = arg as UserInfo
                SmsCodeActivity.SMS_DEFAULT_CODE
                ToastUtils.show(activity.getString(R.string.unbind_wx_success))
                // saveUser runs before finish, so the stored user is updated even though the
                // screen closes right after.
                AccountManager.saveUser(userInfo)
                activity.finish()
            }
            3 -> {
                val userInfo = arg as UserInfo
                SmsCodeActivity.SMS_DEFAULT_CODE
                AccountManager.saveUser(userInfo)
                // Case 5 already saved the incoming user, so this saves the refreshed profile on
                // top of it before handleLoginSuccess.
                activity.handleLoginSuccess(userInfo)
                ToastUtils.show(activity.getString(R.string.bind_success))
                // 绑定成功后关闭页面
                activity.finish()
            }
            4 -> {
                val callbacks = arg as CallbackHolder<Any?>
                SmsCodeActivity.SMS_DEFAULT_CODE
                // Case 4 only assigns handlers and starts no request itself.
                callbacks.onSuccess = SmsCodeCallback(activity, 9)
                callbacks.onError = SmsCodeCallback(activity, 10)
            }
            5 -> {
                val uiState = arg as UserInfo
                SmsCodeActivity.SMS_DEFAULT_CODE
                AccountManager.saveUser(uiState)
                // The profile reply is observed with the activity as owner and goes to case 3. No
                // error handler is set on this holder.
                activity.viewModel.getUserProfile().observe(activity, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(CallbackHolder().apply { onSuccess = SmsCodeCallback(activity, 3) }, 7)))
            }
            6 -> {
                val code = arg as String
                SmsCodeActivity.SMS_DEFAULT_CODE
                activity.countDownTimer?.cancel()
                // The incoming code string is not read. Any running timer is cancelled before a
                // new ResendCountDownTimer starts, so this path never leaves two timers running,
                // and countdownStarted is set to true.
                activity.countdownStarted = true
                activity.countDownTimer = ResendCountDownTimer(activity, 1).start()
            }
            7 -> {
                val err = arg as ApiResult
                SmsCodeActivity.SMS_DEFAULT_CODE
                activity.countDownTimer?.cancel()
                // Only the error code "1001" opens the dialog; any other error just stops the
                // countdown.
                if (err.code == "1001") {
                    // The dialog's first callback is case 1, so the string it returns is stored as
                    // captchaToken and submit runs again.
                    activity.showDialog(SmsCodeCallback(activity, 1), androidx.compose.runtime.snapshots.g(activity, 18))
                }
            }
            8 -> {
                val uiState = arg as String
                SmsCodeActivity.SMS_DEFAULT_CODE
                // Works like case 5 but saves nothing first; the profile goes to case 2.
                activity.viewModel.getUserProfile().observe(activity, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(CallbackHolder().apply { onSuccess = SmsCodeCallback(activity, 2) }, 7)))
            }
            9 -> {
                val userInfo = arg as UserInfo
                SmsCodeActivity.SMS_DEFAULT_CODE
                activity.handleLoginSuccess(userInfo)
            }
            else -> {
                val apiErr = arg as ApiResult
                SmsCodeActivity.SMS_DEFAULT_CODE
                // The entered code is cleared. The continue button is enabled only if no countdown
                // has started; for example, after case 6 set countdownStarted to true, the button
                // is disabled.
                activity.binding.edSms.setText("")
                activity.binding.btnContinue.isEnabled = !activity.countdownStarted
            }
        }
    }
}
