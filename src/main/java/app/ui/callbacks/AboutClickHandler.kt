/*
 * Runs one of five About-screen actions, picked by the integer kind given at construction; the
 * argument passed to invoke is ignored. Kind 0 closes the activity. Kinds 1 and 2 and the fallback
 * each build a URL and a title string and pass both to d.O. Kind 3 reruns observeData and shows or
 * hides the new-version tip. Every path returns Unit.
 */
package app.ui.callbacks

import app.account.AccountManager
import android.view.View
import com.yq0101.android.R
import com.yq0101.android.app.App
import com.yq0101.android.databinding.ActivityAboutBinding
import com.yq0101.android.ui.activity.AboutActivity

/**
 * 关于页面点击处理器
 */
class AboutClickHandler(
    private val activity: AboutActivity,
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 ->
                activity.finish()

            1 -> {
                // appInit can be null; the URL then becomes null but is still passed to d.O along
                // with the title.
                val app = AccountManager.appInit
                val url = app?.userAgreementUrl
                val name = activity.getString(R.string.agreement)
                com.bumptech.glide.d.O(url, name)
            }

            2 -> {
                val app = AccountManager.appInit
                val url = app?.privacyPolicyUrl
                val name = activity.getString(R.string.privacy_policy2)
                com.bumptech.glide.d.O(url, name)
            }

            3 -> {
                // The tip's visibility follows App.initialized only, not any result of
                // observeData.
                activity.observeData()
                (activity.binding as ActivityAboutBinding).tvNewVersionTip.setVisibility(
                    if (App.initialized) View.VISIBLE else View.GONE
                )
            }

            else -> {
                // Any kind other than 0 to 3, negatives included, ends here, and the URL comes
                // from a string resource rather than from AccountManager.
                val url = activity.getString(R.string.miit_beian_url)
                val name = activity.getString(R.string.copyright)
                com.bumptech.glide.d.O(url, name)
            }
        }
        return Unit
    }
}
