/*
 * Dispatches login screen callbacks by kind: three clicks, a login success result and a failure
 * result. The WeChat button (kind 0) checks the agreement box first and the WeChat install second,
 * and stops with a toast at the first check that fails. Only then does it start the WeChat login,
 * passing an AccountSecurityCallback built with the activity and 1. Kind 2 toggles the same
 * checkbox that gates kind 0, and kind 1 forwards its state.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.ui.activity.AccountSecurityCallback
import com.yq0101.android.ui.activity.LoginActivity
import com.yq0101.android.ui.activity.PhoneLoginActivity
import app.account.WeChatShare
import app.toast.ToastUtils
import app.ui.observe.ApiResult

class LoginHandler(
    private val activity: LoginActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val kind = this.kind
        val activity = this.activity
        when (kind) {
            0 -> {
                val it = p1 as View
                if (!activity.getBinding().cbAgreement.isChecked) {
                    ToastUtils.show(com.bumptech.glide.g.z(R.string.read_agreement))
                    return
                }
                if (!WeChatShare.isWeChatInstalled()) {
                    ToastUtils.show(activity.getString(R.string.wechat_not_installed))
                    return
                }
                WeChatShare.loginWithWeChat(
                    AccountSecurityCallback(
                        activity,
                        1
                    )
                )
            }
            1 -> {
                val it = p1 as View
                val intent = Intent(activity, PhoneLoginActivity::class.java)
                // The checkbox state is paired with the key agreementCheck and handed to g.K with
                // the phone login intent before launch.
                com.bumptech.glide.g.K(
                    intent,
                    "agreementCheck" to activity.getBinding().cbAgreement.isChecked
                )
                activity.startActivity(intent)
            }
            2 -> {
                val it = p1 as View
                activity.getBinding().cbAgreement.isChecked = !activity
                    .getBinding().cbAgreement.isChecked
            }
            3 -> {
                val it = p1 as UserInfo?
                activity.handleLoginSuccess(it)
                // 关闭登录页面
                activity.finish()
            }
            else -> {
                // Every kind above 3 is read as a failure ApiResult. Its message is shown in the
                // toast and is also logged.
                val it = p1 as ApiResult
                ToastUtils.show(activity.getString(R.string.wechat_login_failed_colon, it.message))
                ToastUtils.logError(it.message)
            }
        }
    }
}
