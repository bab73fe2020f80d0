/*
 * Clickable span for the login screen's agreement text. Type 0 opens the user service agreement
 * and any other type opens the privacy policy. Each uses the URL from AccountManager.appInit when
 * present and a fixed fallback otherwise, paired with a localized title.
 */
package app.ui.callbacks

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.account.AccountManager
import com.yq0101.android.R
import com.yq0101.android.ui.activity.PhoneLoginActivity

class AgreementLinkSpan (val activity: PhoneLoginActivity, val type: Int): ClickableSpan() {
    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                val appUserServiceAgreement = AccountManager.appInit?.userAgreementUrl ?: "https://h5.app.example/#/pages/appUserServiceAgreement/index"
                com.bumptech.glide.d.O(appUserServiceAgreement, activity.getString(R.string.agreement))
            }
            else -> {
                val privacyUrl = AccountManager.appInit?.privacyPolicyUrl
                    ?: "https://h5.app.example/#/pages/appPrivacyPolicy/index"
                com.bumptech.glide.d.O(privacyUrl, activity.getString(R.string.privacy_policy2))
            }
        }
    }

    /**
     * Both branches apply identical styling, so type affects only onClick.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (type) {
            0 -> {
                ds.color = activity.resources.getColor(R.color._134294,null)
                ds.isUnderlineText = false // Remove underline
            }
            else -> {
                ds.color =  activity.resources.getColor(R.color._134294, null)
                ds.isUnderlineText = false // Remove underline
            }
        }

    }
}
