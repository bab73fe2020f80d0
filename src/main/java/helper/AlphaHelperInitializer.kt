package helper

import android.view.View
import android.widget.Toast
import com.yq0101.android.R
import com.yq0101.android.ui.popup.QrCodePopup
import com.yq0101.android.ui.widget.CaptchaDialog

/**
 * No-argument failure handlers, chosen by [kind]:
 * 2 - the QR code image of a [QrCodePopup] failed to load: the "tap to refresh" text is shown;
 * 4 - the slider check of a [CaptchaDialog] failed: a toast says so and a new captcha is loaded.
 */
class AlphaHelperInitializer(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any other kind does nothing.
        when (kind) {
            2 -> {
                // A target that does not match its kind fails here with ClassCastException.
                val popup = target as QrCodePopup
                popup.mBinding.tvQrcode.visibility = View.VISIBLE
            }
            4 -> {
                val dialog = target as CaptchaDialog
                Toast.makeText(dialog.context, R.string.captcha_verify_failed, Toast.LENGTH_SHORT).show()
                // Loads a new captcha so the user can try again.
                dialog.loadCaptcha()
            }
        }
    }
}
