package app.ui.callback

import app.account.AccountManager
import com.yq0101.android.ui.fragment.me.MeFragment

/**
 * Success handler of the avatar upload on the "me" page ([MeClickHandler] kind 12): [path] is the
 * local image that was uploaded and the result is its URL. Kind 0 stores the URL as the current
 * user's avatar and shows the updated profile.
 */
class AvatarUploadHandler(
    private val fragment: MeFragment,
    private val path: String,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val url = p1 as? String
                // An empty URL keeps the old avatar.
                if (url.isNullOrEmpty()) return
                val user = AccountManager.getCurrentUser() ?: return
                user.avatar = url
                AccountManager.saveUser(user)
                fragment.bindUserInfo(user)
            }
        }
    }
}
