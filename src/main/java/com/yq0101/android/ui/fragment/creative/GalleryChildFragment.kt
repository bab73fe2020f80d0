/*
 * Shows a three-column grid of creative works: either a user's gallery or, when the
 * collectOrLikeType argument is set, a collect or like list. initData copies the arguments into
 * fields, builds the grid and adapter, and sets up the refresh listeners. lazyLoadData,
 * loadData(), onReload and run all end in loadData(true). loadData chooses the request and
 * observes it through a CallbackHolder, with GalleryResponseHandler on success and GalleryCallback
 * on failure. afterViewCreated collects EventBus.events on the main thread for as long as the view
 * lives.
 */
package com.yq0101.android.ui.fragment.creative

import android.os.Bundle
import androidx.compose.runtime.composer.gapbuffer.a_2
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.FlowWrapper
import com.bumptech.glide.d
import com.bumptech.glide.e
import com.bumptech.glide.h
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.IncludeRecyclerviewBinding
import com.yq0101.android.ui.activity.CreativeSpaceMainActivity
import com.yq0101.android.ui.fragment.me.MeFragment
import com.yq0101.android.ui.uitl.EventBus
import app.creation.AdapterSetupHandler
import app.creation.GalleryCallback
import creation.GalleryRefreshListener
import app.creation.GalleryResponseHandler
import handler.RecyclerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ext.AppLogger
import app.ui.observe.CallbackHolder
import app.ui.observe.EventCollector
import app.ui.observe.LiveDataObserver
import page.PageVisibleCallback

/**
 * 本人的创作空间+他人的创作空间
 */
class GalleryChildFragment : BaseFragment<CreativeSpaceViewModel, IncludeRecyclerviewBinding>(),
    PageVisibleCallback {

    override fun lazyLoadData() {
        loadData(true)
    }

    /** The base class's lazy first load, when the page first starts. */
    override fun loadData() = lazyLoadData()

    override fun onReload() {
        loadData(true)
    }

    var typeId: String? = ""

    var targetUserId: String? = ""

    var extraParam = ""

    //是否浏览Ta的
    var viewingTaPage = false

    var fromTo = ""

    //点赞或收藏类型
    var collectOrLikeType = ""

    /*禁用下拉刷新*/
    var disablePullRefresh = false

    fun loadData(refresh: Boolean) {
        // The "-99" type id is stored back as "", so it is sent as an empty typeId on this call
        // and on every later call.
        if (typeId == "-99") {
            typeId = ""
        }

        //获取点赞/收藏列表数据
        if (collectOrLikeType.isNotEmpty()) {

            // This request takes priority over the gallery request. With a non-empty
            // collectOrLikeType, typeId, targetUserId and extraParam are not sent, and the early
            // return skips the gallery request. This branch observes with the fragment as owner,
            // while the gallery branch uses viewLifecycleOwner.
            val data = viewModel.getCollectOrLikeList(
                refresh,
                collectOrLikeType)
            val callbacks = CallbackHolder()
            callbacks.onSuccess = GalleryResponseHandler(refresh, this, 0)
            callbacks.onFailure = GalleryCallback(this, 0)
            val handler = a_2(callbacks, 7)
            data.observe(this, LiveDataObserver(0, handler))

            return
        }


        // A null typeId or targetUserId is sent as "", and extraParam is sent as shareCode.
        val data = viewModel.getGalleryList(
            refresh,
            typeId ?: "", userId = targetUserId ?: "",
            shareCode = extraParam
        )
        val callbacks = CallbackHolder()
        callbacks.onSuccess = GalleryResponseHandler(refresh, this, 1)
        callbacks.onFailure = GalleryCallback(this, 1)
        val handler = a_2(callbacks, 7)
        data.observe(viewLifecycleOwner, LiveDataObserver(0, handler))

    }


    override fun run() {
        // Skips the load when the fragment is not attached to an activity.
        if (isAdded) {
            loadData(true)
        }
    }

    override fun afterViewCreated() {

        // 在主线程收集事件流
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            FlowWrapper(EventBus.events, 5)
                .collect(EventCollector(this@GalleryChildFragment, 7))
        }


    }

    override fun initData(savedInstanceState: Bundle?) {
        targetUserId = arguments?.getString("USER_ID", "")
        AppLogger.log("--GalleryChildFragment---$targetUserId", "--targetUserId-", 2)
        typeId = arguments?.getString("typeId", "")
        viewingTaPage = arguments?.getBoolean("isViewTaPage", false) ?: false

        fromTo = arguments?.getString("FROM_TO") ?: ""
        collectOrLikeType = arguments?.getString("collectOrLikeType") ?: ""
        disablePullRefresh = arguments?.getBoolean("disablePullRefresh", false) ?: false

        /*创建创作3列*/
        val recyclerView = binding.recyclerView
        RecyclerHelper.grid(recyclerView, 3)
        RecyclerHelper.spacing(recyclerView, h.k(7))
        // 从创作空间主页进入，或从我的页面进入且不是浏览Ta的
        val isOwnSpace = fromTo == CreativeSpaceMainActivity::class.simpleName ||
            (fromTo == MeFragment::class.simpleName && !viewingTaPage)
        // isOwnSpace compares class simple names. fromTo "CreativeSpaceMainActivity" gives true,
        // and "MeFragment" gives true only when isViewTaPage was false. Any other value gives
        // false, and the flag is passed to AdapterSetupHandler.
        e.h0(recyclerView) { rv -> AdapterSetupHandler(isOwnSpace, this@GalleryChildFragment, 1).invoke(this, rv) }

        AppLogger.log(arguments?.toString(), "打印页面参数：${GalleryChildFragment::class.simpleName}", 2)

        // With disablePullRefresh, refresh is switched off and the J listener is never set, but
        // the B listener at the end is attached either way.
        if (disablePullRefresh) {
            binding.refresh.setEnableRefresh(false)
        } else {
            with(d) { binding.refresh.J { GalleryRefreshListener(this@GalleryChildFragment, 0).invoke(binding.refresh) } }
        }
        with(d) { binding.refresh.B { GalleryRefreshListener(this@GalleryChildFragment, 1).invoke(binding.refresh) } }
    }
}
