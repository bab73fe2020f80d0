/*
 * Serves the settings screen both as click handler and as request-result callback, taking its
 * branch from kind. Several branches create new instances of this class with other kinds, which
 * chains the steps of a flow. Logout runs kind 3, then a confirm popup whose confirm callback is
 * kind 10; that matches no case and lands in else, which sends a request whose success (1) and
 * error (2) both call activity.performLogout. Account switching runs kind 8, whose request result
 * arrives as kind 9, which reads and sets activity.isProcessing, kept between calls.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import app.account.AccountManager
import app.comment.ui2.ReaderActionHandler
import app.dialog.DialogUtil
import app.callback.UnaryCallback
import app.popup.PopupCallback
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.yq0101.android.R
import com.yq0101.android.app.core.ext.PopConfirm
import com.yq0101.android.data.vm.RequestDispatcher
import com.yq0101.android.data.vm.UserViewModel
import com.yq0101.android.ui.activity.AboutActivity
import com.yq0101.android.ui.activity.AccountSecurityActivity
import com.yq0101.android.ui.activity.SettingsActivity
import com.yq0101.android.ui.activity.SwitAccountActivity
import com.yq0101.yqmvvm.core.data.requestInViewModel

/**
 * SettingsActivity 内的点击与请求回调, 按 kind 分支:
 *   0: 账号和安全 → AccountSecurityActivity
 *   1: 请求成功回调 → 刷新
 *   2: 请求失败回调 → 刷新
 *   3: 退出登录 → PopConfirm 确认
 *   4: 用户协议
 *   5: 隐私政策
 *   6: 未成年人保护规则
 *   7: 关于 → AboutActivity
 *   8: 切换账号点击 → 请求账号列表
 *   9: 账号列表返回 → 存 accountList, 更新切换账号入口, 跳 SwitAccountActivity
 *   其他 (含退出确认用的 10): 已登录则先发请求再刷新, 未登录仅刷新
 */
class SettingsActionHandler(
    val activity: SettingsActivity,
    val kind: Int,
) : UnaryCallback {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val intent = Intent(activity, AccountSecurityActivity::class.java)
                com.bumptech.glide.g.K(intent)
                activity.startActivity(intent)
            }
            1 -> {
                // Success and failure of the logout request end the same way.
                activity.performLogout()
            }
            2 -> {
                activity.performLogout()
            }
            3 -> {
                val userInfo = AccountManager.getCurrentUser()
                val msg: CharSequence = com.bumptech.glide.g.P(activity.getString(R.string.logout_tip, userInfo?.nickname))
                val confirmText = activity.getString(R.string.logout)
                val cancelText = activity.getString(R.string.cancel)
                val confirmCallback = SettingsActionHandler(activity, 10)
                val cancelCallback = ReaderActionHandler(11)
                // prepareFor runs even when the activity is already finishing; only the popup
                // itself is skipped then.
                DialogUtil.prepareFor(activity)
                if (!activity.isFinishing) {
                    val confirm = PopConfirm(activity)
                    confirm.msg = msg
                    confirm.confirmText = confirmText
                    confirm.cancelText = cancelText
                    confirm.cancelCallBack = cancelCallback
                    confirm.confirmCallBack = confirmCallback
                    // 弹窗配置
                    val info = com.lxj.xpopup.core.PopupInfo()
                    info.a = true
                    info.b = true
                    info.c = true
                    info.d = null
                    info.e = null
                    info.g = false
                    info.i = true
                    info.j = null
                    info.k = true
                    info.m = true
                    info.n = false
                    info.h = PopupCallback(2)
                    confirm.popupInfo = info
                    confirm.show()
                }
            }
            4 -> {
                // The fixed address is used when appInit or its agreement URL is null.
                val url = AccountManager.appInit?.userAgreementUrl
                    ?: "https://h5.app.example/#/pages/appUserServiceAgreement/index"
                com.bumptech.glide.d.O(url, com.bumptech.glide.g.z(R.string.agreement))
            }
            5 -> {
                val url = AccountManager.appInit?.privacyPolicyUrl
                    ?: "https://h5.app.example/#/pages/appPrivacyPolicy/index"
                com.bumptech.glide.d.O(url, com.bumptech.glide.g.z(R.string.privacy_policy2))
            }
            6 -> {
                // Unlike kinds 4 and 5 there is no fallback, so a null appInit or field passes
                // null as the URL.
                val url = AccountManager.appInit?.minorsPersonalInfoProtectionUrl
                com.bumptech.glide.d.O(url, com.bumptech.glide.g.z(R.string.minor_protection_rules))
            }
            7 -> {
                val intent = Intent(activity, AboutActivity::class.java)
                com.bumptech.glide.g.K(intent)
                activity.startActivity(intent)
            }
            8 -> {
                // Request 7 is observed with the activity as owner. Its success result comes back
                // to this class as kind 9, which treats p1 as the account list.
                val request = (activity.viewModel as UserViewModel).requestInViewModel(RequestDispatcher(7))
                val holder = CallbackHolder<Any?>()
                holder.successCallback = SettingsActionHandler(activity, 9)
                holder.errorCallback = androidx.savedstate.serialization.a_2(29)
                request.observe(activity, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7)))
            }
            9 -> {
                // The unchecked cast accepts null. The user's authTicket is then cleared, and a
                // null list is stored as an empty one.
                val accountList = p1 as List<com.yq0101.android.data.model.entity.AccountBean>?
                val userInfo = AccountManager.getCurrentUser()
                userInfo?.authTicket = ""
                userInfo?.accountList = accountList.orEmpty()
                if (accountList != null) {
                    // The switch entry shows only for two or more accounts: a list of 1 hides it
                    // and a list of 2 shows it. A null list leaves both views unchanged.
                    val show = !accountList.isEmpty() && accountList.size > 1
                    activity.binding.btnSwitAccount.visibility = if (show) View.VISIBLE else View.GONE
                    activity.binding.vSwitAccount.visibility = if (show) View.VISIBLE else View.GONE
                }
                if (userInfo != null) {
                    // isProcessing gates navigation. On a call where it is false nothing opens and
                    // it becomes true, so within this method only later results open
                    // SwitAccountActivity.
                    if (activity.isProcessing) {
                        val intent = Intent(activity, SwitAccountActivity::class.java)
                        com.bumptech.glide.g.K(intent, Pair("userInfo", userInfo))
                        activity.startActivity(intent)
                    }
                    activity.isProcessing = true
                }
            }
            else -> {
                // Kind 10 and any other unlisted kind come here. With a logged-in user, request 9
                // is sent and both of its outcomes return as kinds 1 and 2; without one,
                // performLogout runs at once, so every path ends in performLogout.
                if (AccountManager.getCurrentUser() != null) {
                    val request = (activity.viewModel as UserViewModel).requestInViewModel(RequestDispatcher(9))
                    val holder = CallbackHolder<Any?>()
                    holder.successCallback = SettingsActionHandler(activity, 1)
                    holder.errorCallback = SettingsActionHandler(activity, 2)
                    request.observe(activity, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7)))
                } else {
                    activity.performLogout()
                }
            }
        }
        return Unit
    }
}
