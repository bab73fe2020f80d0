/*
 * Checks an SMS code sent to a phone number for login, phone binding or WeChat unbinding, chosen
 * from the "isBind" and "unBind" extras. initData reads the extras and shows the number masked, so
 * 12345678901 appears as 123****8901 while numbers of any other length appear unchanged. It also
 * starts the resend countdown and opens the keyboard on the code field. observeSubmit sends the
 * phone, the flow type and captchaToken through the view model, and routes the response to
 * SmsCodeCallback 6 on success and 7 on error.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.inputmethod.InputMethodManager
import app.ui.callbacks.ResendCountDownTimer
import app.ui.callbacks.SmsCodeCallback
import callbacks.SmsInputListener
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.vm.RequestOperation
import com.yq0101.android.data.vm.UserViewModel
import com.yq0101.android.databinding.ActivitySmsCodeBinding
import com.yq0101.yqmvvm.core.data.requestInViewModel

class SmsCodeActivity :
    BaseActivity<UserViewModel, ActivitySmsCodeBinding>() {
    private var phone: String?=null
    private var isBindFlow=false
    private var isUnbindFlow=false
    private var submitToken: String=""
    internal var captchaToken: String?=null

    internal var countdownStarted=false
    internal var countDownTimer: CountDownTimer? = null

    private val swipeEnabled: Boolean = true

    override fun isImmersive() = swipeEnabled

    override fun initData(savedInstanceState: Bundle?) {
        setToolbarBackgroundColor(R.color.white)
        this.phone =
            intent.getStringExtra("phone") ?: ""
        this.submitToken =
            intent.getStringExtra("submitToken") ?: ""
        this.isBindFlow = intent.getBooleanExtra("isBind", false)
        this.isUnbindFlow =intent.getBooleanExtra("unBind", false)
        this.captchaToken =
            intent.getStringExtra("captchaToken") ?: ""

        if (isUnbindFlow) {
            binding.tvSms.text =
                g.z(R.string.security_verification)
        }

        // 脱敏显示手机号
        binding.tvPhoneHint.text = g.z(R.string.sms_send_to) + phone?.let { if (it.length == 11) "${it.substring(0, 3)}****${it.substring(7)}" else it }


        // Cancelling any earlier timer first means only one countdown runs if initData is called
        // again.
        countDownTimer?.cancel()
        countdownStarted = true
        // start() returns the timer itself, so the field holds the running instance that onDestroy
        // later cancels.
        countDownTimer = ResendCountDownTimer(this, 1).start()

        binding.edSms.setOnInputListener(SmsInputListener(this))

        val smsInput = binding.edSms
        // The keyboard is requested only when the field actually takes focus. SHOW_IMPLICIT lets
        // the system decline to show it.
        if (smsInput.requestFocus()) {
            getSystemService(InputMethodManager::class.java).showSoftInput(smsInput, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun afterInitView() {
        f_2.e(binding.btnContinue, SmsCodeCallback(this, 0))
    }



    fun observeSubmit() {
        val data = requestInViewModel(
            viewModel,
            RequestOperation(
                phone,
                when {
                    // Unbinding is checked before binding, so it wins when both extras are true.
                    // With neither extra, the request uses "LOGIN".
                    isUnbindFlow -> {
                        "UNBIND_WECHAT"
                    }
                    isBindFlow -> "BIND_PHONE"
                    else -> "LOGIN"
                },
                captchaToken,
                2
            )
        )
        val callbacks = CallbackHolder<Any>()
        callbacks.onSuccess = SmsCodeCallback(this, 6)
        callbacks.onError = SmsCodeCallback(this, 7)
        data.observe(this, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its ticks do not keep running after the activity is destroyed.
        countDownTimer?.cancel()
    }

    companion object {
        /** Read (and unused) at the start of each SmsCodeCallback branch. */
        const val SMS_DEFAULT_CODE = ""
    }
}
