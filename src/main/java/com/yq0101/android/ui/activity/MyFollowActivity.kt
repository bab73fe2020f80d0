/*
 * Shows two tabs, followed users and fans, for one member. Each tab is a FollowFansFragment with
 * the same member id, and they differ only in the isFollowList flag. The "FROM_TO" extra picks the
 * starting tab. When a target user id is given, the screen shows that user's nickname and switches
 * to a grey background. It also re-anchors the tab indicator below the back button.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.e
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.databinding.ActivityMyFollowBinding
import com.yq0101.android.ui.fragment.FollowFansFragment
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import statusbar.StatusBarUtils
import app.tabs.bindViewPager2
import app.tabs.init

class MyFollowActivity : BaseActivity<BaseViewModel, ActivityMyFollowBinding>() {
    private lateinit var tabTitles: List<String>
    private val fragments = java.util.ArrayList<Fragment>()
    private var targetUserId: String? = null
    private var userNick: String? = null
    private var fromTo: Boolean = true

    override fun afterInitView() {
        binding.ivBack.setOnClickListener { finish() }
    }

    override val enableToolbar: Boolean get() = false
    override fun initData(savedInstanceState: Bundle?) {
        targetUserId = intent.getStringExtra("USER_ID")
        userNick = intent.getStringExtra("userNick")
        val isViewToPage = intent.getBooleanExtra("IS_VIEW_TA_PAGE", false)
        fromTo = intent.getBooleanExtra("FROM_TO", true)
        // Adds the status bar height to the top padding so the content starts below the status
        // bar. The other paddings are kept.
        binding.root.setPadding(binding.root.paddingLeft, StatusBarUtils.getStatusBarHeight(this), binding.root.paddingRight, binding.root.paddingBottom)
        tabTitles = e.R(getString(R.string.follow), getString(R.string.fans))

        // An absent USER_ID becomes an empty member id.
        var memberId = targetUserId ?: ""
        var fragment = FollowFansFragment().apply {
            arguments = Bundle().apply {
                putString("memberId", memberId)
                putBoolean("IS_VIEW_TA_PAGE", isViewToPage)
                putBoolean("isFollowList", true)
            }
        }
        // The order matters: index 0 is the follow list and index 1 is the fans list. This matches
        // tabTitles and the currentItem choice below.
        fragments.add(fragment)

        memberId = targetUserId ?: ""
        fragment = FollowFansFragment().apply {
            arguments = Bundle().apply {
                putString("memberId", memberId)
                putBoolean("IS_VIEW_TA_PAGE", isViewToPage)
                putBoolean("isFollowList", false)
            }
        }
        fragments.add(fragment)
        binding.viewPager2.init(this, fragments)
        bindViewPager2(binding.magicIndicator, binding.viewPager2, tabTitles, !targetUserId.isNullOrEmpty())
        // FROM_TO true, which is also the default, opens the follow tab (0). False opens the fans
        // tab (1).
        binding.viewPager2.currentItem = if (fromTo) 0 else 1
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
        if (!targetUserId.isNullOrEmpty()) {
            binding.root.setBackgroundColor(g.u(R.color.F5F5F5))
            binding.magicIndicator.setBackgroundColor(g.u(R.color.F5F5F5))
            binding.tvUserName.text = userNick
            binding.tvUserName.isVisible = true
            val layoutParams = binding.magicIndicator.layoutParams
            // The cast assumes the indicator sits in a ConstraintLayout. Any other parent throws
            // ClassCastException.
            val params = layoutParams as ConstraintLayout.LayoutParams
            // topToTop is cleared first so that the indicator is anchored only below ivBack.
            params.topToTop = ConstraintLayout.LayoutParams.UNSET
            params.topToBottom = binding.ivBack.id
            binding.magicIndicator.layoutParams = params
        }
    }
}
