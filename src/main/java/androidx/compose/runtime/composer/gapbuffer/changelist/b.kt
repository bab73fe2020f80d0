package androidx.compose.runtime.composer.gapbuffer.changelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.ui.activity.IpDetailActivity
import com.yq0101.android.ui.fragment.ip.IpDetailFragment
import functions.UnaryCallback

/**
 * Two-value kind-switch callback (kept under this package by the build):
 * - 19: [first] is a LayoutInflater and [second] the parent ViewGroup (or null); the argument is
 *   a ViewBinding class, inflated into that parent without attaching.
 * - 20: [first] is the follow button and [second] the IP detail fragment; the follow request
 *   succeeded, so the button flips to the other state.
 * - 13: [first] is the IP detail screen and [second] its collect button; the collect (or cancel)
 *   request succeeded with the new collect id ("" once cancelled): it is kept for the next tap and
 *   the button flips.
 * - 14: [first] is the IP detail screen and [second] the callback of its shelf check, which failed:
 *   the callback gets false.
 * - 15: [first] is the IP detail screen and [second] a callback that also gets the result; the
 *   collect state arrived: the button shows it and its collect id is kept for a cancel.
 * - 11: [first] is the edit profile screen and [second] the uploaded local image; the argument is
 *   the uploaded image's URL, which is saved as the avatar with me/update; the answered profile
 *   is stored, and the screen shows it through its user observers.
 * - 12: [first] is the crash configuration and [second] the error screen; restarts the app.
 * - 8: [first] is an asset's follow button on the asset detail screen; the follow request
 *   succeeded, so the button flips and hides once its creator is followed.
 * - 18: [first] is the episode adapter and [second] the player whose episode button was tapped:
 *   the player screen opens its catalog (the drawer in full screen, else the episode list).
 * - 21: [first] is the reader and [second] its collect button; like 13 for the reader, whose
 *   chapterTitle keeps the collect id.
 * - 24: [first] is the episode player screen; unfollowing its author was confirmed.
 */
class b(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : UnaryCallback {

    override fun invoke(p: Any?): Any? {
        when (kind) {
            19 -> {
                val bindingClass = p as Class<*>
                // The three-argument inflate is static, hence the null receiver. attachToParent is
                // false, so the parent only supplies layout params.
                return bindingClass.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                ).invoke(null, first as LayoutInflater, second as ViewGroup?, false)
            }
            13 -> {
                (first as IpDetailActivity).ipId = (p as String?).orEmpty()
                val button = second as View
                button.isSelected = !button.isSelected
            }
            // Only the failure is reported, and the error itself is not passed on.
            14 -> (second as UnaryCallback).invoke(false)
            15 -> {
                val state = p as CommResponse
                val activity = first as IpDetailActivity
                // Only a collected state keeps its id. Otherwise the id is cleared, so the next
                // tap collects again.
                activity.ipId = if (state.isCollected) state.id.orEmpty() else ""
                activity.mBinding.ivCollection.isSelected = state.isCollected
                (second as UnaryCallback).invoke(state)
            }
            20 -> {
                // The fragment gets the opposite of the button's current state and updates the
                // button itself.
                val button = first as View
                (second as IpDetailFragment).updateFollowButton(!button.isSelected)
            }
            11 -> {
                // A null or empty URL leaves the profile unchanged, and no request is sent.
                val url = p as String?
                if (url.isNullOrEmpty()) return Unit
                val activity = first as com.yq0101.android.ui.activity.EditProfileActivity
                val holder = app.ui.observe.CallbackHolder()
                holder.onSuccess = { user -> app.account.AccountManager.saveUser(user as com.yq0101.android.data.model.entity.UserInfo?) }
                holder.onError = androidx.savedstate.serialization.a_2(16)
                // Kind 7 routes the result through the holder, whose success callback stores the
                // returned profile with AccountManager.
                activity.viewModel.updateUserInfo(avatar = url)
                    .observe(activity, app.ui.observe.LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7)))
            }
            12 -> cat.ereza.customactivityoncrash.CustomActivityOnCrash.restartApplication(
                second as android.app.Activity, first as cat.ereza.customactivityoncrash.config.CaocConfig
            )
            8 -> {
                val button = first as View
                button.isSelected = !button.isSelected
                // Following hides the button, so a selected button is never visible.
                button.visibility = if (button.isSelected) View.GONE else View.VISIBLE
            }
            18 -> {
                val adapter = first as com.yq0101.android.ui.adapter.VideoEpisodeAdapter
                // adapter.onPlayStart must be set before an episode button can be tapped, since !!
                // throws on null.
                app.comment.ui2.VideoPlayerCallback(adapter.onPlayStart!!.fragment, 3).invoke(adapter.isFullscreen)
            }
            21 -> {
                (first as com.yq0101.android.ui.fragment.read.ReadFragment).chapterTitle = (p as String?).orEmpty()
                val button = second as View
                // As in 13, the button flips locally after the request succeeded.
                button.isSelected = !button.isSelected
            }
            24 -> (first as com.yq0101.android.ui.fragment.read.VideoPlayerFragment).loadAuthorNovels()
            else -> throw IllegalArgumentException("b: unknown kind $kind")
        }
        return Unit
    }
}
