/*
 * Lists an IP series' media in a vertical list with 12-unit dividers, pull-to-refresh and
 * load-more. loadData(reset) requests a page from IpViewModel.ipSeriesMedia, passing reset as
 * isPullDown and handing the same flag to GalleryResultCallback along with the result. Every
 * no-argument entry point requests with reset set to true. run() reloads only while the fragment
 * is attached and its list is empty. mIpSeriesResponse must be set before initData, because both
 * the list setup and every request read it.
 */
package com.yq0101.android.ui.fragment.ip

import app.comment.ui.GalleryAdapterSetup
import action.GalleryRefreshHandler
import android.os.Bundle
import androidx.compose.runtime.composer.gapbuffer.a_2
import com.bumptech.glide.e
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.model.entity.IpSeriesResponse
import com.yq0101.android.data.vm.IpViewModel
import com.yq0101.android.databinding.FragmentIpGalleryBinding
import com.yq0101.yqmvvm.util.decoration.DefaultDecoration
import com.yq0101.yqmvvm.util.decoration.DividerOrientation
import functions.GalleryResultCallback
import app.handler.Callback2
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import recycler.setupUi

class IpGalleryFragment : BaseFragment<IpViewModel, FragmentIpGalleryBinding>(), Callback2 {

    internal lateinit var mIpSeriesResponse: IpSeriesResponse

    fun loadData(reset: Boolean) {
        val data = getViewModel()
            .ipSeriesMedia(seriesId = mIpSeriesResponse.ipSeriesId, isPullDown = reset)
        val callbacks = CallbackHolder()
        callbacks.onSuccess = GalleryResultCallback(reset, this, 9)
        // Observed with the fragment as owner, unlike IpWorksFragment, which observes with
        // viewLifecycleOwner.
        data.observe(this, LiveDataObserver(0, a_2(callbacks, 7)))
    }

    override fun run() {
        // Because of "== true", a null result counts as not empty, so no load happens then.
        if (isAdded && e.F(binding.recyclerView).q?.isEmpty() == true) {
            loadData(true)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.recyclerView.run {
            setupUi()
            addItemDecoration(
                DefaultDecoration(context).apply {
                    orientation = DividerOrientation.VERTICAL
                    setDivider(12, true)
                }
            )
            // The adapter setup also receives whether the related member level equals 4.
            e.h0(this, GalleryAdapterSetup(mIpSeriesResponse.relationMemberLevel == 4, this, this@IpGalleryFragment))
        }
        binding.refreshLayout.run {
            onRefresh { GalleryRefreshHandler(this@IpGalleryFragment, 0).invoke(this) }
            onLoadMore { GalleryRefreshHandler(this@IpGalleryFragment, 1).invoke(this) }
        }
        binding.refreshLayout.j()
    }

    /**
     * Both overrides restart from the first page rather than loading the next one.
     */
    override fun loadData() = loadData(true)

    override fun loadPageData() = loadData(true)

    override fun hasToolbar() = false
}
