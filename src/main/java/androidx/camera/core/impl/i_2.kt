package androidx.camera.core.impl

import android.view.View
import app.account.AccountManager
import com.yq0101.android.ui.activity.IpDetailActivity
import com.yq0101.android.ui.activity.ReportActivity
import com.yq0101.android.ui.activity.SplashActivity

/**
 * Kind-switch Runnable posted by screens (kept under this package by the build):
 * - 22: IP detail, after the collapsing toolbar is laid out: the toolbar keeps the title bar's
 *   height when collapsed, so the title stays visible.
 * - 24: report screen, end of the description fade-out: the description box is removed from
 *   the layout.
 * - 25: splash, after the start delay: a logged-in user goes to the main screen, anyone else to
 *   the phone login screen.
 */
class i_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            22 -> {
                val binding = (target as IpDetailActivity).mBind
                // This must run after layout: before it, clTitle's height is still 0 and the
                // toolbar would collapse completely.
                binding.collapsingToolbar.minimumHeight = binding.clTitle.height
            }
            24 -> (target as ReportActivity).mBind.descriptionContainer.visibility = View.GONE
            25 -> {
                val activity = target as SplashActivity
                // The delay can end after the splash was closed, and then no further screen is
                // started.
                if (activity.isFinishing || activity.isDestroyed) return
                // Login is decided only by whether a current user is stored.
                if (AccountManager.getCurrentUser() != null) {
                    activity.navigateToMain()
                } else {
                    activity.navigateToPhoneLogin()
                }
            }
            else -> throw IllegalArgumentException("i_2: unknown kind $kind")
        }
    }
}
