/*
 * Handles the account security screen's clicks and request results, with the action number picking
 * the branch and each branch building new handlers for the next step. Unbinding WeChat starts at
 * the dialog confirm (5) or at code entry (1). Both send UNBIND_WECHAT, route success to 7 (the
 * SMS code screen) and route errors to 8. After a WeChat bind, the default branch reloads the
 * profile, 2 saves it and requests the binding, and 6 writes the result into the stored user and
 * the phone and WeChat rows. Every branch reads the current user from AccountManager and returns
 * Unit.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import app.account.AccountManager
import app.account.WeChatShare
import app.ui.observe.ApiResult
import app.common.SimpleAction as DeleteCommon
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import app.util.ToastUtils
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.data.vm.RequestDispatcher
import com.yq0101.android.data.vm.RequestOperation
import com.yq0101.android.data.vm.UserViewModel
import com.yq0101.android.databinding.ActivityAccountSecurityBinding
import com.yq0101.android.ui.activity.AccountSecurityActivity
import com.yq0101.android.ui.activity.AccountSecurityCallback
import com.yq0101.android.ui.activity.BindPhoneActiivity
import com.yq0101.android.ui.activity.SmsCodeActivity
import com.yq0101.yqmvvm.core.data.requestInViewModel

/**
 * Callbacks of [AccountSecurityActivity]; [action] selects which one runs.
 */
class AccountSecurityHandler(
    @JvmField val activity: AccountSecurityActivity,
    @JvmField val action: Int,
) : Function1<Any?, Any?> {
    /**
     * Each action casts p to the type it expects, so a value of another type throws
     * ClassCastException; any action number above 8 takes the default branch.
     */
    override fun invoke(p: Any?): Any? {
        when (action) {
            // bind phone click
            0 -> {
                val v = p as View
                // With no current user nothing happens, and a user who already has a phone is not
                // sent anywhere either.
                val user = AccountManager.getCurrentUser()
                // A user whose phone is null or empty is sent to the bind screen.
                if (user != null && user.phone.isNullOrEmpty()) {
                    val intent = Intent(activity, BindPhoneActiivity::class.java).apply {
                        g.K(this)
                    }
                    activity.startActivity(intent)
                }
            }

            // unbind WeChat with the entered code
            1 -> {
                val code = p as String
                // The activity's view model must be a UserViewModel, or this cast throws.
                val viewModel = activity.getViewModel() as UserViewModel
                // This is the same request as action 5 but carries the entered code, so another
                // 1001 error opens the code dialog again through action 8.
                val mutLiveData = requestInViewModel(
                    viewModel, RequestOperation(null, "UNBIND_WECHAT", code, 2)
                )
                val callbacks = CallbackHolder()
                callbacks.onSuccess = AccountSecurityHandler(activity, 7)
                callbacks.onError = AccountSecurityHandler(activity, 8)
                mutLiveData.observe(
                    activity,
                    LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7))
                )
            }

            // save the user, then reload the WeChat binding
            2 -> {
                val userInfo = p as UserInfo?
                AccountManager.saveUser(userInfo)
                // The user is saved before the binding request so that action 6 starts from the
                // fresh profile; a null result is passed to saveUser unchanged.
                val viewModel = activity.getViewModel() as UserViewModel
                val mutLiveData = requestInViewModel(viewModel, RequestDispatcher(8))
                val callbacks = CallbackHolder()
                callbacks.onSuccess = AccountSecurityHandler(activity, 6)
                callbacks.onError = androidx.savedstate.serialization.a_2(13)
                mutLiveData.observe(
                    activity,
                    LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7))
                )
            }

            // WeChat click: unbind dialog when bound, otherwise WeChat login
            3 -> {
                val v = p as View
                val user = AccountManager.getCurrentUser()
                // Only status 1 counts as bound; any other value, or no user, goes on to the
                // install check and WeChat login.
                if (user != null && user.wechatBindStatus == 1) {
                    com.bumptech.glide.d.M(
                        activity,
                        g.z(R.string.unbind_account),
                        g.z(R.string.unbind_wx_tip),
                        activity.getString(R.string.confirm_unbind),
                        activity.getString(R.string.cancel),
                        AccountSecurityHandler(activity, 5),
                        368
                    )
                } else if (!WeChatShare.isWeChatInstalled()) {
                    ToastUtils.showToast(activity.getString(R.string.wechat_not_installed))
                } else {
                    // The login result goes to AccountSecurityCallback with action 0, not to this
                    // class.
                    WeChatShare.loginWithWeChat(AccountSecurityCallback(activity, 0))
                }
            }

            // delete account click
            4 -> {
                val v = p as View
                // The confirm handler for account deletion is a separate callback, not one of this
                // class's actions.
                com.bumptech.glide.d.M(
                    activity,
                    g.z(R.string.delete_account),
                    g.P(g.z(R.string.delete_account_tip)),
                    activity.getString(R.string.confirm_delete),
                    activity.getString(R.string.cancel),
                    androidx.savedstate.serialization.a_2(12),
                    336
                )
            }

            // unbind-wechat dialog confirm
            5 -> {
                val v = p as View
                val viewModel = activity.getViewModel() as UserViewModel
                // An empty code is sent first; a 1001 error makes action 8 ask for a code and
                // resend it through action 1.
                val mutLiveData = requestInViewModel(
                    viewModel, RequestOperation(null, "UNBIND_WECHAT", "", 2)
                )
                val callbacks = CallbackHolder()
                callbacks.onSuccess = AccountSecurityHandler(activity, 7)
                callbacks.onError = AccountSecurityHandler(activity, 8)
                mutLiveData.observe(
                    activity,
                    LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7))
                )
            }

            // WeChat binding result: update the stored user and the phone / WeChat rows
            6 -> {
                // The nickname falls back to an empty string when the response or its name is
                // null. The status becomes 0 only when the name equals the not-bound text with
                // case compared exactly, and any other name gives 1.
                val resp = p as CommResponse?
                AccountManager.getCurrentUser()?.let { u -> u.wechatNickname = resp?.wechatName ?: "" }
                AccountManager.getCurrentUser()?.let { u ->
                    u.wechatBindStatus = if (
                        resp?.wechatName.equals(g.z(R.string.not_bound), false)
                    ) 0 else 1
                }
                // Saving after both fields are set persists them together.
                AccountManager.saveUser(AccountManager.getCurrentUser())
                val binding = activity.getBinding() as ActivityAccountSecurityBinding
                var user = AccountManager.getCurrentUser()
                val tvPhoneArrow = binding.ivPhoneArrow
                val tvPhoneNumber = binding.tvPhoneNumber
                // A null or empty phone is shown as not bound.
                if (user?.phone.isNullOrEmpty()) {
                    tvPhoneNumber.setText(g.z(R.string.not_bound))
                    tvPhoneNumber.setTextColor(activity.getColor(R.color.FA5151))
                    tvPhoneArrow.setVisibility(View.VISIBLE)
                } else {
                    // The phone is shown after a fixed +86 prefix, so phone 12345 is displayed as
                    // "+86 12345".
                    val sb = StringBuilder("+86 ")
                    user = AccountManager.getCurrentUser()
                    sb.append(user?.phone)
                    val sbText = sb.toString()
                    tvPhoneNumber.setTextColor(activity.getColor(R.color._666))
                    tvPhoneArrow.setVisibility(View.GONE)
                    tvPhoneNumber.setText(sbText)
                }
                user = AccountManager.getCurrentUser()
                val tvSecurityBinded = binding.tvWechatStatus
                // The WeChat row shows the stored nickname only when the status is 1; otherwise it
                // shows the not-bound text.
                if (user != null && user.wechatBindStatus == 1) {
                    tvSecurityBinded.setTextColor(activity.getColor(R.color._666))
                    user = AccountManager.getCurrentUser()
                    tvSecurityBinded.setText(user?.wechatNickname)
                } else {
                    tvSecurityBinded.setText(g.z(R.string.not_bound))
                    tvSecurityBinded.setTextColor(activity.getColor(R.color._666))
                }
            }

            // open the SMS code screen for unbinding
            7 -> {
                val result = p as String?
                val user = AccountManager.getCurrentUser()
                val phone = user?.phone
                // Only a null phone blocks the SMS screen; an empty phone still opens it.
                if (phone != null) {
                    val intent = Intent(activity, SmsCodeActivity::class.java).apply {
                        g.K(this, Pair("phone", phone), Pair("unBind", true))
                    }
                    activity.startActivity(intent)
                }
            }

            // unbind error: code "1001" opens a dialog that continues with action 1
            8 -> {
                val resp = p as ApiResult
                // Any other error code is ignored here.
                if (resp.code == "1001") {
                    // The dialog's confirm callback is action 1, which expects the entered code as
                    // a String.
                    val confirmClick = AccountSecurityHandler(activity, 1)
                    activity.showDialog(confirmClick, DeleteCommon(16))
                }
            }

            // WeChat bound: reload the user info
            else -> {
                val result = p as String?
                val mutLiveData = (activity.getViewModel() as ReqBaseViewModel).getUserProfile()
                val callbacks = CallbackHolder()
                callbacks.onSuccess = AccountSecurityHandler(activity, 2)
                mutLiveData.observe(
                    activity,
                    LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7))
                )
                ToastUtils.showToast(activity.getString(R.string.bind_wx_success))
            }
        }
        return Unit
    }
}
