/*
 * Handles taps on the follow button in the IP detail header, with kind fixed by which public
 * constructor is called. Kind 0 forwards straight to fragment.onFollowClick. Kind 1 checks whether
 * the button is selected: if it is, a confirmation dialog is shown whose callback builds a kind-0
 * handler, so the toggle only runs from that dialog callback; if it is not, the button toggles at
 * once.
 */
package app.comment.ui

import android.view.View
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.databinding.FragmentIpDetailHeaderBinding
import com.yq0101.android.ui.fragment.ip.IpDetailFragment

/**
 * Follow button callbacks of [IpDetailFragment].
 * kind=0: toggles the follow state
 * kind=1: asks for confirmation before unfollowing, otherwise toggles directly
 */
class IpDetailFollowHandler private constructor(
    val fragment: IpDetailFragment,
    val binding: FragmentIpDetailHeaderBinding,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Both overloads take the same two types, so only the argument order picks kind 1 here and
     * kind 0 below; swapping arguments at a call site changes behaviour.
     */
    constructor(binding: FragmentIpDetailHeaderBinding, fragment: IpDetailFragment) : this(fragment, binding, 1)

    constructor(fragment: IpDetailFragment, binding: FragmentIpDetailHeaderBinding) : this(fragment, binding, 0)

    override fun invoke(arg: Any?): Any? {
        // The cast only checks the argument and throws if it is not a View.
        arg as View
        return when (kind) {
            0 -> {
                fragment.onFollowClick(binding.tvFollowBtn)
                Unit
            }
            else -> {
                // A selected button takes the dialog path, and the dialog's callback passes its
                // argument to a fresh kind-0 handler.
                if (binding.tvFollowBtn.isSelected) {
                    val activity = fragment.activity as BaseActivity<*, *>
                    com.bumptech.glide.d.M(
                        activity,
                        fragment.getString(R.string.cancel_follow),
                        com.bumptech.glide.g.z(R.string.confirm_cancel_follow),
                        com.bumptech.glide.g.z(R.string.confirm_cancel),
                        fragment.getString(R.string.cancel),
                        { IpDetailFollowHandler(fragment, binding).invoke(it) },
                        368
                    )
                } else {
                    fragment.onFollowClick(binding.tvFollowBtn)
                }
                Unit
            }
        }
    }
}
