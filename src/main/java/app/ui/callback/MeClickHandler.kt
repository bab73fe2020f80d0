/*
 * Dispatches the me page's clicks and data results for a MeFragment by the type code fixed at
 * construction, acting on the fragment's state and view binding. Data from observers (local and
 * online user info, common counts, follow status, upload results) updates the fragment's fields
 * and header views, while click codes open popups, activities or follow lists. The online user
 * info handler builds the tab list and pager, and avatar selection starts an upload whose result
 * goes to AvatarUploadHandler.
 */
package app.ui.callback

import android.content.Intent
import android.os.Bundle
import app.account.AccountManager
import com.yq0101.android.app.event.EventMessage
import app.ui.tips.Tips
import app.ext.AppLogger
import app.ext.JsonUtils
import app.util.platform.FragmentFactory
import app.callback.UnaryCallback
import app.ui.observe.ApiResult
import app.tabs.bindViewPager2
import app.tabs.init
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.data.vm.BatchRequest
import com.yq0101.android.data.vm.HomeViewModel
import com.yq0101.android.databinding.FragmentMeBinding
import com.yq0101.android.ui.activity.CreativeSpaceMainActivity
import com.yq0101.android.ui.activity.EditProfileActivity
import com.yq0101.android.ui.activity.HistoryActivity
import com.yq0101.android.ui.activity.SettingsActivity
import com.yq0101.android.ui.fragment.home.CollectionFragment
import com.yq0101.android.ui.fragment.me.GalleryFragment
import com.yq0101.android.ui.fragment.me.MeFragment
import com.yq0101.android.ui.fragment.me.MyCreationFragment
import com.yq0101.android.ui.popup.ImgPrePop
import com.yq0101.android.ui.popup.ShowTotalPop
import com.yq0101.android.ui.uitl.EventAction
import com.yq0101.android.ui.uitl.EventBus
import com.yq0101.yqmvvm.core.data.requestInViewModel
import java.io.File

class MeClickHandler(
	private val meFragment: MeFragment,
	private val type: Int
) : UnaryCallback {
	/**
	 * Codes 1 and 3 both toggle follow; 19 opens the follow list with true, and every code not
	 * listed, negative ones included, opens it with false. p1 must match its handler's cast or the
	 * cast throws.
	 */
	override fun invoke(p1: Any?): Any {
		when (type) {
			0 -> showStatsPop()
			1 -> meFragment.toggleFollow()
			2 -> onBackClick()
			3 -> meFragment.toggleFollow()
			4 -> onOpenCreativeSpace()
			5 -> onUserLocalInfo(p1 as UserInfo?)
			6 -> onUserOnlineInfo(p1 as UserInfo?)
			7 -> onCommonInfo(p1 as CommResponse?)
			8 -> onUpdateImageResult(p1 as ApiResult)
			9 -> onAvatarClick()
			10 -> meFragment.requestFollowChange()
			11 -> onFollowStatus(p1 as CommResponse?)
			12 -> onAvatarSelected(p1 as String?)
			13 -> onToggleExpand()
			14 -> onFollowChanged()
			15 -> onOpenEditProfile()
			16 -> onOpenSettings()
			17 -> onOpenHistory()
			18 -> Tips.show(meFragment.getString(R.string.search_up_line_tips))
			19 -> meFragment.openFollowList(true)
			else -> meFragment.openFollowList(false)
		}
		return Unit
	}

	private fun showStatsPop() {
		with(meFragment) {
			// Each count falls back to "0" when commResponse or its string is null.
			ShowTotalPop(
				mActivity,

				commResponse?.contentCountStr ?: "0",
				commResponse?.assetCountStr ?: "0",
				commResponse?.receivedLikeCountStr ?: "0",
				commResponse?.receivedCollectCountStr ?: "0"
			).show()
		}
	}

	private fun onBackClick() {
		with(meFragment) {
			// On another user's page back closes the activity; on one's own page it posts an event
			// to open the drawer.
			if (isViewTaPage) {
				mActivity.finish()
			} else {
				EventBus.post(EventMessage(EventAction.OPEN_DRAWER))
			}
		}
	}

	private fun onRetryClick() {
		meFragment.loadUserData()
	}

	private fun onOpenCreativeSpace() {
		// Read before the activity check; when the fragment has no activity nothing starts.
		val isAuthorFlag = meFragment.isAuthor
		meFragment.activity?.let {
			val intent = Intent(it, CreativeSpaceMainActivity::class.java)
			com.bumptech.glide.g.K(intent, "isOfficial" to isAuthorFlag)
			it.startActivity(intent)
		}
	}

	private fun onUserLocalInfo(userInfo: UserInfo?) {
		userInfo?.let {
			meFragment.bindUserInfo(it)
		}
	}

	private fun onUserOnlineInfo(userInfo: UserInfo?) {
		userInfo?.let {
			with(meFragment) {
				// Only level 4 counts as author; this flag picks the tabs below and is passed to
				// the gallery as isOfficial.
				isAuthor = it.level == 4
				// Both lists are cleared first so a repeated load rebuilds the tabs rather than
				// appending, and each title is added together with its fragment so indexes stay
				// paired.
				fragments.clear()
				tabTitles.clear()
				userId = it.id ?: ""
				// Examples: an author on their own page with showCreation true and showAssets
				// false gets [work, my_collect, liked]; a non-author on another user's page gets
				// only [gallery]; an author on another's page with both flags off gets no tabs.
				if (isAuthor && it.setting?.showCreation == true) {
					tabTitles.add(getString(R.string.work))
					val bundle = Bundle()
					bundle.putString("USER_ID", userId)
					bundle.putBoolean("disablePullRefresh", false)
					val creationFragment = MyCreationFragment()
					creationFragment.arguments = bundle
					fragments.add(creationFragment)
				}
				if (!isAuthor || it.setting?.showAssets == true) {
					tabTitles.add(getString(R.string.gallery))
					val bundle = Bundle()
					bundle.putString("USER_ID", userId)
					bundle.putString("IP_SERIES_ID", it.seriesId ?: "")
					bundle.putBoolean("isOfficial", isAuthor)
					bundle.putBoolean("disablePullRefresh", false)
					bundle.putString("FROM_TO", MeFragment::class.simpleName)
					bundle.putBoolean("isViewTaPage", isViewTaPage)
					AppLogger.log(bundle.toString(), "---\u53c2\u6570---", 2)
					val galleryFragment = GalleryFragment()
					galleryFragment.arguments = bundle
					fragments.add(galleryFragment)
				}
				if (!isViewTaPage) {
					tabTitles.add(getString(R.string.my_collect))
					val bundle = Bundle()
					bundle.putString("USER_ID", userId)
					bundle.putBoolean("disablePullRefresh", false)
					val collectionFragment = CollectionFragment()
					collectionFragment.arguments = bundle
					fragments.add(collectionFragment)
					tabTitles.add(getString(R.string.liked))
					fragments.add(FragmentFactory.newInstance(userId, collectOrLikeType = "1", disablePullRefresh = false, isViewTaPage = isViewTaPage))
				}
				(binding as FragmentMeBinding).viewPager.init(meFragment, fragments)
				bindViewPager2(
					(binding as FragmentMeBinding).magicIndicator,
					(binding as FragmentMeBinding).viewPager,
					tabTitles
				)
				// Only one's own user record is saved to AccountManager.
				if (!isViewTaPage) {
					AccountManager.saveUser(it)
				}
				bindUserInfo(it)
			}
		}
	}

	private fun onCommonInfo(commResponse: CommResponse?) {
		commResponse?.let {
			val meFragmentRef = meFragment
			// Counts prefer the preformatted string; follow and fans fall back to the number,
			// collection to "--".
			meFragmentRef.commResponse = commResponse
			(meFragmentRef.binding as FragmentMeBinding).followNum.text = com.bumptech.glide.g.P(
				meFragmentRef.getString(
					R.string.follow_num, it.followedCountStr ?: it.followedCount.toString()
				)
			)
			(meFragmentRef.binding as FragmentMeBinding).fansNum.text = com.bumptech.glide.g.P(
				meFragmentRef.getString(
					R.string.fans_num, it.fansCountStr ?: it.fansCount.toString()
				)
			)
			(meFragmentRef.binding as FragmentMeBinding).collectionNum.text = com.bumptech.glide.g.P(
				meFragmentRef.getString(
					R.string.collection_num, it.likeAndCollectCountStr ?: "--"
				)
			)
			(meFragmentRef.binding as FragmentMeBinding).refresh.finishRefresh(true)
			// Cleared after the refresh finishes, as onUpdateImageResult also does.
			meFragmentRef.hasLoaded = false
		}
	}

	private fun onUpdateImageResult(apiResult: ApiResult) {
		(meFragment.binding as FragmentMeBinding).refresh.finishRefresh(0, false, null)
		meFragment.hasLoaded = false
	}

	private fun onAvatarClick() {
		with(meFragment) {
			// The preview popup is offered only on one's own page; its dismiss callback is built
			// from the fragment.
			if (!isViewTaPage) {
				val onDismiss = androidx.compose.runtime.snapshots.g(meFragment, 26)
				imagePreviewPopup = ImgPrePop(mActivity) { onDismiss() }.show()
			}
		}
	}

	private fun onFollowStatus(commResponse: CommResponse?) {
		// A null response leaves the button as it is; otherwise isSelected takes isFollowed before
		// updateFollowButton runs.
		if (commResponse != null) {
			(meFragment.binding as FragmentMeBinding).btnFollow.isSelected = commResponse.isFollowed
			meFragment.updateFollowButton()
		}
	}

	private fun onAvatarSelected(path: String?) {
		if (path != null) {
			val file = File(path)
			// A null path or a missing file starts no upload; on success the path goes to
			// AvatarUploadHandler along with the fragment.
			if (file.exists()) {
				val data = requestInViewModel(meFragment.viewModel as HomeViewModel, BatchRequest(file, 3))
				val holder = CallbackHolder()
				holder.onSuccess = AvatarUploadHandler(meFragment, path, 0)
				data.observe(
					meFragment,
					LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7))
				)
			}
		}
	}

	private fun onToggleExpand() {
		with(meFragment) {
			// The layout has no separate expand icon: the bio text itself follows the new
			// expanded value (toggle also tells its listener, which re-measures the header).
			expanded = !expanded
			val bio = (binding as FragmentMeBinding).userBioText
			if (bio.isExpanded != expanded) bio.toggle()
		}
	}

	private fun onFollowChanged() {
		// Flips the follow button's selected state locally, then calls updateFollowButton and
		// loadUserInfo.
		with(meFragment) {
			(binding as FragmentMeBinding).btnFollow.isSelected =
				!(binding as FragmentMeBinding).btnFollow.isSelected
			updateFollowButton()
			loadUserInfo()
		}
	}

	/**
	 * Each of the three open handlers does nothing when the fragment has no activity.
	 */
	private fun onOpenEditProfile() {
		meFragment.activity?.let {
			val intent = Intent(it, EditProfileActivity::class.java)
			com.bumptech.glide.g.K(intent)
			it.startActivity(intent)
		}
	}

	private fun onOpenSettings() {
		meFragment.activity?.let {
			val intent = Intent(it, SettingsActivity::class.java)
			com.bumptech.glide.g.K(intent)
			it.startActivity(intent)
		}
	}

	private fun onOpenHistory() {
		meFragment.activity?.let {
			val intent = Intent(it, HistoryActivity::class.java)
			com.bumptech.glide.g.K(intent)
			it.startActivity(intent)
		}
	}
}
