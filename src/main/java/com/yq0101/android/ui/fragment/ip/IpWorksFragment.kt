/*
 * Lists the works of an IP series in a vertical list with 12-unit dividers, pull-to-refresh and
 * load-more. loadData(reset) requests a page from IpViewModel.ipList, passing reset as isPullDown,
 * and sends both success and failure to WorksRefreshHandler under different codes. Requests are
 * observed with viewLifecycleOwner, so results that arrive after the view is destroyed are not
 * delivered. run() reloads only while the fragment is attached and its list is empty.
 * mIpSeriesResponse must be set before any request, since every request reads its series id.
 */
package com.yq0101.android.ui.fragment.ip

import app.comment.ui.WorksRefreshHandler
import android.os.Bundle
import androidx.compose.runtime.composer.gapbuffer.a_2
import com.bumptech.glide.e
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.model.entity.IpSeriesResponse
import com.yq0101.android.data.vm.IpViewModel
import com.yq0101.android.databinding.FragmentIpWorksBinding
import com.yq0101.yqmvvm.util.decoration.DefaultDecoration
import com.yq0101.yqmvvm.util.decoration.DividerOrientation
import app.handler.Callback2
import novel.setupNovelListWithStatus
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import recycler.setupUi

class IpWorksFragment : BaseFragment<IpViewModel, FragmentIpWorksBinding>(), Callback2 {

    internal lateinit var mIpSeriesResponse: IpSeriesResponse

    fun loadData(reset: Boolean) {
        val data = getViewModel()
            .ipList(seriesId = mIpSeriesResponse.ipSeriesId, isPullDown = reset)
        val callbacks = CallbackHolder()
        callbacks.onSuccess = WorksRefreshHandler(this, 2)
        callbacks.onFailure = WorksRefreshHandler(this, 3)
        // Tied to the view's lifecycle, so this must not be called before the view exists or after
        // it is destroyed.
        data.observe(viewLifecycleOwner, LiveDataObserver(0, a_2(callbacks, 7)))
    }

    override fun run() {
        // Because of "== true", a null result counts as not empty and skips the reload.
        if (isAdded && e.F(binding.recyclerView).q?.isEmpty() == true) {
            loadData(true)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.refreshLayout.run {
            // Refresh and load-more handlers are attached before the list is configured.
            onRefresh { WorksRefreshHandler(this@IpWorksFragment, 0).invoke(this) }
            onLoadMore { WorksRefreshHandler(this@IpWorksFragment, 1).invoke(this) }
        }
        binding.recyclerView.run {
            setupUi()
            addItemDecoration(
                DefaultDecoration(context).apply {
                    orientation = DividerOrientation.VERTICAL
                    setDivider(12, true)
                }
            )
            setupNovelListWithStatus()
        }
    }

    /**
     * Both overrides reload from the first page rather than appending.
     */
    override fun loadData() = loadData(true)

    override fun loadPageData() = loadData(true)

    override fun hasToolbar() = false
}
