/*
 * Runs the phone-login steps, with the step chosen by mode. Mode 0 opens SmsCodeActivity with the
 * phone number, token and bind flags. Mode 1 takes a Boolean and either starts an AuthSession
 * login that reports back through mode 2, or dismisses the loading view. Mode 2 takes a String,
 * closes the login page, clears the session callbacks and requests a token through mode 3. Mode 3
 * routes that request's success and error to PhoneLoginCallback. Any other mode requests a code
 * with the token and the given String.
 */
package app.ui.callbacks

import android.content.Intent
import auth.AuthSession
import com.yq0101.android.data.vm.CodeRequestBlock
import com.yq0101.android.data.vm.TokenRequestBlock
import com.yq0101.android.data.vm.UserViewModel
import com.yq0101.android.ui.activity.PhoneLoginActivity
import com.yq0101.android.ui.activity.SmsCodeActivity
import com.yq0101.yqmvvm.core.data.obs
import com.yq0101.yqmvvm.core.data.request
import app.ui.observe.CallbackHolder

class PhoneLoginCallback2(@JvmField val activity: PhoneLoginActivity, @JvmField val token: String, @JvmField val mode: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (mode) {
            0 -> {
                // The extras pass "isBind" and "submitToken" along as well as the phone number and
                // token.
                val pairs = arrayOf<Pair<String, Any?>>("phone" to activity.phoneNumber, "token" to token, "isBind" to activity.isBind, "submitToken" to activity.submitToken)
                val intent = Intent(activity, SmsCodeActivity::class.java)
                com.bumptech.glide.g.K(intent, *pairs)
                activity.startActivity(intent)
            }
            1 -> {
                // p0 must be a Boolean here; any other type throws ClassCastException.
                p0 as Boolean
                if (p0) {
                    AuthSession.startLogin(activity, true, token, PhoneLoginCallback2(activity, token, 2), LoginResultCallback(activity, 1), 8)
                } else {
                    com.yq0101.yqmvvm.ext.view.dismissLoadingExt(activity)
                }
            }
            2 -> {
                p0 as String
                AuthSession.instance?.quitLoginPage()
                AuthSession.instance?.hideLoginLoading()
                // Both static callbacks are set to null before the token request starts.
                AuthSession.successCallback = null
                AuthSession.failureCallback = null
                (activity.getViewModel() as UserViewModel).request(TokenRequestBlock(p0, 11)).obs(activity, PhoneLoginCallback2(activity, token, 3))
            }
            3 -> {
                // The cast is unchecked; p0 must be the CallbackHolder that obs supplies.
                p0 as CallbackHolder<Any?>
                p0.onSuccess = PhoneLoginCallback(activity, token)
                p0.onError = PhoneLoginCallback(activity, 13)
            }
            else -> {
                p0 as String
                (activity.getViewModel() as UserViewModel).request(CodeRequestBlock(token, p0, 4)).obs(activity, PhoneLoginCallback(activity, 1))
            }
        }
    }
}
