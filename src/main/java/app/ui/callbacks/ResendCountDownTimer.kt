/*
 * Counts down 60 seconds in one-second ticks for the resend control of BindPhoneActiivity (kind 0)
 * or SmsCodeActivity (any other kind). Each tick writes the remaining seconds into the control and
 * keeps it disabled. onFinish restores the re_send text and enables the control again. The
 * activity passed in must match the kind, because each branch casts it and a mismatch throws
 * ClassCastException.
 */
package app.ui.callbacks

import android.os.CountDownTimer
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.ui.activity.BindPhoneActiivity
import com.yq0101.android.ui.activity.SmsCodeActivity

class ResendCountDownTimer(val activity: BaseActivity<*, *>, val kind: Int) :
    CountDownTimer(60 * 1000L, 1000.toLong()) {
    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0 -> {
                // Long division truncates, so 42750 ms left shows 42.
                val second = millisUntilFinished / 1000
                val updateSms = activity as BindPhoneActiivity
                updateSms.binding.tvReSms.text = com.bumptech.glide.g.P(
                    updateSms.getString(
                        R.string.re_send_s,
                        second
                    )
                )

                // Kind 0 also uses the _999 colour during the countdown, and onFinish switches it
                // to R.color._9dd413.
                updateSms.binding.tvReSms.setTextColor(updateSms.getColor(R.color._999))
                updateSms.binding.tvReSms.isEnabled = false
            }

            else -> {
                val second = millisUntilFinished / 1000
                val resetPwdSms = activity as SmsCodeActivity
                resetPwdSms.binding.btnContinue.isEnabled = false
                resetPwdSms.binding.btnContinue.text = com.bumptech.glide.g.P(
                    resetPwdSms.getString(
                        R.string.re_send_s,
                        second
                    )
                )
            }
        }
    }

    override fun onFinish() {
        when (kind) {
            0 -> {
                val updateSms = activity as BindPhoneActiivity
                updateSms.binding.tvReSms.text = com.bumptech.glide.g.z(R.string.re_send)
                updateSms.binding.tvReSms.setTextColor(updateSms.getColor(R.color._9dd413))
                updateSms.binding.tvReSms.isEnabled = true
            }

            else -> {
                val resetPwdSms = activity as SmsCodeActivity
                // Only this branch resets a countdownStarted flag; the kind-0 branch has no such
                // field to clear.
                resetPwdSms.countdownStarted = false
                resetPwdSms.binding.btnContinue.text = com.bumptech.glide.g.z(R.string.re_send)

                resetPwdSms.binding.btnContinue.isEnabled = true
            }
        }
    }
}
