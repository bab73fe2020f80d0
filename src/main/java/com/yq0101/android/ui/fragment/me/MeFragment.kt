/*
 * Shows a user profile page, either the viewer's own page or another user's, depending on the
 * "USER_ID" and "IS_VIEW_TA_PAGE" arguments read in initData. initData sets up header visibility
 * and click handlers from those arguments, so it has to run before loadPageData. loadPageData runs
 * once per instance, guarded by hasLoaded. It requests the profile, user info and follow status,
 * and forwards the load to the selected child tab. Results arrive through LiveData observers whose
 * success handlers lead to bindUserInfo and the follow-button updates. The follow button's
 * selected state is the single record of whether the viewer follows this user: toggleFollow,
 * requestFollowChange and updateFollowButton all read it.
 */
package com.yq0101.android.ui.fragment.me

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.handler.Callback2
import com.bumptech.glide.d
import com.bumptech.glide.f_2
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.data.vm.HomeViewModel
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.data.vm.RequestDispatcher2 as RequestBlock
import com.yq0101.android.databinding.FragmentMeBinding
import com.yq0101.android.ui.activity.MyFollowActivity
import com.yq0101.android.ui.popup.ImgPrePop
import com.yq0101.android.ui.uitl.EventBus
import com.yq0101.yqmvvm.core.data.request
import image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lambdas.ClickAction
import functions.FilteredFlow as FlowTransform
import lambdas.OnRefreshHandler
import app.ui.callback.MeClickHandler
import app.ui.callback.MeOffsetListener
import mehandlers.MeUserInfoAction
import app.ui.observe.CallbackHolder
import app.ui.observe.EventCollector
import app.ui.observe.LiveDataObserver
import app.mapping.RefreshPresenter
import state.UserState
import statusbar.StatusBarUtil

class MeFragment : BaseFragment<HomeViewModel, FragmentMeBinding>(), Callback2 {
    /**
     * Empty when no "USER_ID" argument is given. An empty id selects the own-page layout in
     * initData.
     */
    var userId = ""

    var commResponse: CommResponse? = null
    /**
     * Child pages indexed by ViewPager position. loadPageData looks up the current item here, and
     * getOrNull returns null when the list is shorter than the position.
     */
    val fragments = ArrayList<Fragment>()
    val tabTitles = ArrayList<String>()
    /**
     * True when another user's page is shown. It turns off the share and QR buttons and the
     * UserState observer, and turns on follow-status loading and the refresh in onResume.
     */
    var isViewTaPage = false
    var isDataLoaded = false
    /**
     * Set on the first loadPageData call and never cleared here, so reloadData and later loadData
     * calls do nothing after the first load.
     */
    var hasLoaded = false
    /**
     * Derived in bindUserInfo from level == 4. It decides whether the series name, banner and
     * remote background are shown.
     */
    var isAuthor = false

    var imagePreviewPopup: ImgPrePop? = null

    /** Whether the bio block is expanded (toggled from the record/expand row). */
    var expanded = false

    val immersive = true
    val titleBarFit = true
    val lazyLoad = true

    fun isShowLoading(): Boolean {
        return false
    }

    fun isImmersive(): Boolean {
        return immersive
    }

    fun isTitleBarFit(): Boolean {
        return titleBarFit
    }

    override fun isLazyLoad(): Boolean {
        return lazyLoad
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Missing arguments fall back to an empty id and the own-page mode.
        userId = arguments?.getString("USER_ID", "") ?: ""
        isViewTaPage = arguments?.getBoolean("IS_VIEW_TA_PAGE", false) ?: false
        binding.refresh.setOnRefreshListener(OnRefreshHandler(this, 7))
        binding.refresh.setEnableLoadMore(false)
        binding.refresh.setNestedScrollingEnabled(true) // 启用嵌套滚动

        binding.refresh.setEnableOverScrollDrag(false)

        f_2.e(binding.ivSearch, MeClickHandler(this, 18))
        f_2.e(binding.followNum, MeClickHandler(this, 19))
        f_2.e(binding.fansNum, MeClickHandler(this, 20))

        binding.statusBarView.visibility = View.VISIBLE
        StatusBarUtil.fitStatusBar(binding.statusBarView)

        // Another user's page shows a back button and the collapsed header, the own page shows the menu
        binding.btnBack.setImageResource(if (userId.isNotEmpty()) R.drawable.ic_back else R.drawable.ic_menu)
        val hasUserId = userId.isNotEmpty()
        binding.collapsedAvatar.isVisible = hasUserId
        binding.collapsedNickname.isVisible = hasUserId
        binding.collapsedFollowBtn.isVisible = hasUserId
        binding.btnEdit.isVisible = !hasUserId
        binding.btnSet.isVisible = !hasUserId

        f_2.e(binding.btnFollow, MeClickHandler(this, 1))
        f_2.e(binding.btnBack, MeClickHandler(this, 2))
        f_2.e(binding.collapsedFollowBtn, MeClickHandler(this, 3))
        binding.appBarLayout.addOnOffsetChangedListener(MeOffsetListener(this))

        f_2.e(binding.btnShare, MeClickHandler(this, 4))
        f_2.e(binding.icQr, MeClickHandler(this, 17))

        // Share and QR controls exist only on the own page.
        binding.btnShare.isVisible = !isViewTaPage
        binding.icQr.isVisible = !isViewTaPage
    }

    override fun loadData() {
        loadPageData()
    }

    override fun loadPageData() {
        if (hasLoaded) return
        hasLoaded = true
        loadUserData()
        // 根据当前激活的标签页触发对应 Fragment 的 loadPageData()
        val currentFragment = fragments.getOrNull(binding.viewPager.currentItem)
        // The child is asked to load only when it is attached, not being removed, and already has
        // a view. Otherwise its views may not exist yet.
        if (currentFragment is Callback2 && currentFragment.isAdded && !currentFragment.isDetached && !currentFragment.isRemoving && currentFragment.view != null) {
            try {
                // Errors from the child are printed and swallowed, so loadFollowStatus below still
                // runs.
                currentFragment.loadPageData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 加载关注状态
        loadFollowStatus()
    }

    fun reloadData() {
        loadPageData()
    }

    override fun afterViewCreated() {
        f_2.e(binding.collectionNum, MeClickHandler(this, 0))
        f_2.e(binding.userAvatar, MeClickHandler(this, 9))
        f_2.e(binding.btnEdit, MeClickHandler(this, 15))
        f_2.e(binding.ivOfficialTabBg, ClickAction(23))
        f_2.e(binding.btnSet, MeClickHandler(this, 16))
    }

    override fun afterInit() {
        // Do not listen for external events in other user's home page
        if (!isViewTaPage) {
            // Registered only for the own page and tied to the view lifecycle, so it stops when
            // the view is destroyed.
            UserState.notifyA.observe(
                viewLifecycleOwner,
                LiveDataObserver(1, MeClickHandler(this, 5))
            )
        }
        // Collects the shared event flow on the main thread. The coroutine is cancelled with the
        // view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            FlowTransform(EventBus.events, 9)
                .collect(EventCollector(this@MeFragment, 12))
        }
    }

    override fun onResume() {
        super.onResume()
        // Another user's follow status and info are refreshed on every resume. This bypasses the
        // hasLoaded guard.
        if (isViewTaPage) {
            loadFollowStatus()
            loadUserInfo()
        }
    }

    fun toggleFollow() {
        // A selected button means "following". Unfollowing asks for confirmation first, while
        // following sends the request at once.
        if (binding.btnFollow.isSelected) {
            val activity = activity as BaseActivity<*, *>
            val title = getString(R.string.cancel_follow)
            val text = getString(R.string.confirm_cancel_follow)
            val yesBtn = getString(R.string.confirm_cancel)
            val noBtn = getString(R.string.cancel)
            d.M(activity, title, text, yesBtn, noBtn, MeClickHandler(this, 10), 368)
            return
        }
        requestFollowChange()
    }

    private fun loadFollowStatus() {
        // The follow button is hidden whenever UserState.isKYQ(userId) is true. This check runs on
        // both page types, before the early return below.
        binding.btnFollow.isVisible = !UserState.isKYQ(userId)

        // Only load the follow status when viewing another user's page
        if (!isViewTaPage) return
        val data = viewModel.getFollowStatus(userId)
        val callbacks = CallbackHolder()
        callbacks.onSuccess = MeClickHandler(this, 11)
        // Each call creates a new LiveData and a new observer bound to the fragment's own
        // lifecycle, and only the success handler is set.
        data.observe(this, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7)))
    }

    fun requestFollowChange() {
        // Sends the opposite of the current state. Not selected sends 1 (follow), selected sends 0
        // (unfollow).
        val data = viewModel.followUser(userId, if (!binding.btnFollow.isSelected) 1 else 0)
        val callbacks = CallbackHolder()
        callbacks.onSuccess = MeClickHandler(this, 14)
        data.observe(this, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7)))
    }

    fun loadUserData() {
        // The own page asks for the profile with an empty id instead of userId.
        val uid = if (isViewTaPage) userId else ""
        val data = viewModel.getUserProfile(uid)
        val callbacks = CallbackHolder()
        callbacks.onSuccess = MeClickHandler(this, 6)
        data.observe(this, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7)))

        // 加载用户详细信息
        loadUserInfo()
    }

    fun loadUserInfo() {
        // Unlike getUserProfile, this request passes userId as it is. It sets both success and
        // error handlers.
        val data = viewModel.request(RequestBlock(userId, 8))
        val callbacks = CallbackHolder()
        callbacks.onSuccess = MeClickHandler(this, 7)
        callbacks.onError = MeClickHandler(this, 8)
        data.observe(this, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7)))
    }

    fun openFollowList(fromTo: Boolean) {
        // FROM_TO is passed through from the caller. The current nickname text goes along with the
        // user id and mode flag.
        val pairs = arrayOf<Pair<String, Any?>>(
            Pair("USER_ID", if (isViewTaPage) userId else ""),
            Pair("IS_VIEW_TA_PAGE", isViewTaPage),
            Pair("userNick", binding.userNickname.text),
            Pair("FROM_TO", fromTo)
        )
        val context = activity
        // When the fragment is detached from its activity, nothing is started.
        if (context != null) {
            val intent = Intent(context, MyFollowActivity::class.java)
            com.bumptech.glide.g.K(intent, *pairs)
            context.startActivity(intent)
        }
    }

    /**
     *  绑定用户信息
     */
    @SuppressLint("SetTextI18n")
    fun bindUserInfo(userInfo: UserInfo) {
        this.isAuthor = userInfo.level == 4

        f_2.e(binding.banner, MeUserInfoAction(this, userInfo, 0))
        ImageLoader.loadUrl(
            binding.userAvatar,
            userInfo.avatar,
            R.drawable.def_head,
            R.drawable.def_head
        )

        binding.userNickname.text = userInfo.nickname
        ImageLoader.loadUrl(
            binding.collapsedAvatar,
            userInfo.avatar,
            R.drawable.def_head,
            R.drawable.def_head
        )
        binding.collapsedNickname.text = userInfo.nickname

        binding.age.text = getString(R.string.age, userInfo.age)
        // Only "1" selects the male icon. Any other value, including null or "0", loads the female
        // icon, although the visibility check below hides it for blank or "0".
        if (userInfo.gender == "1") {
            binding.genderIcon.setImageResource(R.drawable.ic_man)
        } else {
            // female
            binding.genderIcon.setImageResource(R.drawable.ic_woman)
        }

        // Star
        val star = getString(R.string.zodiac_dragon, userInfo.zodiac ?: "--")
        binding.zodiacText.text = star
        // Constellation
        val constellation = getString(R.string.constellation, userInfo.constellation ?: "--")
        binding.constellation.text = constellation
        // A null setting object makes every "== true" check false, so age, zodiac, gender and
        // constellation are all hidden.
        binding.age.isVisible =
            userInfo.setting?.showAge == true // Show or hide based on settings
        binding.zodiacText.isVisible =
            userInfo.setting?.showZodiac == true
        // Toggle gender icon visibility based on setting
        binding.genderIcon.isVisible =
            userInfo.setting?.genderPublic == true && !userInfo.gender.isNullOrBlank() && userInfo.gender != "0"
        // Toggle constellation visibility based on setting
        binding.constellation.isVisible =
            userInfo.setting?.showConstellation == true
        // Hide work text for non-authors
        binding.tvSeriesName.isVisible = isAuthor
        // Hide banner for non-authors or if banner URL is null/blank
        binding.banner.isVisible = isAuthor && !userInfo.bannerUrl.isNullOrBlank()

        if (isAuthor) {
            binding.tvSeriesName.text = "${userInfo.seriesName ?: ""}·${
                if (userInfo.level == 1) {
                    com.bumptech.glide.g.z(R.string.ordinary_user)
                } else {
                    com.bumptech.glide.g.z(R.string.auth_author)
                }
            }"
            // Load background image
            ImageLoader.loadImage(binding.ivOfficialUserBg, userInfo.backgroundUrl, null, 6)
            ImageLoader.loadImage(binding.banner, userInfo.bannerUrl, null, 6)
        } else {
            // Non-authors get the bundled header background instead of a remote URL.
            ImageLoader.loadImage(binding.ivOfficialUserBg, R.drawable.ic_me_top_bg, null, 6)
        }
        val layoutParams = binding.root.findViewById<View>(R.id.clUserInfo).layoutParams as ConstraintLayout.LayoutParams
        // Authors with a banner get a margin computed from -16, which pulls the info block up
        // against the banner. Everyone else gets 0.
        layoutParams.topMargin =
            if (isAuthor && !userInfo.bannerUrl.isNullOrBlank()) com.bumptech.glide.h.k(-16) else 0
        // Set UID
        binding.yuanqiIdText.text = getString(R.string.yuanqi_id, userInfo.uniqueCode)

        // Three cases. A non-blank bio is shown and is not clickable. A blank bio on the own page
        // shows a clickable edit prompt. A blank bio on another user's page yields "", which hides
        // the bio views.
        val bioText = if (!userInfo.bio.isNullOrBlank()) {
            binding.userBioText.setOnClickListener(null)
            userInfo.bio
        } else if (!isViewTaPage && userInfo.bio.isNullOrBlank()) {
            f_2.e(binding.userBioText, MeUserInfoAction(userInfo, this, 3))
            getString(R.string.click_bio_edit)
        } else {
            ""
        }
        if (!bioText.isNullOrEmpty()) {
            binding.userBioText.gravity = Gravity.START
            binding.userBioText.setContent(bioText, false, RefreshPresenter(this, 4))

            f_2.e(binding.tvBioExpand, MeClickHandler(this, 13))
            binding.tvBioExpand.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            binding.tvBioExpand.paint.isAntiAlias = true
        } else {
            // These views are only hidden here. The non-empty branch above does not set them back
            // to visible.
            binding.userBioText.isVisible = false
            binding.tvBioExpand.isVisible = false
        }

        f_2.e(binding.profileCard, MeUserInfoAction(this, userInfo, 1))
        f_2.e(binding.yuanqiIdText, MeUserInfoAction(userInfo, this, 2))
    }

    fun updateFollowButton() {
        // Reads the selection state set elsewhere and mirrors it to the collapsed header button,
        // so both buttons show the same text and state.
        val isFollowing = binding.btnFollow.isSelected
        val followText = getString(if (isFollowing) R.string.has_follow else R.string.follow)
        binding.btnFollow.text = followText
        binding.collapsedFollowBtn.isSelected = isFollowing
        binding.collapsedFollowBtn.text = followText
    }
}
