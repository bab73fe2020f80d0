package com.yq0101.android.ui.activity

import androidx.appcompat.app.AppCompatActivity
import app.ui.callbacks.AccountSecurityHandler
import app.ui.callbacks.LoginHandler
import app.ui.callbacks.PhoneLoginCallback
import app.ui.observe.CallbackHolder
import app.util.ToastUtils
import com.yq0101.android.R
import com.yq0101.android.data.vm.RequestDispatcher2
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import com.yq0101.yqmvvm.core.data.requestInViewModel

/**
 * Result of a WeChat authorization ([app.account.WeChatShare.loginWithWeChat]): called with the
 * temporary code, or with null and an error message. kind picks what the code is used for:
 * - 0: [AccountSecurityActivity] binds WeChat to the account (success reloads the user info);
 * - 1: [LoginActivity] logs in with WeChat;
 * - 2: [PhoneLoginActivity] logs in with WeChat.
 */
class AccountSecurityCallback(
    private val activity: AppCompatActivity,
    private val kind: Int
) : (String?, String?) -> Unit {

    override fun invoke(code: String?, error: String?) {
        if (code.isNullOrEmpty()) {
            // The failure toast is already shown by WeChatShare; only an unexplained failure is
            // reported here.
            if (error.isNullOrEmpty()) ToastUtils.show(activity.getString(R.string.wechat_auth_failed))
            return
        }
        // The activity cast must match kind, or it throws ClassCastException.
        when (kind) {
            0 -> {
                val act = activity as AccountSecurityActivity
                // Any mode outside the listed ones is the WeChat bind request.
                observe(act.mViewModel, RequestDispatcher2(code, 19)) {
                    onSuccess = AccountSecurityHandler(act, 9)
                    onError = { ToastUtils.show(it.message) }
                }
            }
            1 -> {
                val act = activity as LoginActivity
                // Both login kinds send the same request (code, 14); only the handlers differ.
                observe(act.mViewModel, RequestDispatcher2(code, 14)) {
                    onSuccess = LoginHandler(act, 3)
                    onError = LoginHandler(act, 4)
                }
            }
            else -> {
                val act = activity as PhoneLoginActivity
                observe(act.mViewModel, RequestDispatcher2(code, 14)) {
                    onSuccess = PhoneLoginCallback(act, 14)
                    onError = {
                        ToastUtils.show(act.getString(R.string.wechat_login_failed_colon, it.message))
                    }
                }
            }
        }
    }

    /**
     * The callbacks are built before observing, and observation is tied to the activity as
     * lifecycle owner.
     */
    private fun observe(
        viewModel: BaseViewModel,
        request: RequestDispatcher2,
        setup: CallbackHolder<Any?>.() -> Unit
    ) {
        // The CallbackHolder setup lambda fills onSuccess and onError before any result can be
        // dispatched.
        val holder = CallbackHolder<Any?>().apply(setup)
        requestInViewModel(viewModel, request).observe(activity) { holder.dispatch(it) }
    }
}
