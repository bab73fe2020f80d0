/*
 * Fades the expanded header and swaps in a collapsed bar as the app bar scrolls. The avatar,
 * nickname and id text take alpha 1 minus the scrolled fraction; for example, a range of 300 and
 * an offset of -150 give alpha 0.5.
 */
package app.ui.callback

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import app.account.AccountManager
import com.yq0101.android.databinding.FragmentMeBinding
import com.yq0101.android.ui.fragment.me.MeFragment

class MeOffsetListener(
	private val fragment: MeFragment
) : AppBarLayout.OnOffsetChangedListener {
	override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
		val totalScrollRange = appBarLayout.totalScrollRange
		val progress = kotlin.math.abs(verticalOffset).toFloat() / totalScrollRange.toFloat()
		(fragment.binding as FragmentMeBinding).userAvatar.alpha = 1 - progress
		(fragment.binding as FragmentMeBinding).userNickname.alpha = 1 - progress
		(fragment.binding as FragmentMeBinding).yuanqiIdText.alpha = 1 - progress
		// Visibility changes only at the two ends, fully expanded or fully collapsed, and in
		// between it stays as last set. The collapsed follow button shows only for a user other
		// than the current one.
		if (verticalOffset == 0) {
			(fragment.binding as FragmentMeBinding).collapsedAvatar.visibility = View.GONE
			(fragment.binding as FragmentMeBinding).collapsedNickname.visibility = View.GONE
			(fragment.binding as FragmentMeBinding).collapsedFollowBtn.visibility = View.GONE
			(fragment.binding as FragmentMeBinding).icQr.visibility = View.VISIBLE
		} else if (kotlin.math.abs(verticalOffset) >= totalScrollRange) {
			(fragment.binding as FragmentMeBinding).collapsedAvatar.visibility = View.VISIBLE
			(fragment.binding as FragmentMeBinding).collapsedNickname.visibility = View.VISIBLE
			(fragment.binding as FragmentMeBinding).icQr.visibility = View.GONE
			(fragment.binding as FragmentMeBinding).collapsedFollowBtn.visibility =
				if (AccountManager.isCurrentUser(fragment.userId)) View.GONE else View.VISIBLE
		}
	}
}
