package app.ui.observe

import com.yq0101.android.app.event.EventMessage
import com.yq0101.android.ui.activity.CommentAllBookTop3ListActivity
import com.yq0101.android.ui.activity.SplashActivity
import com.yq0101.android.ui.fragment.creative.GalleryChildFragment
import com.yq0101.android.ui.fragment.ip.IpDetailFragment
import com.yq0101.android.ui.fragment.me.MeFragment
import com.yq0101.android.ui.uitl.EventAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the app event bus for one screen; [kind] names the screen and [owner] is it:
 * 2 comment top-3 list (reloads on rating/comment changes), 5 splash (a WeChat auth code starts
 * the WeChat login), 7 gallery (reloads when the merge list changes), 11 IP detail (refreshes the
 * follow state on a home refresh), 12 "me" page (reloads on a home refresh).
 */
class EventCollector(private val owner: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not an EventMessage gives a null action, which matches none of the
        // action checks. Only kind 5 reads the raw value.
        val action = (value as? EventMessage)?.action
        // An unknown kind ignores every value. Each cast below throws if owner is not the screen
        // its kind names.
        when (kind) {
            2 -> if (action == EventAction.REF_RATING || action == EventAction.REF_COMMENT_TOTAL) {
                val activity = owner as CommentAllBookTop3ListActivity
                activity.loadData()
                activity.refreshData(true)
            }
            // The auth code arrives as a plain String, not as an EventMessage. An empty string is
            // ignored.
            5 -> if (value is String && value.isNotEmpty()) {
                (owner as SplashActivity).performWechatLogin(value)
            }
            7 -> if (action == EventAction.REF_MERGE_LIST) {
                (owner as GalleryChildFragment).loadData(true)
            }
            11 -> if (action == EventAction.HOME_REF) {
                (owner as IpDetailFragment).refreshFollowState()
            }
            12 -> if (action == EventAction.HOME_REF) {
                (owner as MeFragment).reloadData()
            }
        }
    }
}
