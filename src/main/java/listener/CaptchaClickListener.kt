package listener

import com.yq0101.android.ui.widget.CaptchaDialog

/** Button clicks of the captcha dialog: kind 0 = close, kind 1 = load a new captcha. */
class CaptchaClickListener(private val dialog: CaptchaDialog, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        when (kind) {
            // Every kind other than 0 reloads the captcha, not only kind 1.
            0 -> dialog.dismiss()
            else -> dialog.loadCaptcha()
        }
    }
}
