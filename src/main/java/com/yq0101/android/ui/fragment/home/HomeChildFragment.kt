/*
 * Lists the novels of one category, identified by a typeId string, in a two-column grid with
 * pull-to-refresh and load-more. newInstance stores typeId in the arguments, and initData copies
 * it into cid before binding the list and wiring the refresh callbacks. loadData and onReload both
 * request a first page with loadingXml set, and refresh and load-more pass isRefresh true or
 * false. Every response goes through getByTypeNovelList. A non-null success is handed to
 * loadListSuccess and then to the last-item layout check, and an error goes to loadListError.
 */
package com.yq0101.android.ui.fragment.home

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.utils.getBindingAdapter
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.data.vm.HomeViewModel
import com.yq0101.android.databinding.IncludeRecyclerviewBinding
import com.yq0101.android.ui.adapter.creationAdapter
import com.yq0101.yqmvvm.core.data.obs
import com.yq0101.yqmvvm.ext.util.intent.lazyField
import com.yq0101.yqmvvm.ext.util.loadListError
import com.yq0101.yqmvvm.ext.util.loadListSuccess
import com.yq0101.yqmvvm.ext.util.loadMore
import com.yq0101.yqmvvm.ext.util.refresh
import com.yq0101.yqmvvm.ext.view.divider
import com.yq0101.yqmvvm.ext.view.flowGrid
import com.yq0101.yqmvvm.util.decoration.DividerOrientation

class HomeChildFragment : BaseFragment<HomeViewModel, IncludeRecyclerviewBinding>() {
    /**
     * The delegate gets a null name and the default "0". initData then overwrites cid from the
     * "typeId" argument, which also falls back to "0".
     */
    private var cid: String? by lazyField(HomeChildFragmentSpecialInlinedBundleDefault1(null, "0"))

    companion object {
        fun newInstance(typeId:String) : HomeChildFragment{
            return HomeChildFragment().apply {
                arguments = bundleOf("typeId" to typeId)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This must run before bindRv and any request, because every request sends cid as the
        // category.
        cid = arguments?.getString("typeId","0")
        bindRv()
        binding.refresh.refresh { getByTypeNovelList(isRefresh = true) }.loadMore { getByTypeNovelList(isRefresh = false) }
    }

    override fun loadData() {
        super.loadData()
        // Initial load: a refresh of the first page with loadingXml on. onReload repeats it
        // exactly.
        getByTypeNovelList(isRefresh = true,loadingXml = true)
    }

    override fun onReload() {
        super.onReload()
        getByTypeNovelList(isRefresh = true,loadingXml = true)
    }

    private fun bindRv() {
        binding.recyclerView.flowGrid(2).divider {
            orientation = DividerOrientation.GRID
            setDivider(7,true)
        }.creationAdapter()
    }

    fun getByTypeNovelList(isRefresh: Boolean,loadingXml:Boolean = false) {
        // A null success body is ignored, so the list and the refresh state are left untouched in
        // that case.
        mViewModel.getNovelListByType(isRefresh,cid,loadingXml).obs<ApiPagerResponse<NovelResponse>>(viewLifecycleOwner) {
            onSuccess {
                if (it != null) {
                    loadListSuccess(it, binding.recyclerView.getBindingAdapter(),binding.refresh,R.layout.nodata_layout,this@HomeChildFragment)
                    // 在数据加载完成后，延迟检查并调整最后一项的位置
                    adjustLastItemAlignment()
                }
            }
            onError {
                loadListError(it,binding.refresh)
            }
        }
    }

    /**
     * 调整最后一项的对齐方式
     * 如果最后一项没有占满一行，让它向左靠齐
     */
    private fun adjustLastItemAlignment() {
        // If the layout manager is not a StaggeredGridLayoutManager, the method does nothing.
        val layoutManager = binding.recyclerView.layoutManager as? StaggeredGridLayoutManager ?: return
        val adapter = binding.recyclerView.adapter ?: return
        val itemCount = adapter.itemCount
        val spanCount = layoutManager.spanCount

        // With 5 items and 2 spans, 5 % 2 = 1, so the check goes on for index 4. With 4 items it
        // stops. itemCount and spanCount are taken now, before the posted block runs.
        if (itemCount > 0 && itemCount % spanCount != 0) {
            // 最后一项没有占满一行，需要调整
            binding.recyclerView.post {
                val lastItemPosition = itemCount - 1
                // This returns null when the last item has no laid-out view, for example when it
                // is off screen. In that case nothing is changed.
                val lastItemView = layoutManager.findViewByPosition(lastItemPosition)
                if (lastItemView != null) {
                    val params = lastItemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams
                    // Using the 5-item example, a spanIndex of 0 (not 1) triggers the second post.
                    // That post clears the cached span assignments and forces a fresh layout pass.
                    if (params != null && params.spanIndex != spanCount - 1) {
                        // 需要调整：让最后一项可以放在更前面的列
                        binding.recyclerView.post {
                            layoutManager.invalidateSpanAssignments()
                            binding.recyclerView.requestLayout()
                        }
                    }
                }
            }
        }
    }


}
