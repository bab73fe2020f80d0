/*
 * Runs the phone-binding form. The phone and SMS fields each get a BindPhoneHandler and a
 * BindPhoneFocusListener. The clear, resend and confirm views get their own handler indices.
 * updateSubmitState enables confirm from the current phone and code, and onDestroy cancels any
 * countdown still running.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import app.ui.callbacks.BindPhoneFocusListener
import app.ui.callbacks.BindPhoneHandler
import com.bumptech.glide.f_2
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.vm.UserViewModel
import com.yq0101.android.databinding.ActivityBindPhoneBinding

/**
 * 绑定手机号
 */
class BindPhoneActiivity : BaseActivity<UserViewModel, ActivityBindPhoneBinding>() {

    var pendingCode: String? = null

    var countDownTimer: CountDownTimer?= null

    var phone = ""

    var code = ""

    override fun initData(bundle: Bundle?) {
        f_2.b(binding.etPhone, BindPhoneHandler(this, 0))

        binding.etPhone.onFocusChangeListener = BindPhoneFocusListener(this, 0)

        binding.etSms.onFocusChangeListener = BindPhoneFocusListener(this, 1)

        f_2.b(binding.etSms, BindPhoneHandler(this, 4))
    }

    override fun afterInitView() {
        f_2.e(binding.btnClear, BindPhoneHandler(this, 5))

        f_2.e(binding.btnSmsClear, BindPhoneHandler(this, 6))

        f_2.e(binding.tvReSms, BindPhoneHandler(this, 7))

        f_2.e(binding.btnConfirm, BindPhoneHandler(this, 8))
    }

    /**
     * Confirm is enabled only for an 11-digit number that starts with 1 and then 3 to 9, for
     * example 13812345678, plus a 5-character code.
     */
    fun updateSubmitState() {
        binding.btnConfirm.setEnabled(
            phone.length == 11 &&
                    code.length == 5 && phone.matches("^1[3-9]\\d{9}$".toRegex())
        )
    }


    override fun onDestroy() {
        super.onDestroy()

        // Cancelling stops the timer from ticking after the activity is destroyed.
        countDownTimer?.cancel()
    }
}
