/*
 * Makes a clickable span for agreement links, with its behaviour chosen by type. On click it
 * passes a URL and a localized title to d.O, and when drawn it sets a text color and turns off the
 * underline. Types 0 and 1 read the user-agreement and privacy-policy URLs from
 * AccountManager.appInit and use the LoginActivity's strings. Any other type reads the
 * creator-agreement URL and uses the UploadCreativeActivity's strings.
 */
package app.ui.callbacks

import app.account.AccountManager
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.ui.activity.LoginActivity
import com.yq0101.android.ui.activity.UploadCreativeActivity

/**
 * 协议点击
 */
class AgreementClickSpan(private val activity: BaseActivity<*, *>, private val type: Int) : ClickableSpan() {

    /**
     * The activity must match the type: types 0 and 1 need a LoginActivity and any other type
     * needs an UploadCreativeActivity, or the cast throws ClassCastException.
     */
    override fun onClick(widget: View) {
        when (type) {

            0 -> {
                // If appInit or its URL is null, a fixed fallback address is passed instead.
                com.bumptech.glide.d.O(
                    AccountManager.appInit?.userAgreementUrl
                        ?: "https://h5.app.example/#/pages/appUserServiceAgreement/index",
                    (activity as LoginActivity).getString(R.string.agreement)
                )
            }
            1 -> {
                com.bumptech.glide.d.O(
                    AccountManager.appInit?.privacyPolicyUrl
                        ?: "https://h5.app.example/#/pages/appPrivacyPolicy/index",
                    (activity as LoginActivity).getString(R.string.privacy_policy2)
                )
            }
            else -> {
                // There is no fallback address here, so whatever creatorAgreementUrl holds, null
                // included, is passed on as it is.
                com.bumptech.glide.d.O(
                    AccountManager.appInit?.creatorAgreementUrl,
                    (activity as UploadCreativeActivity).getString(R.string.agreement)
                )
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (type) {

            0 -> {
                ds.color = (activity as LoginActivity).resources.getColor(R.color._333, null)
                // Turning off the underline replaces ClickableSpan's default link look. Types 0
                // and 1 share the color _333.
                ds.isUnderlineText = false
            }
            1 -> {
                ds.color = (activity as LoginActivity).resources.getColor(R.color._333, null)
                ds.isUnderlineText = false
            }
            else -> {
                ds.color = (activity as UploadCreativeActivity).resources.getColor(R.color._134294, null)
                ds.isUnderlineText = false
            }

        }
    }

}
