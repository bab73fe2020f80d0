package androidx.compose.runtime.snapshots

import app.ui.callbacks.ReportActivityHandler
import app.ui.callbacks.openPictureGallery
import com.yq0101.android.ui.activity.ReportActivity
import com.yq0101.android.ui.adapter.ReportOptionAdapter

/**
 * Kind-switch lazy initializer (kept under this package by the build). Kind 15 loads the next page
 * of the comment list screen. Kind 17 builds the report
 * screen's option list adapter, whose item clicks go to the screen's option handler (action 1).
 * Kind 18 re-enables the SMS screen's resend button, kind 14 the bind phone screen's; kind 19 is an episode player's back button.
 * Kinds 16 (edit profile screen) and 26 (own "me" page) pick a new avatar: the gallery with its
 * square crop, then the picked image is uploaded by the screen's own handler.
 */
class g(@JvmField val target: Any?, @JvmField val kind: Int) : app.callback.NoArgAction {

    /**
     * Every kind yields Unit except 17, which returns the adapter it builds.
     */
    override fun invoke(): Any = when (kind) {
        15 -> {
            // Load more of the comment list screen: the page after the last one loaded.
            (target as com.yq0101.android.ui.activity.CommentListActivity).commentManager.loadReplies(locateId = null, loadMore = true)
            Unit
        }
        16 -> {
            val activity = target as com.yq0101.android.ui.activity.EditProfileActivity
            activity.openPictureGallery { picked ->
                app.ui.callbacks.EditProfileClickHandler(activity, 1).invoke(app.upload.ConfigHolder(null).firstPickedPath(picked))
            }
            Unit
        }
        26 -> {
            val fragment = target as com.yq0101.android.ui.fragment.me.MeFragment
            fragment.mActivity.openPictureGallery { picked ->
                app.ui.callback.MeClickHandler(fragment, 12).invoke(app.upload.ConfigHolder(null).firstPickedPath(picked))
            }
            Unit
        }
        // Each call builds a new adapter. Its item clicks go to handler action 1 on the same
        // report screen.
        17 -> ReportOptionAdapter(ReportActivityHandler(target as ReportActivity, 1))
        18 -> {
            // The captcha dialog of the SMS screen was dismissed: the resend countdown had been
            // cancelled before it opened, so the button is made usable again.
            val activity = target as com.yq0101.android.ui.activity.SmsCodeActivity
            // The flag, the text and the enabled state are reset together, so the button no longer
            // counts as counting down.
            activity.countdownStarted = false
            activity.binding.btnContinue.text = com.bumptech.glide.g.z(com.yq0101.android.R.string.re_send)
            activity.binding.btnContinue.isEnabled = true
            Unit
        }
        14 -> {
            // The captcha dialog of the bind phone screen was dismissed after its countdown was
            // cancelled: the resend text ends as the countdown's end leaves it.
            app.ui.callbacks.ResendCountDownTimer(target as com.yq0101.android.ui.activity.BindPhoneActiivity, 0).onFinish()
            Unit
        }
        19 -> {
            // Back button of an episode player: leaves full screen first, otherwise closes the
            // screen.
            val adapter = target as com.yq0101.android.ui.adapter.VideoEpisodeAdapter
            // Leaving full screen goes through the click handler with false and does not finish,
            // so the screen stays open.
            if (adapter.isFullscreen) {
                app.ui.bind.VideoEpisodeClickHandler(adapter, 0).invoke(false)
            } else {
                (adapter.context as? android.app.Activity)?.finish()
            }
            Unit
        }
        21 -> {
            // Pull-to-refresh of the follow/fans list: reloads from the first page, without the
            // full-page loading layout.
            (target as com.yq0101.android.ui.fragment.FollowFansFragment).loadFollowList(true, false)
            Unit
        }
        else -> throw IllegalArgumentException("g: unknown kind $kind")
    }
}
