/*
 * Phone-number login screen that also works in bind mode (isBind). In that mode the same layout
 * asks the user to bind a phone. Every edit stores the trimmed number in phoneNumber and calls
 * updateSubmitButton. That check, together with the agreement checkbox, decides whether login is
 * enabled. submitLogin sends the number with "LOGIN" or "BIND_PHONE" and a captcha token, and
 * hands success on to PhoneLoginCallback2. A failed WeChat login opens a second copy of this
 * screen in bind mode carrying submitToken.
 */
package com.yq0101.android.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import auth.AuthSession
import app.ui.callbacks.AgreementLinkSpan
import app.ui.callbacks.PhoneLoginCallback
import app.ui.callbacks.PhoneLoginCallback2
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.vm.UserViewModel
import com.yq0101.android.databinding.ActivityPhoneLoginBinding
import com.yq0101.android.databinding.IncludeToolbarBinding
import com.yq0101.android.ui.uitl.EventAction
import com.yq0101.android.ui.uitl.EventBus
import com.yq0101.android.app.event.EventMessage
import kotlinx.coroutines.launch
import app.ui.observe.observeResult as observeState
import app.tabs.setupToolbar
import app.callback.UnaryCallback
import app.account.WeChatShare

class PhoneLoginActivity : BaseActivity<UserViewModel, ActivityPhoneLoginBinding>() {
    /**
     * Read from the intent both in createHeaderView and in initData.
     */
    var isBind = false
    private val backEnabled = true
    override val enableToolbar: Boolean get() = backEnabled
    /**
     * initData overwrites this with the "agreementCheck" extra, which defaults to false.
     */
    var agreementChecked = true
    private val immersiveEnabled = true
    override fun isImmersive(): Boolean = immersiveEnabled
    var submitToken = ""
    var phoneNumber = ""

    override fun afterInitView() {
        f_2.e(binding.toWx, PhoneLoginCallback(this, 0))

        f_2.e(binding.btnClear) { binding.etPhone.setText("") }
        f_2.e(binding.btnLogin, PhoneLoginCallback(this, 8))

        f_2.e(binding.tvAgreement) {
            binding.cbAgreement.performClick()
        }
    }

    override fun createHeaderView(): View {
        toolbar = IncludeToolbarBinding.inflate(layoutInflater).toolbar
        saveTextView = toolbar.findViewById(R.id.tv_save)
        centerTitleView = toolbar.findViewById(R.id.tv_center_title)
        isBind = intent.getBooleanExtra("isBind", false)
        // When logged in, the toolbar gets a back action that finishes this screen. Otherwise only
        // the title is set, and the centre title is shown only for a non-empty title.
        if (AuthSession.loggedIn == true) {
            toolbar.setupToolbar(toolbarTitle, enableToolbar, onBackClick = object : UnaryCallback {
                override fun invoke(p1: Any?): Any? {
                    finish()
                    return null
                }
            })
        } else {
            toolbar.title = toolbarTitle
            if (enableToolbar) {
                centerTitleView.visibility = if (toolbarTitle.isNotEmpty()) View.VISIBLE else View.GONE
                centerTitleView.text = toolbarTitle
            }
        }
        toolbar.setBackgroundColor(getColor(R.color.transparent))
        return toolbar
    }

    override fun initData(savedInstanceState: Bundle?) {
        setToolbarBackgroundColor(R.color.white)
        agreementChecked = intent.getBooleanExtra("agreementCheck", false)
        isBind = intent.getBooleanExtra("isBind", false)
        submitToken = intent.getStringExtra("submitToken") ?: ""
        binding.cbAgreement.isChecked = agreementChecked
        // Bind mode hides the WeChat entry and forces the agreement box checked. It never shows
        // the privacy group, so the agreement links stay unset.
        if (isBind) {
            binding.tvTitle.text = g.z(R.string.please_bind_phone)
            binding.tvSubtitle.text = g.z(R.string.bind_phone_can_wx_login)
            binding.container.setBackgroundResource(R.drawable.view_bottom_bg)
            binding.toWx.isGone = true
            binding.cbAgreement.isChecked = true
        } else {
            binding.gPrivacy.isVisible = true
            val mUserPrivacyAgreementTxt = g.z(R.string.user_privacy_agreement)
            val spannableString1 = SpannableString(mUserPrivacyAgreementTxt)
            //  协议点击事件
            val mUserAgreementTxt = g.z(R.string.user_agreement)
            // indexOf returns -1 when the sub-text is absent, and the guard then skips the span.
            // For example, a match at index 7 of a 6-character text spans 7 to 13, with the end
            // excluded.
            val clickStart: Int = mUserPrivacyAgreementTxt.indexOf(mUserAgreementTxt)
            val clickEnd: Int = clickStart + mUserAgreementTxt.length
            if (clickStart >= 0) {
                spannableString1.setSpan(AgreementLinkSpan(this, 0), clickStart, clickEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val mPrivacyAgreementTxt = g.z(R.string.privacy_agreement)
            val clickStart1: Int = mUserPrivacyAgreementTxt.indexOf(mPrivacyAgreementTxt)
            val clickEnd1: Int = clickStart1 + mPrivacyAgreementTxt.length
            if (clickStart1 >= 0) {
                spannableString1.setSpan(AgreementLinkSpan(this, 1), clickStart1, clickEnd1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvAgreement.text = spannableString1
            // Without LinkMovementMethod the clickable spans would not receive taps.
            binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            // The WeChat entry is offered only to users who are not logged in.
            binding.toWx.isVisible = AuthSession.loggedIn != true
        }
        showSuccess()
        // The trimmed text drives both the clear button, which shows for any non-empty number, and
        // the submit state.
        f_2.b(binding.etPhone) { value ->
            phoneNumber = value.trim()
            binding.btnClear.isVisible = phoneNumber.isNotEmpty()
            updateSubmitButton()
        }
        binding.cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            updateSubmitButton()
        }
    }

    /**
     * True swaps the field background and shows the error tip. False restores them.
     */
    fun setInputFocused(focused: Boolean) {
        binding.etPhone.background = getDrawable(if (focused) R.drawable.ed_txt_style_e else R.drawable.ed_txt_style_n)
        binding.tvErrorTip.isVisible = focused
    }

    /**
     * Opens a new copy of this screen in bind mode with the current submitToken. This screen is
     * not finished.
     */
    fun startBindPhone() {
        val pairs = arrayOf<Pair<String, Any?>>("isBind" to true, "submitToken" to submitToken)
        val intent = Intent(this, PhoneLoginActivity::class.java)
        g.K(intent, *pairs)
        startActivity(intent)
    }

    /** Shows or hides the invalid-number tip under the phone field. */
    fun showPhoneError(show: Boolean) {
        binding.tvErrorTip.isVisible = show
    }

    /**
     * A login step failed (WeChat login or token exchange): the one-key page and any loading are
     * closed, and the screen stays for phone input with the submit button re-evaluated.
     */
    fun handleLoginFailure() {
        AuthSession.helper?.quitLoginPage()
        AuthSession.helper?.hideLoginLoading()
        com.yq0101.yqmvvm.ext.view.dismissLoadingExt(this)
        updateSubmitButton()
    }

    /** One-key login could not finish: its page and loading close and phone login stays open. */
    fun handleAuthResult() {
        AuthSession.helper?.quitLoginPage()
        AuthSession.helper?.hideLoginLoading()
        com.yq0101.yqmvvm.ext.view.dismissLoadingExt(this)
    }

    fun updateSubmitButton() {
        // Enabled only when the agreement is checked and the number is 11 characters of the form
        // 1, then 3–9, then nine digits. For example, "13812345678" passes, while "12812345678"
        // fails on its second digit.
        binding.btnLogin.isEnabled = phoneNumber.length == 11 && binding.cbAgreement.isChecked && phoneNumber.matches(Regex("^1[3-9]\\d{9}$"))
    }

    fun submitLogin(captchaToken: String) {
        viewModel.authAction(phoneNumber, if (isBind) "BIND_PHONE" else "LOGIN", captchaToken).observeState(this) {
            // The code is on its way: the SMS code screen takes over with the phone and tokens.
            onSuccess = PhoneLoginCallback2(this@PhoneLoginActivity, captchaToken, 0)
            // Code 1001 asks for the slider captcha; its token is sent with the next request.
            onFailed = {
                updateSubmitButton()
                PhoneLoginCallback(this@PhoneLoginActivity, 5).invoke(it)
            }
        }
    }

    /**
     * After closing, a logged-in user outside bind mode triggers an AWAKENING_ONE_PHONE event.
     */
    override fun finish() {
        super.finish()
        if (AuthSession.loggedIn == true) {
            if (!isBind) {
                EventBus.post(EventMessage(EventAction.AWAKENING_ONE_PHONE))
            }
        }
    }

    /**
     * A successful WeChat login closes the screen. A failure opens the bind-phone screen instead.
     */
    private fun performWechatLogin(wxCode: String) {
        lifecycleScope.launch {
            viewModel.wxLogin(wxCode).observeState(this@PhoneLoginActivity) {
                onSuccess = {
                    finish()
                }
                onFailed = {
                    startBindPhone()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
