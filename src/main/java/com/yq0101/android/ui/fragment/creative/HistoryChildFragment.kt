/*
 * Shows the user's history for one type in a pull-to-refresh RecyclerView whose layout depends on
 * the typeId argument. initData reads the current account's id and typeId, builds the matching
 * layout and adapter, and sets both refresh listeners. lazyLoadData, loadData() and onReload all
 * call loadData(true), and run does so only while the list is empty. loadData(refresh) requests
 * getHistoryList from CreativeSpaceViewModel and observes the result for the view's lifecycle,
 * with PageLoadCallback on success and a_2(this, 26) on failure.
 */
package com.yq0101.android.ui.fragment.creative

import android.os.Bundle
import app.account.AccountManager
import androidx.compose.runtime.composer.gapbuffer.a_2
import app.ui.callbacks.PageLoadCallback
import com.bumptech.glide.d
import com.bumptech.glide.e
import com.bumptech.glide.h
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.IncludeRecyclerviewBinding
import com.yq0101.yqmvvm.util.decoration.DefaultDecoration
import com.yq0101.yqmvvm.util.decoration.DividerOrientation
import app.creation.AdapterSetupHandler
import app.creation.HistoryAdapterSetup
import creation.HistoryRefreshListener
import handler.RecyclerHelper
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import page.PageVisibleCallback

/**
 * 历史页面
 */
class HistoryChildFragment : BaseFragment<CreativeSpaceViewModel, IncludeRecyclerviewBinding>(),
    PageVisibleCallback {

    override fun lazyLoadData() {
        loadData(true)
    }

    /** The base class's lazy first load, when the page first starts. */
    override fun loadData() = lazyLoadData()

    override fun onReload() {
        loadData(true)
    }

    var userId = ""//我的id
    var typeId = ""

    fun loadData(refresh: Boolean) {
        // A refresh clears viewModel.cursorId before requesting, so the request starts from an
        // empty cursor. A non-refresh call keeps whatever cursorId the viewModel holds.
        if (refresh) {
            viewModel.cursorId = ""
        }
        val data = viewModel.getHistoryList(refresh, typeId)
        val callbacks = CallbackHolder()
        callbacks.onSuccess = PageLoadCallback(refresh, this, 5)
        callbacks.onFailure = a_2(this, 26)
        val handler = a_2(callbacks, 7)
        data.observe(viewLifecycleOwner, LiveDataObserver(0, handler))
    }


    override fun run() {
        // Reloads only when the fragment is attached and the collection from
        // e.F(binding.recyclerView).k() is empty. A non-empty result leaves the list unchanged.
        if (isAdded && e.F(binding.recyclerView).k().isEmpty()) {
            loadData(true)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Falls back to "" when no current user is returned.
        userId = AccountManager.getCurrentUser()?.id ?: ""
        typeId = arguments?.getString("typeId") ?: ""

        // Only "1" (two-column grid), "2" (divided list) and "3" (three-column grid) set a layout
        // and adapter. Any other typeId, including a missing one stored as "", leaves the
        // RecyclerView unconfigured here.
        when (typeId) {
            "1" -> {
                /*创建创作2列*/
                val recyclerView = binding.recyclerView
                RecyclerHelper.grid(recyclerView, 2)
                RecyclerHelper.spacing(recyclerView, h.k(7))
                e.h0(recyclerView) { rv -> HistoryAdapterSetup(typeId, 2).invoke(this, rv) }
            }

            "2" -> {
                /*列表*/
                val recyclerView = binding.recyclerView
                RecyclerHelper.linear(recyclerView)
                val decoration = DefaultDecoration(recyclerView.context)
                decoration.orientation = DividerOrientation.VERTICAL
                decoration.setDivider(12, true)
                recyclerView.addItemDecoration(decoration)
                e.h0(recyclerView) { rv -> HistoryAdapterSetup(typeId, 4).invoke(this, rv) }
            }

            "3" -> {
                /*创建创作3列*/
                val recyclerView = binding.recyclerView
                RecyclerHelper.grid(recyclerView, 3)
                RecyclerHelper.spacing(recyclerView, h.k(7))
                e.h0(recyclerView) { rv -> AdapterSetupHandler(typeId, this@HistoryChildFragment, 2).invoke(this, rv) }
            }
        }


        with(d) {
            binding.refresh.J { HistoryRefreshListener(this@HistoryChildFragment, 0).invoke(binding.refresh) }
            binding.refresh.B { HistoryRefreshListener(this@HistoryChildFragment, 1).invoke(binding.refresh) }
        }

    }


}
