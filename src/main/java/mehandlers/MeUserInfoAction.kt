package mehandlers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.ui.activity.EditProfileActivity
import com.yq0101.android.ui.fragment.me.MeFragment

/**
 * Clicks on the user-info area of the "me" page, by [kind]: 0 banner, 1 profile card and 3 the
 * empty-bio prompt open profile editing (own page only); 2 copies the user's unique id.
 */
class MeUserInfoAction(
    private val fragment: MeFragment,
    private val userInfo: UserInfo,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * The same action with the first two arguments swapped, for callers that pass the user info
     * first.
     */
    constructor(userInfo: UserInfo, fragment: MeFragment, kind: Int) : this(fragment, userInfo, kind)

    override fun invoke(view: Any?) {
        // A detached fragment has no activity, and the click is ignored then.
        val activity = fragment.activity ?: return
        when (kind) {
            2 -> {
                // Without a unique code there is nothing to copy, and no toast is shown.
                val code = userInfo.uniqueCode ?: return
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("uniqueCode", code))
                Toast.makeText(activity, R.string.copy_conentent_success, Toast.LENGTH_SHORT).show()
            }
            else -> {
                // When isViewTaPage is set, every kind except 2 does nothing.
                if (!fragment.isViewTaPage) {
                    activity.startActivity(Intent(activity, EditProfileActivity::class.java))
                }
            }
        }
    }
}
