/*
 * Shows a user's assets in two grids, a top list and an unpinned list, where items can be selected
 * across both lists for batch operations or dragged to reorder them. Pages come from the view
 * model's loadAssetsPage as LiveData and go to AssetsListCallback on success and to
 * SplashAssetsHandler on error. Selection lives in the adapters' checked state, which drives the
 * count label and the batch request, and in the id set selectedIds, which restoreSelection
 * re-applies by id.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import app.account.AccountManager
import app.ui.callbacks.AssetsEditClick
import app.ui.callbacks.AssetsListCallback
import app.ui.callbacks.AssetsPageListener
import app.ui.callbacks.CreationAssetsAdapterSetup
import app.ui.callbacks.CreationEditAdapterSetup2
import app.ui.callbacks.SplashAssetsHandler
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import androidx.compose.runtime.composer.gapbuffer.a_2 as CallbackDispatcher
import androidx.savedstate.serialization.a_2 as SwitchFunction
import com.bumptech.glide.BindingUtils
import com.bumptech.glide.RefreshHelper
import com.bumptech.glide.Strings
import com.bumptech.glide.ViewUtils
import com.yq0101.yqmvvm.util.decoration.DefaultDecoration
import com.yq0101.yqmvvm.util.decoration.DividerOrientation
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.vm.AssetsRequest
import com.yq0101.android.data.vm.AuditSortRequest
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.ActivityEditAssetsManagementBinding
import com.yq0101.android.ui.uitl.AssetsOptType
import com.yq0101.yqmvvm.core.data.requestInViewModel
import recycler.RecyclerHelper
import toast.ToastUtils

class CreationEditAssetsActivity : BaseActivity<CreativeSpaceViewModel, ActivityEditAssetsManagementBinding>() {

    private val title: String = Strings.get(R.string.edit_management)

    /**
     * TOP_FLAG and UNPINNED_FLAG are the isTop values sent to loadAssetsPage.
     */
    val TOP_FLAG = "1"
    val UNPINNED_FLAG = "0"
    val topFlag: String get() = TOP_FLAG
    val unpinnedFlag: String get() = UNPINNED_FLAG

    override fun afterInitView() {

        // The four buttons share AssetsEditClick and differ only by the number passed;
        // performBatchOperation passes 5 to it for its success result.
        ViewUtils.click(binding.tvToTop, AssetsEditClick(this, 0))

        ViewUtils.click(binding.tvCancelTop, AssetsEditClick(this, 1))

        ViewUtils.click(binding.tvToBottom, AssetsEditClick(this, 2))

        ViewUtils.click(binding.tvToDel, AssetsEditClick(this, 3))
    }

    override fun onPageReady() {
        // The first load asks for the top list with init set, at page index 2.
        loadAssets(2, TOP_FLAG, true)
    }

    override val toolbarTitle: String get() = title

    /**
     * position is sent as the page index and passed to AssetsListCallback. isTop picks the page
     * size: TOP_FLAG gives 1000 per page and any other value gives 20.
     */
    fun loadAssets(position: Int, isTop: String, init: Boolean) {
        // With no current user, the user id is sent as an empty string.
        val data = viewModel.loadAssetsPage(
            init,
            "",
            AccountManager.getCurrentUser()?.id ?: "",
            isTop,
            pageIndex = position,
            pageSize = if (isTop == TOP_FLAG) 1000 else 20,
        )
        val callbacks = CallbackHolder()
        callbacks.onSuccess = AssetsListCallback(init, isTop, this, position)
        callbacks.onError = SplashAssetsHandler(isTop, this, init)
        data.observe(this, LiveDataObserver(0, CallbackDispatcher(callbacks, 7)))
    }

    fun performBatchOperation(opType: AssetsOptType) {
        val unpinnedCount = BindingUtils.getBindingAdapter(binding.rv).checkedCount
        val topCount = BindingUtils.getBindingAdapter(binding.rvTop).checkedCount

        // ordinal 0 works on the unpinned list, 1 on the top list, any other on both
        val hasSelection = when (opType.ordinal) {
            0 -> unpinnedCount > 0
            1 -> topCount > 0
            else -> unpinnedCount > 0 || topCount > 0
        }

        // With nothing selected for the chosen operation, a toast names the list to select from
        // and no request is sent. For example, ordinal 1 with topCount 0 shows the top-materials
        // message even if unpinned items are checked.
        if (!hasSelection) {
            val message = when (opType.ordinal) {
                0 -> R.string.please_select_the_unpinned_materials
                1 -> R.string.please_select_the_top_materials
                else -> R.string.please_select_the_material_for_the_operation
            }
            ToastUtils.showToast(getString(message))
            return
        }

        // Models with a null id are skipped, so targetIds can be shorter than the checked count.
        // In the else case, unpinned ids come before top ids, and a list whose count is 0 is not
        // read.
        val targetIds = ArrayList<String>()

        when (opType.ordinal) {
            0 -> {
                BindingUtils.getBindingAdapter(binding.rv).getCheckedModels<AssetsBean>()
                    .forEach { it.id?.let { id -> targetIds.add(id) } }
            }
            1 -> {
                BindingUtils.getBindingAdapter(binding.rvTop).getCheckedModels<AssetsBean>()
                    .forEach { it.id?.let { id -> targetIds.add(id) } }
            }
            else -> {
                if (unpinnedCount > 0) {
                    BindingUtils.getBindingAdapter(binding.rv).getCheckedModels<AssetsBean>()
                        .forEach { it.id?.let { id -> targetIds.add(id) } }
                }
                if (topCount > 0) {
                    BindingUtils.getBindingAdapter(binding.rvTop).getCheckedModels<AssetsBean>()
                        .forEach { it.id?.let { id -> targetIds.add(id) } }
                }
            }
        }

        // The request carries the operation type and the collected ids, and its success result
        // goes to AssetsEditClick with 5.
        val data = viewModel.requestInViewModel(AssetsRequest(opType, targetIds, false, ""))
        val callbacks = CallbackHolder()
        callbacks.onSuccess = AssetsEditClick(this, 5)
        data.observe(this, LiveDataObserver(0, CallbackDispatcher(callbacks, 7)))
    }

    override fun initData(bundle: Bundle?) {

        val tv = binding.tvToDel
        tv.text = getString(R.string.delete)

        val topList = binding.rvTop
        // Both lists use a grid with divider size 8 and GRID orientation. They differ only in the
        // flag passed to grid and in the adapter setup.
        RecyclerHelper.grid(topList, false)
        val topDecoration = DefaultDecoration(topList.context)
        topDecoration.orientation = DividerOrientation.GRID
        topDecoration.setDivider(8, true)
        topList.addItemDecoration(topDecoration)
        val topSetup = CreationAssetsAdapterSetup(topList, this)
        BindingUtils.setup(topList) { rv -> topSetup(this, rv) }

        val list = binding.rv
        RecyclerHelper.grid(list, true)
        val listDecoration = DefaultDecoration(list.context)
        listDecoration.orientation = DividerOrientation.GRID
        listDecoration.setDivider(8, true)
        list.addItemDecoration(listDecoration)
        val listSetup = CreationEditAdapterSetup2(list, this)
        BindingUtils.setup(list) { rv -> listSetup(this, rv) }

        // The listeners are attached before refresh() is called, so the refresh started here
        // reaches them.
        RefreshHelper.onRefresh(binding.refresh, AssetsPageListener(this, 0))
        RefreshHelper.onLoadMore(binding.refresh, AssetsPageListener(this, 1))
        binding.refresh.refresh()

        binding.tvSelNum.text = getString(R.string.sel_num, "0")
    }

    /**
     * Holds the ids of checked assets from both lists, so that restoreSelection can re-check items
     * by id.
     */
    val selectedIds = mutableSetOf<String>()
    var isUpdatingSelection = false

    /**
     * Only adds checks: a model whose id is in selectedIds is marked checked on the model and in
     * the adapter, and other models keep their state. An empty set returns before the count label
     * is touched.
     */
    fun restoreSelection(isTopList: Boolean) {
        if (selectedIds.isEmpty()) return

        // saveSelected returns at once while this flag is true, so the id set is not rebuilt from
        // a half-restored list if setChecked leads to it.
        isUpdatingSelection = true
        val adapter = BindingUtils.getBindingAdapter(if (isTopList) binding.rvTop else binding.rv)
        adapter.models?.forEachIndexed { position, model ->
            if (model is AssetsBean) {
                val shouldCheck = model.id in selectedIds
                if (shouldCheck) {
                    model.checked = true
                    adapter.setChecked(position, true)
                }
            }
        }
        isUpdatingSelection = false

        // 刷新已选数量显示
        val totalCount = BindingUtils.getBindingAdapter(binding.rvTop).checkedCount +
            BindingUtils.getBindingAdapter(binding.rv).checkedCount
        binding.tvSelNum.text = getString(R.string.sel_num, totalCount.toString())
    }

    companion object {

        /**
         * Sums the checked counts of both adapters; for example, 2 top and 3 unpinned items show
         * 5.
         */
        @JvmStatic
        fun updateSelectedNum(activity: CreationEditAssetsActivity) {
            val topCount = BindingUtils.getBindingAdapter(activity.binding.rvTop).checkedCount
            val listCount = BindingUtils.getBindingAdapter(activity.binding.rv).checkedCount
            val totalCount = topCount + listCount
            activity.binding.tvSelNum.text = activity.getString(R.string.sel_num, totalCount.toString())
        }

        /**
         * Rebuilds selectedIds from both adapters, top list first. Null ids are skipped, and
         * because it is a set, an id found in both lists is kept once. Does nothing while
         * isUpdatingSelection is set.
         */
        @JvmStatic
        fun saveSelected(activity: CreationEditAssetsActivity) {
            if (activity.isUpdatingSelection) return
            activity.selectedIds.clear()
            BindingUtils.getBindingAdapter(activity.binding.rvTop).getCheckedModels<AssetsBean>()
                .forEach { it.id?.let { id -> activity.selectedIds.add(id) } }
            BindingUtils.getBindingAdapter(activity.binding.rv).getCheckedModels<AssetsBean>()
                .forEach { it.id?.let { id -> activity.selectedIds.add(id) } }
        }

        /**
         * Sends the dragged item's id along with its new neighbours' ids. A missing neighbour or
         * id is sent as an empty string; for example, an item dropped at position 0 sends an empty
         * previous id.
         */
        @JvmStatic
        fun moveAsset(activity: CreationEditAssetsActivity, m: AssetsBean, pre: AssetsBean?, next: AssetsBean?) {
            val data = activity.viewModel.requestInViewModel(
                AuditSortRequest(m.id ?: "", pre?.id ?: "", next?.id ?: "", false, "")
            )
            val callbacks = CallbackHolder()
            callbacks.onSuccess = SwitchFunction(17)
            data.observe(activity, LiveDataObserver(0, CallbackDispatcher(callbacks, 7)))
        }
    }

}
