/*
 * Lists assets filtered by keyword, user and merge so the user can pick some for a merge, with
 * category tabs above built from the assets_menu request. initData reads MERGE_ID and USER_ID,
 * sets up both RecyclerViews and the refresh callbacks, and requests the menu; onPageReady then
 * starts loading through reload(true). loadAssets fetches pinned assets in one large page and,
 * once they arrive, chains a request for unpinned ones, appending each result to binding.refresh.
 * onAssetCheckedChanged keeps selectedAssets keyed by id and the count on the confirm button in
 * step.
 */
package com.yq0101.android.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.AddAssetsAdapterSetup
import app.ui.callbacks.AssetsAdapterSetup
import com.bumptech.glide.d
import com.bumptech.glide.e
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.drake.brv.BindingAdapter
import com.yq0101.yqmvvm.util.decoration.DefaultDecoration
import com.yq0101.yqmvvm.util.decoration.DividerOrientation
import com.drake.brv.listener.DefaultItemTouchCallback
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.data.vm.RequestDispatcher2 as RequestBlock
import com.yq0101.android.databinding.ActivityAddAssetsToMergeBinding
import com.yq0101.yqmvvm.core.data.requestInViewModel
import indicator.IndicatorGroup
import app.ext.AppLogger
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import recycler.RecyclerHelper

/**
 * Lets the user pick assets for a merge; confirming adds the chosen ones to the merge MERGE_ID.
 */
class CreationAddAssetsToMergeActivity : BaseActivity<CreativeSpaceViewModel, ActivityAddAssetsToMergeBinding>() {
    companion object {
        const val MAX_COUNT_FLAG = 0
    }

    override val toolbarTitle: String = g.z(R.string.add_work)
    var adapter: IndicatorGroup? = null

    // 选择管理
    internal val selectedAssets = mutableMapOf<String, AssetsBean>() // 存储已选作品
    /**
     * These are the two istop values loadAssets sends, and they also decide whether it chains a
     * second request.
     */
    internal val topValue = "1" // 置顶标识
    internal val notTopValue = "0" // 非置顶标识

    // 数据管理
    internal var items = ArrayList<com.yq0101.android.data.model.entity.TagResponse>() // 数据列表
    internal val pendingItems = ArrayList<AssetsBean>()
    /**
     * Becomes null if the extra is missing; queries then send an empty string in its place.
     */
    internal var mergeId: String? = "" // 合集id
    internal var keyword: String? = "" // 搜索关键字
    private var userId = "" // 用户id
    internal var sortOrder = "" // 排序方式

    /** Tab indicator animation state of the category tabs; set when the tags arrive. */
    var containerHelper: indicator.IndicatorContainerHelper? = null


    override fun onPageReady() {
        // Loads pinned, then unpinned assets, with the loading indicator on.
        reload(true)
    }

    override fun afterInitView() {
        f_2.e(toolbar) {
            finish()
        }

        // Confirm adds the chosen works to the merge; reselect clears the choice.
        f_2.e(binding.tvConfirm, app.ui.callbacks.AddAssetsHandler(this, 2))
        f_2.e(binding.tvReselect, app.ui.callbacks.AddAssetsHandler(this, 0))
    }

    // 勾选状态变化时更新已选作品及按钮文字
    fun onAssetCheckedChanged(bean: AssetsBean) {
        // A bean without an id is ignored and leaves the count unchanged.
        val id = bean.id ?: return
        if (bean.checked) {
            selectedAssets[id] = bean
        } else {
            selectedAssets.remove(id)
        }
        // E.g. checking three assets and then unchecking one fills confirm_add with "2".
        binding.tvConfirm.text = getString(R.string.confirm_add, selectedAssets.size.toString())
    }

    fun loadAssets(isTop: String, showLoading: Boolean) {
        val holder = CallbackHolder()
        // Results are appended rather than replaced, so the pinned page and then the unpinned page
        // land in one list in that order.
        holder.onSuccess = {
            binding.refresh.addData(it as List<Any?>?)
            // 置顶数据加载后继续请求非置顶数据
            if (isTop == topValue) {
                // Only a pinned call chains, and the unpinned call it starts never chains again,
                // so at most two requests follow one reload.
                loadAssets(notTopValue, showLoading)
            }
        }
        // A failure passes false to refresh.finish and ends the chain, so a failed pinned load
        // also skips the unpinned one.
        holder.onError = {
            binding.refresh.finish(false)
        }
        // Null keyword and mergeId go out as empty strings; a pinned request asks for 1000 rows at
        // once, an unpinned one for 20.
        viewModel.queryAssets(
            showLoading = showLoading,
            keyword = keyword ?: "",
            userId = userId,
            istop = isTop,
            mergeId = mergeId ?: "",
            orderSort = sortOrder,
            pageSize = if (isTop == topValue) 1000 else 20
        ).observe(this, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7)))
    }

    fun reload(all: Boolean) {
        // reload(true) starts from the pinned list with loading shown; reload(false) asks only for
        // unpinned assets without it.
        loadAssets(if (all) topValue else notTopValue, all)
    }


    override fun initData(savedInstanceState: Bundle?) {
        // 获取传递的合集id
        mergeId = intent.getStringExtra("MERGE_ID"); // 合集ID
        userId = intent.getStringExtra("USER_ID") ?: "" // 用户ID
        // 打印传参
        AppLogger.log(intent.extras?.toString(), "打印传参：", 2);

        // 1.分类导航
        binding.rvTop.apply {
            // The category row scrolls horizontally and the asset list below it vertically.
            RecyclerHelper.setup(this, isVertical = false)

            val divider = DefaultDecoration(context).apply {
                orientation = DividerOrientation.GRID
                setDivider(8, true)
            }
            addItemDecoration(divider)
            val setup = AddAssetsAdapterSetup(this, this@CreationAddAssetsToMergeActivity)
            e.h0(this) { rv -> setup(this, rv) }
        }


        // 2.列表
        binding.rv.apply {
            RecyclerHelper.setup(this, isVertical = true)

            val divider = DefaultDecoration(context).apply {
                orientation = DividerOrientation.GRID
                setDivider(8, true)
            }
            addItemDecoration(divider)
            val setup = AssetsAdapterSetup(this, this@CreationAddAssetsToMergeActivity)
            e.h0(this) { rv -> setup(this, rv) }
        }

        with(d) {
            // The block given to J reloads from the pinned list; the block given to B requests
            // unpinned assets without the loading indicator.
            binding.refresh.J {
                reload(true)
            }
            binding.refresh.B {
                loadAssets(notTopValue, false)
            }
        }
        binding.refresh.j()

        // Starts at 0 to match the empty selectedAssets before anything is checked.
        binding.tvConfirm.text = getString(R.string.confirm_add, "0")

        // 查询导航数据
        val holder = CallbackHolder()
        // The menu's categories become the tabs above the lists.
        holder.onSuccess = app.ui.callbacks.AddAssetsHandler(this, 4)
        // The category menu is fetched once here, apart from the asset queries.
        requestInViewModel(viewModel, RequestBlock("assets_menu", 16))
            .observe(this, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7)))
    }

    /**
     * Drag callback whose a override reads the source position and model and the neighbours on
     * each side, then hands the move to DefaultItemTouchCallback.a; every model in the adapter
     * must be an AssetsBean, or the casts throw ClassCastException.
     */
    class IndicatorItemTouchCallback(val recyclerView: RecyclerView) : DefaultItemTouchCallback() {

        override fun a(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {
            var rawIndex = source.bindingAdapterPosition
            val sourceModel = source.d<AssetsBean>()

            // 读取左右相邻的数据（未使用）
            if (rawIndex - 1 >= 0) {
                val leftModel = (recyclerView.adapter as BindingAdapter).models?.get(rawIndex - 1) as AssetsBean
            }
            // The left neighbour is read only from position 1 up, and the right one only while
            // position + 1 is below the model count; position 0 of 3 reads only index 1.
            rawIndex++
            if (rawIndex < ((recyclerView.adapter as BindingAdapter).models?.size ?: 0)) {
                val rightModel = (recyclerView.adapter as BindingAdapter).models?.get(rawIndex) as AssetsBean
            }
            super.a(source, target)
        }
    }

    /**
     * Does the same for the asset list: it reads the neighbours within the same bounds, then hands
     * the move to DefaultItemTouchCallback.a.
     */
    class AssetsItemTouchCallback(val recyclerView: RecyclerView) : DefaultItemTouchCallback() {

        override fun a(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {
            var rawIndex = source.bindingAdapterPosition
            val sourceModel = source.d<AssetsBean>()

            // 读取左右相邻的数据（未使用）
            if (rawIndex - 1 >= 0) {
                val leftModel = (recyclerView.adapter as BindingAdapter).models?.get(rawIndex - 1) as AssetsBean
            }
            rawIndex++
            if (rawIndex < ((recyclerView.adapter as BindingAdapter).models?.size ?: 0)) {
                val rightModel = (recyclerView.adapter as BindingAdapter).models?.get(rawIndex) as AssetsBean
            }
            super.a(source, target)
        }
    }
}
