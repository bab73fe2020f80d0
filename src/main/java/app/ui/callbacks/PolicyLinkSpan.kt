/*
 * Clickable spans for SplashActivity's text: kind 0 opens the user agreement and any other kind
 * opens the privacy policy. Both kinds draw the same way, in R.color._134294 with no underline.
 */
package app.ui.callbacks

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.account.AccountManager
import com.yq0101.android.R
import com.yq0101.android.ui.activity.SplashActivity

class PolicyLinkSpan(val activity: SplashActivity, val kind: Int) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        when (kind) {
            0 -> {
                ds.color = activity.resources.getColor(R.color._134294, null)
                ds.isUnderlineText = false
            }

            else -> {
                ds.color = activity.resources.getColor(R.color._134294, null)
                ds.isUnderlineText = false
            }
        }
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The url comes from AccountManager.appInit. If appInit or its url is null, a
                // fixed address is used instead. The url and the localized title are then passed
                // to com.bumptech.glide.d.O.
                val targetUrl =
                    AccountManager.appInit?.userAgreementUrl
                        ?: "https://h5.example/#/pages/appUserServiceAgreement/index"
                val title = activity.getString(R.string.agreement)
                com.bumptech.glide.d.O(targetUrl, title)
            }

            else -> {
                // Same as kind 0, but with privacyPolicyUrl and the privacy_policy2 title.
                val targetUrl =
                    AccountManager.appInit?.privacyPolicyUrl
                        ?: "https://h5.example/#/pages/appPrivacyPolicy/index"
                val title = activity.getString(R.string.privacy_policy2)
                com.bumptech.glide.d.O(targetUrl, title)
            }
        }
    }
}
