/*
 * Handles taps on a follow/fans row. A tap on the row root opens ProfileActivity for the row's
 * user. A tap on the follow button works out whether the action is follow (1) or unfollow (0), and
 * asks for confirmation before unfollowing. For a follow it sends followMember through the
 * fragment's view model and observes the result on the fragment's lifecycle, passing it to
 * ResultActionHandler with the row position.
 */
package app.handler

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callback.BinaryCallback
import app.lang.UnitValue
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.FollowBean
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.ui.activity.ProfileActivity
import com.yq0101.android.ui.fragment.FollowFansFragment
import kotlin.jvm.internal.Ref

class FollowClickHandler(
    private val recyclerView: RecyclerView,
    private val fragment: FollowFansFragment
) : BinaryCallback {
    override fun invoke(a0: Any?,a1: Any?) : Any? {
        val (vh, id) = a0 as BindingAdapter.BindingViewHolder to (a1 as Number).toInt()
        val item = vh.d()
        // Header rows and any other item that is not a FollowBean end here without action.
        if (item !is FollowBean) return UnitValue.INSTANCE
        val v = recyclerView.findViewById<View>(id)
        val pos = vh.layoutPosition
        when (v.id) {
            R.id.itemRoot -> {
                val userId = item.userId
                fragment.activity?.let { host ->
                    host.startActivity(Intent(host, ProfileActivity::class.java).apply {
                        com.bumptech.glide.g.K(this, *arrayOf("USER_ID" to userId))
                    })
                }
            }

            R.id.btn_follow_back -> {
                val follow = Ref.IntRef()
                // By default, someone not yet followed gets follow (1) and someone already
                // followed gets unfollow (0).
                follow.element = when {
                    !item.isFollowed() -> 1
                    else -> 0
                }
                // On one's own fans list (not the follow list, empty memberId) the state comes
                // from isFollowing instead. For example, a fan the user already follows back gives
                // 0, so the tap asks to unfollow.
                if (!fragment.followList && fragment.memberId.isEmpty()) {
                    follow.element = if (item.isFollowing()) 0 else 1
                }
                when (follow.element) {
                    0 -> {
                        (fragment.activity as BaseActivity<*, *>).let {
                            val title = fragment.getString(R.string.cancel_follow)
                            val content = com.bumptech.glide.g.z(R.string.confirm_cancel_follow)
                            val ok = com.bumptech.glide.g.z(R.string.confirm_cancel)
                            val cancel = fragment.getString(R.string.cancel)
                            // The IntRef box itself, not its value, goes to the confirmation
                            // callback together with the item and position.
                            com.bumptech.glide.d.M(it, title, content, ok, cancel, { r -> androidx.navigation.serialization.d(fragment, item, follow, pos).invoke(r) }, 368)
                        }
                    }
                    else -> {
                        // Only 0 and 1 are possible here, so this branch always sends 1.
                        val res = (fragment.getViewModel() as ReqBaseViewModel).followMember(
                            item.userId,
                            follow.element
                        )
                        val observer = androidx.compose.runtime.composer.gapbuffer.a_2(
                            CallbackHolder().apply {
                                onResult = ResultActionHandler(fragment, item, follow.element, pos)
                            },
                            7
                        )

                        res.observe(fragment, LiveDataObserver(0, observer))
                    }
                }
            }
        }
        return UnitValue.INSTANCE
    }
}
