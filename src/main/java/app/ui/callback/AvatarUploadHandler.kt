package app.ui.callback

import app.account.AccountManager
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.data.vm.StatelessRequests
import com.yq0101.android.ui.fragment.me.MeFragment
import com.yq0101.yqmvvm.core.data.requestInViewModel

/**
 * Success handler of the avatar upload on the "me" page ([MeClickHandler] kind 12): [path] is the
 * local image that was uploaded and the result is its URL. Kind 0 saves the URL as the avatar with
 * me/update (kind 1 gets the answered profile), which is stored and shown.
 */
class AvatarUploadHandler(
    private val fragment: MeFragment,
    private val path: String,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The upload result must be the image URL as a string; anything else counts as
                // empty.
                val url = p1 as? String
                // An empty URL keeps the old avatar.
                if (url.isNullOrEmpty()) return
                val holder = CallbackHolder()
                // The success step is a kind-1 handler with the same fragment and path.
                holder.onSuccess = AvatarUploadHandler(fragment, path, 1)
                holder.onError = androidx.savedstate.serialization.a_2(16)
                // Only the avatar argument is set; every other field is passed as null.
                requestInViewModel(fragment.viewModel) { StatelessRequests.user.postUpdateUserInfo(null, url, null, null, null, null, null) }
                    .observe(fragment, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7)))
            }
            1 -> {
                // The answer is saved as is, even when null.
                AccountManager.saveUser(p1 as UserInfo?)
                // The page shows the user as read back after saving; if there is none, nothing is
                // redrawn.
                AccountManager.getCurrentUser()?.let { fragment.bindUserInfo(it) }
            }
        }
    }
}
