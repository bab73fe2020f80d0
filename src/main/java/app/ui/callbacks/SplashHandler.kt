/*
 * Routes all splash screen callbacks through one class, with kind selecting the step: clicks,
 * privacy consent, app init data, and login and profile results. Kind 2 fills a CallbackHolder so
 * that success goes to kind 4 and failure to kind 5. Kind 4 saves the user, refetches the profile
 * and hands it to kind 9. Kind 3 does the same but hands the profile to kind 8. Kinds 8 and 9 quit
 * the auth helper's login page, hide its loading and clear the AuthSession listener and callback
 * before the activity finishes.
 */
package app.ui.callbacks

import android.view.View
import com.yq0101.android.R
import com.yq0101.android.app.App
import com.yq0101.android.data.model.entity.AppInitParameResponse
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.ui.activity.SplashActivity
import app.account.AccountManager
import auth.AuthSession
import app.ext.MMKVDefaultHolder
import app.ui.observe.ApiResult
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import app.toast.ToastUtils

class SplashHandler(private val activity: SplashActivity, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val b = activity
        when (kind) {
    0 -> {
                val it = p1 as View
                // 检查是否已有用户登录信息
                val currentUser = AccountManager.getCurrentUser()
                // Only whether a stored user exists is checked. The splash activity finishes after
                // either navigation.
                if (currentUser != null) {
                    // 已有用户信息，直接跳转到主页
                    b.navigateToMain()
                } else {
                    // 没有用户信息，跳转到登录页面
                    b.navigateToPhoneLogin()
                }
                b.finish()
            }
    1 -> {
                val it = p1 as ApiResult
                // 失败时跳转到登录页面
                b.navigateToPhoneLogin()
            }
    2 -> {
                val it = p1 as CallbackHolder<Any?>
                it.onSuccess = SplashHandler(b, 4)
                it.onFailure = SplashHandler(b, 5)
            }
    3 -> {
                val it = p1 as UserInfo?
                AccountManager.saveUser(it)
                // Unlike CommonEditHandler, this profile request passes no user id.
                val data = b.getViewModel().getUserProfile()
                val holder = CallbackHolder()
                holder.onSuccess = SplashHandler(b, 8)
                data.observe(b, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7)))
            }
    4 -> {
                val it = p1 as UserInfo?
                AccountManager.saveUser(it)
                val data = b.getViewModel().getUserProfile()
                val holder = CallbackHolder()
                holder.onSuccess = SplashHandler(b, 9)
                data.observe(b, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7)))
            }
    5 -> {
                val it = p1 as ApiResult
                // 失败时跳转到登录页面
                b.navigateToPhoneLogin()
            }
    6 -> {
                val it = p1 as View
                // 用户同意隐私政策，保存标记
                MMKVDefaultHolder.getMmkv().put("KEY_PRIVACY_AGREED", true)

                val appCtx = b.application
                // If the application object is not App, SDK setup is skipped but consent still
                // proceeds.
                val appActual = if (appCtx is App) appCtx else null
                appActual?.initThirdPartySdks()

                b.proceedAfterPrivacyConsent()
            }
    7 -> {
                val it = p1 as View
                // 退出应用
                b.finish()
                android.os.Process.killProcess(android.os.Process.myPid())
            }
    8 -> {
                val it = p1 as UserInfo?
                AccountManager.saveUser(it)
                // The user is saved before handleLoginSuccess, so the stored state is current when
                // the activity handles the login.
                b.handleLoginSuccess(it)
                AuthSession.authHelper?.quitLoginPage()
                AuthSession.authHelper?.hideLoginLoading()
                AuthSession.authListener = null
                AuthSession.authCallback = null
                ToastUtils.show(b.getString(R.string.bind_success))
                b.finish()
            }
    9 -> {
                val it = p1 as UserInfo?
                if (it != null) {
                    AuthSession.authHelper?.quitLoginPage()
                    AuthSession.authHelper?.hideLoginLoading()
                    AuthSession.authListener = null
                    AuthSession.authCallback = null

                    AccountManager.saveUser(it)
                    b.navigateToMain()
                    b.finish()
                }
            }
    10 -> {
                val it = p1 as AppInitParameResponse?
                b.appInit = it
            }
    11 -> {
                val it = p1 as UserInfo?
                val toBind = it?.toBindPhone == true
                if (toBind) {
                    // The !! cannot fail here, because toBind is true only for a non-null user.
                    val token = it!!.submitToken
                    // 需要绑定手机号
                    try {
                        // Any exception thrown while posting is swallowed, and the splash activity
                        // is not finished on this path.
                        b.runOnUiThread {
                            val intent = android.content.Intent(b, com.yq0101.android.ui.activity.PhoneLoginActivity::class.java)
                            com.bumptech.glide.g.K(intent, "isBind" to true, "submitToken" to token)
                            b.startActivity(intent)
                        }
                    } catch (e: Exception) {}
                } else {
                    b.handleLoginSuccess(it)
                    b.finish()
                }
            }
    12 -> {
                val it = p1 as ApiResult
                ToastUtils.show(b.getString(R.string.wechat_login_failed_colon, it.message))
                ToastUtils.logError(it.message)
            }
    else -> {
                // Every kind above 12 treats the argument as a View and just closes the screen.
                val it = p1 as View
                b.finish()
            }
}
    }
}
