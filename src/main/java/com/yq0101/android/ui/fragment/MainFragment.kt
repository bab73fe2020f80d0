package com.yq0101.android.ui.fragment

import app.account.AccountManager
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.f_2
import com.bumptech.glide.request.RequestOptions
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.data.vm.getMainBackground
import com.gyf.immersionbar.h
import com.yq0101.android.databinding.FragmentMainBinding
import com.yq0101.android.ui.adapter.MainAdapter
import com.yq0101.android.ui.fragment.home.HomeFragment
import com.yq0101.android.ui.fragment.me.MeFragment
import com.yq0101.android.ui.fragment.project.CommunityFragment
import com.yq0101.android.ui.uitl.subscribe
import com.yq0101.yqmvvm.core.data.requestInViewModel
import common.ImageLoadListener
import common.setThrottleClickListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import image.loadImage
import log.logDebug
import app.ui.observe.CallbackHolder
import app.handler.MainFragmentCallback
import app.handler.MainFragmentRunnable
import app.handler.MainMenuClickListener
import com.yq0101.android.app.event.EventMessage
import com.yq0101.android.data.vm.unreadCount
import com.yq0101.android.ui.uitl.EventAction
import tab.TabSelectable

class MainFragment : BaseFragment<ReqBaseViewModel, FragmentMainBinding>() {
    var tabButtons: List<RadioButton> = emptyList()
    var isHomeTabActive = true
    var homePagerPosition = 0

    // 处理所有主页面事件 (主动)
    override fun afterInit() {
        subscribe<UserInfo> {
            // 用户信息
            updateDrawerUser()
        }
        // Screens ask the main screen to open the drawer, or give the selected IP's background.
        subscribe<EventMessage> {
            when (it.action) {
                EventAction.OPEN_DRAWER -> binding.drawer.openDrawer(GravityCompat.START)
                EventAction.SEL_IP_REF_BG -> (it.data as? String)?.let(::loadHeaderBackground)
                else -> {}
            }
        }
    }

    // 初始化View
    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        // Only visible radio buttons become tabs, so a button's index here is also its page index
        // in the adapter, as long as every visible id is one of the ids matched below.
        tabButtons = binding.rgTab.children
            .filterIsInstance<RadioButton>()
            .filter { it.isVisible }
            .toList()

        val adapter = MainAdapter(this)
        // Pages are added in button order; a visible button whose id matches no branch adds no
        // page and shifts later tabs off by one.
        tabButtons.forEachIndexed { index, rb ->
            when(rb.id) {
                R.id.rbTab1 -> adapter.addFragment(HomeFragment().apply { arguments = Bundle() })
                R.id.rbTab2 -> adapter.addFragment(
                    CommunityFragment().apply { arguments = Bundle() }
                )
                R.id.rbTab4 -> adapter.addFragment(MsgFragment())
                R.id.rbTab5 -> adapter.addFragment(
                    MeFragment().apply {
                        arguments = Bundle().apply {
                            putString("USER_ID", "")
                            putBoolean("IS_VIEW_TA_PAGE", false)
                        }
                    }
                )
            }
        }
        binding.mainViewPager.adapter = adapter
        // Every tab page is kept alive off screen, so switching tabs never rebuilds a page and the
        // index-based lookups into adapter.fragments stay valid.
        binding.mainViewPager.offscreenPageLimit = binding.mainViewPager.adapter!!.itemCount
        // 禁用左右滑动切换
        binding.mainViewPager.userInputEnabled = false

        binding.mainViewPager.getViewPager2().registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //回收页面背景
                recycleBackground()
                //动画恢复
                binding.rgTab.animate().translationY(0f).setDuration(300).start()

                // getOrNull keeps a position past the adapter's list from throwing.
                val fragment = adapter.fragmentList.getOrNull(position)
                // 检查ViewPager2中的子页面
                if (position == 0 && fragment is HomeFragment && fragment.binding.pager.currentItem == 0) {
                    isHomeTabActive = true
                    // The tag holds the last requested background url, so returning to home
                    // reloads it after recycleBackground cleared the view.
                    if (binding.mainRoot.tag != null) {
                        loadHeaderBackground(binding.mainRoot.tag as String)
                    }
                } else {
                    isHomeTabActive = false
                    binding.mainRoot.setBackgroundResource(R.drawable.view_me_top_bg)
                }
                binding.vTabBg.visibility = if (isHomeTabActive) View.GONE else View.VISIBLE

                refreshStatusBar()

                selectTab(position)
            }

        })

        tabButtons.forEachIndexed { index, view ->
            view.setThrottleClickListener(10L) {
                // Clicks only move the pager; onPageSelected then calls selectTab, which keeps the
                // bold state in step.
                binding.mainViewPager.getViewPager2().setCurrentItem(index, false)
            }
        }

        // Marks the first tab bold at start, since onPageSelected may not fire for the initial
        // page.
        selectTab(0)

        binding.mainViewPager.post(::postDelayedSetup)

        if (activity is BaseActivity<*, *>){
            (activity as BaseActivity<*, *>).observeData()
        }

        // 初始化 侧边管理界面
        f_2.e(binding.drawerMePanel.leftDrawer) { }
        updateDrawerUser()
        // 禁用手动滑动开关
        binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // 单项点击
        binding.drawerMePanel.drawerMenuCreationText.setOnClickListener(MainMenuClickListener(this, 0))
        binding.drawerMePanel.drawerMenuHistoryText.setOnClickListener(MainMenuClickListener(this, 1))
        binding.drawerMePanel.drawerMenuSettingsText.setOnClickListener(MainMenuClickListener(this, 2))
        binding.drawerMePanel.drawerQrIcon.setOnClickListener(MainMenuClickListener(this, 3))
    }

    // 更新侧边面板的用户
    @SuppressLint("SetTextI18n")
    fun updateDrawerUser() {
        // 处理侧边栏我的页面数据
        binding.drawerMePanel.drawerUserAvatar.loadImage(
            AccountManager.getCurrentUser()?.avatar,
            R.drawable.def_head,
            R.drawable.def_head
        )
        // With no current user the nickname is cleared and the id falls back to an empty string.
        binding.drawerMePanel.drawerUserNicknameText.text = AccountManager.getCurrentUser()?.nickname
        binding.drawerMePanel.drawerUserIdText.text =
            getString(R.string.drawer_kanoo_id, AccountManager.getCurrentUser()?.uniqueCode ?: "")
    }

    override fun onResume() {
        super.onResume()

        // Requested on every resume, so the header background follows server changes after
        // returning to this screen.
        val backgroundData = viewModel.requestInViewModel { viewModel.getMainBackground() }
        val callback = CallbackHolder<String>()
        callback.onSuccess = { loadHeaderBackground(it) }
        backgroundData.observe(this) { callback.dispatch(it) }
        // The Messages tab's red dot shows whether anything is unread.
        val unread = viewModel.requestInViewModel { unreadCount() }
        val badge = CallbackHolder<Boolean>()
        badge.onSuccess = MainFragmentCallback(this, 1)::invoke
        unread.observe(this) { badge.dispatch(it) }
    }

    override fun onDestroyView() {
        // Runs before super so the binding is still reachable here.
        recycleBackground()
        super.onDestroyView()
    }

    fun recycleBackground() {
        // 安全回收 Drawable 与 Bitmap
        val bgDrawable = binding.mainRoot.background
        if (bgDrawable is BitmapDrawable) {
            // A bitmap is recycled only when the tag shows it came from loadHeaderBackground and
            // the home page shows it, never the resource background that the other tabs set (the
            // resources share that bitmap with every later use).
            if (binding.mainRoot.tag != null && isHomeTabActive){
                val bitmap = bgDrawable.bitmap
                if (bitmap?.isRecycled == false) {
                    bitmap.recycle() // 立即释放内存
                }
            }
        }
        // Clearing the background after recycling keeps the view from drawing a recycled bitmap.
        binding.mainRoot.background = null
    }

    /**
     * Status bar text follows the page under it: light over the home header image, dark over the
     * other tabs' background.
     */
    fun refreshStatusBar() {
        val host = activity ?: return
        h.l(host).apply {
            i(!isHomeTabActive)
            d()
        }
    }

    fun postDelayedSetup() {
        // A drawer entry's screen opens first; the drawer closes behind it.
        binding.drawer.postDelayed(MainFragmentRunnable(this, 0), 200)
    }

    fun selectTab(index: Int) {
        tabButtons.forEachIndexed { i, rb ->
            rb.typeface = Typeface.defaultFromStyle(
                if (i == index) Typeface.BOLD else Typeface.NORMAL
            )
        }
        // Read before setCurrentItem so onTabSelected fires only on a real change of tab.
        val oldPosition = binding.mainViewPager.currentItem
        binding.mainViewPager.getViewPager2().setCurrentItem(index, false)
        if (oldPosition != index) {
            val fragment = (binding.mainViewPager.adapter as MainAdapter).fragmentList.getOrNull(index)
            if (fragment is TabSelectable) {
                fragment.onTabSelected()
            }
        }
    }

    fun loadHeaderBackground(bgImage: String) {
        logDebug("homeFragmentViewPagerPosition = ${homePagerPosition},mBind.mainRoot.tag =${binding.mainRoot.tag}")
        // Skips the load when the same url is already shown, but reloads it if the background was
        // cleared.
        if (homePagerPosition == 0 &&
            (binding.mainRoot.tag != bgImage || binding.mainRoot.background == null)
        ){
            // The tag is set before the load finishes, so a repeat call with the same url while
            // loading is skipped.
            binding.mainRoot.tag = bgImage
            activity?.let {
                Glide.with(it)
                    .asDrawable()
                    .load(bgImage)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .listener(ImageLoadListener(0) { drawable: Drawable ->
                        // The background gets its own copy, so recycling it never touches Glide's bitmap.
                        MainFragmentCallback(this, 0).invoke(drawable)
                        // The header only hides the tab background while home is active; on other
                        // tabs it stays visible.
                        if (isHomeTabActive) {
                            binding.vTabBg.visibility = View.GONE
                        }
                    })
                    .error(0)
                    .preload()
            }
        }
    }
}
