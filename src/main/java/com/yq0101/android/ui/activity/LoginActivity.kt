/*
 * Builds the login screen. It turns the combined agreement text into a string with tappable spans
 * on the user-agreement and privacy-agreement labels, and it wires the one-key, WeChat and phone
 * login buttons. One-key login goes through AliAuthManager, whose token is passed to
 * performOneKeyLogin; that method chains two view-model requests before LoginHandler kind 3 takes
 * the result. The agreement checkbox gates one-key and phone login. It also decides, on each
 * resume, whether AliAuthManager.accelerateLoginPage is called. When the launching intent sets
 * EXTRA_AUTO_ONE_KEY, one-key login starts without a tap.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.LoginHandler
import auth.AliAuthManager
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.data.vm.CodeRequestBlock
import com.yq0101.android.data.vm.TokenRequestBlock
import com.yq0101.android.data.vm.UserViewModel
import com.yq0101.yqmvvm.core.data.obs
import com.yq0101.yqmvvm.core.data.request
import com.yq0101.android.databinding.ActivityLoginBinding
import app.ui.observe.observeResult as observeState
import kotlinx.coroutines.launch
import toast.ToastUtils

class LoginActivity : BaseActivity<UserViewModel, ActivityLoginBinding>() {
    /**
     * Set once from EXTRA_AUTO_ONE_KEY in initData, and false when the extra is absent.
     */
    private var autoOneKeyLogin = false

    override fun isImmersive(): Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
        autoOneKeyLogin = intent.getBooleanExtra(EXTRA_AUTO_ONE_KEY, false)

        val agreementRaw = g.z(R.string.user_privacy_agreement)
        val spannable = SpannableString(agreementRaw)

        val userAgreementLabel = g.z(R.string.user_agreement)
        // indexOf gives -1 when the label is missing from the text, so the end offset is used only
        // after the start is checked below; for example, a 6-character label found at offset 10
        // spans 10 to 16.
        val userStart = agreementRaw.indexOf(userAgreementLabel)
        val userEnd = userStart + userAgreementLabel.length
        if (userStart >= 0) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
            // of its edges.
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }
                },
                userStart, userEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val privacyAgreementLabel = g.z(R.string.privacy_agreement)
        // Searched in the same raw text as the user-agreement label, and only the first match of
        // each label gets a span.
        val privacyStart = agreementRaw.indexOf(privacyAgreementLabel)
        val privacyEnd = privacyStart + privacyAgreementLabel.length
        if (privacyStart >= 0) {
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }
                },
                privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.tvAgreement.text = spannable
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()

        if (autoOneKeyLogin) {
            // Posting on the root view runs oneKeyLogin 300 ms after initData returns; the
            // checkbox gate inside it still applies, so an unticked box shows the read-agreement
            // toast instead.
            binding.root.postDelayed({ oneKeyLogin() }, 300)
        }
    }

    override fun afterInitView() {
        f_2.e(binding.vOneKeyLogin) { oneKeyLogin() }
        f_2.e(binding.vWxLogin, LoginHandler(this, 0))
        // Only phone login is wrapped in agreement; the WeChat button above hands its click to
        // LoginHandler kind 0 without the checkbox check.
        f_2.e(binding.toPhoneLogin) { agreement { LoginHandler(this, 1).invoke(it) } }
        f_2.e(binding.tvAgreement) { }
    }

    /**
     * On success the screen finishes; the error handler takes no action.
     */
    private fun performWechatLogin(wxCode: String) {
        lifecycleScope.launch {
            viewModel.wxLogin(wxCode).observeState(this@LoginActivity) {
                onSuccess = {
                    finish()
                }
                onError = { }
            }
        }
    }

    /**
     * Turns the carrier's one-key [token] into a session: the server gives the phone number it
     * stands for with an access code, and signing in with both opens the next screen.
     */
    private fun performOneKeyLogin(token: String) {
        // The second request is made only inside the first one's success handler, so a failed
        // token exchange never reaches LoginHandler; a null mobile is sent as an empty string.
        viewModel.request(TokenRequestBlock(token, 11)).obs(this) { holder ->
            holder.onSuccess = { result ->
                val number = result as CommResponse
                viewModel.request(CodeRequestBlock(number.mobile.orEmpty(), number.token, 4)).obs(this) {
                    it.onSuccess = LoginHandler(this, 3)
                }
            }
        }
    }

    /**
     * Runs [block] only when the agreement box is ticked; otherwise the user gets the
     * read-agreement toast, as in [oneKeyLogin].
     */
    fun agreement(block: () -> Unit) {
        if (!binding.cbAgreement.isChecked) {
            ToastUtils.show(g.z(R.string.read_agreement))
            return
        }
        block()
    }

    fun oneKeyLogin() {
        // An exception thrown while checking the box or starting AliAuthManager.oneKeyLogin is
        // shown as the one_key_login_failed text, with e.message filled in.
        try {
            if (!binding.cbAgreement.isChecked) {
                ToastUtils.show(g.z(R.string.read_agreement))
                return
            }

            // The carrier's token is exchanged for the phone number it stands for, which then signs in.
            AliAuthManager.oneKeyLogin(this) {
                performOneKeyLogin(it)
            }
        } catch (e: Exception) {
            val msg = getString(R.string.one_key_login_failed, e.message)
            ToastUtils.show(msg)
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped when AliAuthManager.isAccelerated is already true or the box is unticked; both
        // are checked again on every resume, so ticking the box and coming back can trigger it.
        if (AliAuthManager.isAccelerated || !binding.cbAgreement.isChecked) return

        AliAuthManager.accelerateLoginPage(context = this, onResult = { success ->

        })
    }

    companion object {
        /**
         * Intent extra read in initData; true makes the screen start one-key login by itself.
         */
        const val EXTRA_AUTO_ONE_KEY = "extra_auto_one_key"
    }
}
