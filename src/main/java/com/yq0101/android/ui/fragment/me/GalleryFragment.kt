/*
 * Builds a tabbed pager of child fragments from a tag list and reloads that list on request.
 * initData reads the arguments, attaches a click callback to the merge view and calls onReload.
 * onReload sends the "assets_menu" request and hands the result to a GalleryCallback.
 * setupViewPager turns whatever is in tags into one page per tag and binds the tab indicator to
 * the same ViewPager2. Several GalleryCallback instances, told apart by the integers 0, 1, 2 and
 * 4, all refer back to this fragment.
 */
package com.yq0101.android.ui.fragment.me

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.bumptech.glide.f_2
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.model.entity.TagResponse
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.data.vm.RequestDispatcher2
import com.yq0101.android.databinding.FragmentGalleryViewpagerBinding
import com.yq0101.android.ui.fragment.creative.MergeFragment
import com.yq0101.yqmvvm.core.data.requestInViewModel
import factory.FragmentFactory
import app.handler.Callback2
import app.ext.AppLogger
import app.ext.toJson2
import tabs.bindTextTabViewPager2
import tabs.setupFragmentPager
import app.ui.callback.GalleryCallback
import observe.observeFlow

class GalleryFragment :
    BaseFragment<ReqBaseViewModel, FragmentGalleryViewpagerBinding>(), Callback2 {
    var isOfficial = false
    var isMePage = false
    var isViewTaPage=false
    var disablePullRefresh = false
    var pageIndex = 0
    /**
     * Always returns true, because the backing property is a constant.
     */
    override fun isLazyLoad(): Boolean {
        return isLazyLoad
    }

    // Renamed on the JVM so its getter does not clash with isLazyLoad().
    @get:JvmName("isLazyLoadValue")
    val isLazyLoad = true
    var fromTo = ""
    var userId = "" //生命周期不变
    var ipSeriesId = ""
    var tags = ArrayList<TagResponse>()
    /**
     * Only setupViewPager adds to this list, and nothing here clears it, so each call appends a
     * fresh set of pages.
     */
    val fragments = ArrayList<Fragment>()
    var currentIndex = -1
    override fun afterViewCreated() {
        f_2.e(binding.tvFilter, GalleryCallback(this, 0))
    }

    fun setupViewPager() {
        // Each tag yields exactly one fragment, in tag order, so tab positions line up with page
        // positions.
        tags.forEachIndexed { _, tag ->
            if (tag.id == "-88") {
                // The "-88" tag gets a MergeFragment, which receives the user, origin, official
                // and view-other flags through its arguments.
                val mF = MergeFragment()
                val args = Bundle()
                args.putString("USER_ID", userId)
                args.putBoolean("isOfficial",isOfficial)
                args.putString("FROM_TO", fromTo)
                args.putBoolean("isViewTaPage",isViewTaPage)
                mF.arguments = args
                AppLogger.log(args.toString(), "---参数---")
                fragments.add(mF)
            } else {
                // "-99" and a missing id both map to an empty type
                val type = if (tag.id == "-99") "" else tag.id ?: ""
                // Any other id passes through unchanged, for example "12" stays "12"; canLoadMore
                // receives the disablePullRefresh value as it is.
                fragments.add(
                    FragmentFactory.createFragment(
                        userId,
                        type,
                        fromTo,
                        canLoadMore = disablePullRefresh,
                        isViewTaPage = isViewTaPage
                    )
                )

            }
        }
        binding.viewPager.getViewPager2().setupFragmentPager(this, fragments)
        // The third argument is true only when FROM_TO equals MeFragment's simple name, the same
        // test that sets isMePage.
        binding.magicIndicator.bindTextTabViewPager2(
            binding.viewPager.getViewPager2(),
            tags,
            fromTo == MeFragment::class.simpleName,
            GalleryCallback(this, 4)
        )
    }



    override fun initData(savedInstanceState: Bundle?) {
        // With no arguments bundle, every field falls back to an empty string or false.
        fromTo = arguments?.getString("FROM_TO") ?: ""
        userId = arguments?.getString("USER_ID") ?: ""
        ipSeriesId = arguments?.getString("IP_SERIES_ID") ?: ""
        isOfficial = arguments?.getBoolean("isOfficial", false) ?: false
        isViewTaPage = arguments?.getBoolean("isViewTaPage",false)?:false
        AppLogger.log(arguments.toString(), "打印页面参数：${GalleryFragment::class.simpleName}")
        f_2.e(binding.tvMerge, GalleryCallback(this, 1))
        isMePage = fromTo == MeFragment::class.simpleName
        disablePullRefresh = arguments?.getBoolean("disablePullRefresh", false) ?: false
        onReload()

    }

    override fun afterInit() {}

    override fun onReload() {
        // Each call starts a new request, and its result is handled by the callback with code 2.
        viewModel.requestInViewModel(RequestDispatcher2("assets_menu", 16)).observeFlow(
            viewLifecycleOwner, GalleryCallback(this, 2)
        )
    }

    // No base hook asks for these two; they are kept for callers that want them.
    fun useEventBus(): Boolean {
        return false
    }

    fun getScrollTargetView(): View {
        // Returns the pager wrapper view, not the inner ViewPager2.
        return binding.viewPager
    }

    override fun run() {
        // Skips the reload once the fragment is no longer attached to an activity.
        if (!isAdded) return
        onReload()
    }
}
