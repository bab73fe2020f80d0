/*
 * Lists a user's collections vertically with dividers, fetched page by page from the view model's
 * getMergeList. initData reads the user id, official flag, origin and isViewTaPage from the
 * arguments, wires both refresh lambdas to loadData, then sets up the recycler and its adapter.
 * onRefresh and loadPageData go through pageRefresh.j() instead of calling loadData directly.
 * ScrollTopEvent scrolls back to the top.
 */
package com.yq0101.android.ui.fragment.creative

import android.os.Bundle
import com.bumptech.glide.d
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.app.creation.creationMergeAdapter
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.IncludeRecyclerviewBinding
import com.yq0101.android.ui.uitl.EventBus
import com.yq0101.android.ui.uitl.ScrollTopEvent
import com.yq0101.yqmvvm.util.decoration.DefaultDecoration
import com.yq0101.yqmvvm.util.decoration.DividerOrientation
import app.handler.Callback2
import app.ui.observe.observeResult as observeState
import recycler.init
import app.ext.AppLogger
import app.ext.JsonUtils

class MergeFragment : BaseFragment<CreativeSpaceViewModel, IncludeRecyclerviewBinding>(), Callback2 {

    var userId: String = ""
    var isViewTaPage = false
    var isOfficial = false
    var fromTo: String = ""

    private fun loadData(refresh: Boolean) {
        // The fourth argument is 2 on a refresh and 0 on load-more; only a refresh returning null
        // or empty marks the list empty, and only success is handled.
        viewModel.getMergeList(refresh, userId, isViewTaPage, if (refresh) 2 else 0).observeState(this) {
            onSuccess = { list ->
                binding.pageRefresh.addData(list, isEmpty = { refresh && list.isNullOrEmpty() })
            }
        }
    }

    override fun afterViewCreated() {
        EventBus.subscribe<ScrollTopEvent>(this) {
            binding.recyclerView.scrollToPosition(0)
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        userId = arguments?.getString("USER_ID", "") ?: ""
        isOfficial = arguments?.getBoolean("isOfficial", false) ?: false
        fromTo = arguments?.getString("FROM_TO", "") ?: ""
        isViewTaPage = arguments?.getBoolean("isViewTaPage", false) ?: false

        AppLogger.log(arguments.toString(), "---参数---")
        val refresh = binding.pageRefresh
        // The first lambda reloads from the first page; the second continues with refresh false.
        with(d) {
            refresh.J { loadData(true) }
            refresh.B { loadData(false) }
        }

        binding.recyclerView.run {
            init()

            addItemDecoration(
                DefaultDecoration(context).apply {
                    orientation = DividerOrientation.VERTICAL
                    width(12, true)
                }
            )

            creationMergeAdapter(
                fromTo,
                isOfficial,
                this@MergeFragment
            )

        }
    }

    override fun onRefresh() {
        binding.pageRefresh.j()
    }

    override fun loadPageData() {
        binding.pageRefresh.j()
    }

    /**
     * Reloads from the first page, but only while the fragment is attached.
     */
    override fun loadData() {
        if (isAdded){
            loadData(true)
        }
    }
}
