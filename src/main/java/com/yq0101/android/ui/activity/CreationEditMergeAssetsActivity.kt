/*
 * Manages the assets inside one merge, whose id arrives as the "MERGE_ID" extra and is attached to
 * every list, sort and operation request. Two RecyclerViews split the assets into a pinned list
 * and an ordinary list. The pinned list is fetched in one request of up to 1000 items, and the
 * ordinary list is paged 20 at a time. Checked items of both lists drive the selected-count label,
 * and their ids can be cached in selectedIds and re-checked by restoreSelection after a reload,
 * with suppressCheck blocking collection while that runs. The bottom buttons and the drag
 * callbacks become view-model requests whose results come back through a CallbackHolder observed
 * with this activity as lifecycle owner.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import app.ui.callbacks.CreationAssetsCallback
import app.ui.callbacks.CreationEditAdapterSetup
import app.ui.callbacks.EditMergeAssetsCallback
import callbacks.MergeAssetsRefreshCallback
import app.ui.callbacks.MergeAssetsSetup
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.bumptech.glide.d
import com.bumptech.glide.e
import com.bumptech.glide.f_2
import com.bumptech.glide.g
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
import toast.ToastUtils
import recycler.RecyclerHelper

class CreationEditMergeAssetsActivity :
    BaseActivity<CreativeSpaceViewModel, ActivityEditAssetsManagementBinding>() {

    override val toolbarTitle: String = g.z(R.string.edit_management)

    /**
     * Values for the list request's top parameter. loadAssets compares against TOP_FLAG to pick
     * the 1000-item page size, so any other string gets pages of 20.
     */
    val TOP_FLAG = "1"
    val DEFAULT_FLAG = "0"

    /**
     * Empty when the extra is missing, and that empty string is still sent with every request.
     */
    var mergeId: String = ""

    // top 与 list 联动时的选中状态缓存，避免数据刷新后丢失
    val selectedIds = LinkedHashSet<String>()

    // 程序化设置 checked 时屏蔽选中收集，避免循环收集
    var suppressCheck = false

    /**
     * Sets up both lists the same way apart from the boolean given to setupLayoutManager and the
     * adapter setup class. It then wires the two refresh gestures, starts the refresh and resets
     * the count label.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // 获取传过来的 ID
        mergeId = intent.getStringExtra("MERGE_ID") ?: ""

        // 1. 初始化置顶列表
        val topRecyclerView = binding.rvTop
        RecyclerHelper.setupLayoutManager(topRecyclerView, false)
        val topDecoration = DefaultDecoration(topRecyclerView.context)
        topDecoration.orientation = DividerOrientation.GRID
        topDecoration.b(8, true)
        topRecyclerView.addItemDecoration(topDecoration)
        e.h0(topRecyclerView, MergeAssetsSetup(topRecyclerView, this@CreationEditMergeAssetsActivity))

        // 2. 初始化普通列表
        val listRecyclerView = binding.rv
        RecyclerHelper.setupLayoutManager(listRecyclerView, true)
        val listDecoration = DefaultDecoration(listRecyclerView.context)
        listDecoration.orientation = DividerOrientation.GRID
        listDecoration.b(8, true)
        listRecyclerView.addItemDecoration(listDecoration)
        e.h0(listRecyclerView, CreationEditAdapterSetup(listRecyclerView, this@CreationEditMergeAssetsActivity))

        // 3. 下拉刷新 / 上拉加载
        val smartRefreshLayout: com.drake.brv.PageRefreshLayout = binding.refresh
        with(d) {
            // The same callback class serves both gestures, and the second argument, 0 or 1, is
            // what tells them apart.
            val loadMore = MergeAssetsRefreshCallback(this@CreationEditMergeAssetsActivity, 0)
            val refresh = MergeAssetsRefreshCallback(this@CreationEditMergeAssetsActivity, 1)
            smartRefreshLayout.J { loadMore(smartRefreshLayout) }
            smartRefreshLayout.B { refresh(smartRefreshLayout) }
        }

        binding.refresh.j()
        // Starts at 0 because nothing is checked before the first load.
        binding.tvSelNum.text = getString(
            R.string.sel_num,
            (0).toString()
        )
    }

    companion object {
        /**
         * 更新【已选择】数量文本显示：顶部列表已选数 + 普通列表已选数
         */
        fun updateSelectedNum(activity: CreationEditMergeAssetsActivity) {
            // The total is the plain sum of the two r sizes. For example, 2 checked pinned items
            // and 3 checked ordinary items show "5".
            val topChecked = e.F(activity.binding.rvTop).r.size
            val normalChecked = e.F(activity.binding.rv).r.size
            val total = topChecked + normalChecked
            activity.binding.tvSelNum.text =
                activity.getString(R.string.sel_num, total.toString())
        }

        /**
         * 重新排序资源
         */
        fun reorderAssets(
                activity: CreationEditMergeAssetsActivity,
                it: AssetsBean,
                topAssets: AssetsBean?,
                bottomAssets: AssetsBean?
        ) {
                // A neighbour that is null, or that has a null id, is sent as an empty string.
                // Moving an item to the head of its list therefore sends an empty previous id, and
                // moving it to the tail sends an empty next id.
                val liveData = requestInViewModel(
                        activity.getViewModel(), AuditSortRequest(
                        it.id ?: "",
                        topAssets?.id ?: "",
                        bottomAssets?.id ?: "",
                        true,
                        activity.mergeId
                )
        )
                val callbackHolder = CallbackHolder()
                callbackHolder.onSuccess = androidx.savedstate.serialization.a_2(19)
                liveData.observe(
                        activity,
                        LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbackHolder, 7))
                )
    }

        /**
         * 收集两个 RecyclerView 中当前勾选的资源 id 到 selectedIds。
         */
        fun collectSelectedIds(activity: CreationEditMergeAssetsActivity) {
                // Returns while restoreSelection is re-checking items, so the set it reads from is
                // not cleared midway.
                if (activity.suppressCheck) return
                // Rebuilt from scratch each time, with pinned ids first and then ordinary ones.
                // The LinkedHashSet keeps that order and drops an id seen in both lists, and items
                // with a null id are skipped.
                activity.selectedIds.clear()
                e.F(activity.binding.rvTop).h<AssetsBean>().forEach {
                    it.id?.let { id -> activity.selectedIds.add(id) }
                }
                e.F(activity.binding.rv).h<AssetsBean>().forEach {
                    it.id?.let { id -> activity.selectedIds.add(id) }
                }
        }
    }

    /**
     * 绑定底部操作按钮的点击事件。
     */
    override fun onInitExtra() {
        // Codes 0 to 3 select each button's action inside CreationAssetsCallback. Code 5 is used
        // separately as the success handler in performOperation.
        f_2.e(binding.tvToTop, CreationAssetsCallback(this, 0))
        f_2.e(binding.tvCancelTop, CreationAssetsCallback(this, 1))
        f_2.e(binding.tvToBottom, CreationAssetsCallback(this, 2))
        f_2.e(binding.tvToDel, CreationAssetsCallback(this, 3))
    }

    override fun afterInitView() {
        // The first load after the views exist is a reset fetch of the pinned list with show_all
        // on. The ordinary list is not requested here.
        loadData()
    }

    fun loadData() {
        loadAssets(TOP_FLAG, true, true)
    }

    /**
     * 加载素材。
     * - 置顶列表一次取 1000 条，其余每页 20 条
     */
    fun loadAssets(isTop: String, isReset: Boolean, showAll: Boolean) {
        // isReset and isTop are handed to both the success handler and the error handler, so
        // either one knows which list and which load mode the response belongs to.
        val liveData = getViewModel().getAssetsList(
                isReset,
                mergeId,
                "",
                show_all = showAll,
                top = isTop,
                page_size = if (isTop == TOP_FLAG) 1000 else 20
        )
        // 请求结果分发到成功 / 失败回调
        val callbackHolder = CallbackHolder()
        callbackHolder.onSuccess = EditMergeAssetsCallback(isReset, this@CreationEditMergeAssetsActivity, isTop)
        callbackHolder.onError = EditMergeAssetsCallback(isTop, this@CreationEditMergeAssetsActivity, isReset)
        liveData.observe(
            this,
            LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbackHolder, 7))
        )
    }

    /** 根据操作类型处理点击事件 */
    fun performOperation(type: AssetsOptType) {
        // 0：作用于未置顶列表，1：作用于置顶列表，其余：同时作用于两个列表
        val isEmpty = when (type.ordinal) {
            0 -> e.F(binding.rv).r.size == 0
            1 -> e.F(binding.rvTop).r.size == 0
            else -> e.F(binding.rv).r.size == 0 && e.F(binding.rvTop).r.size == 0
        }
        // For any ordinal other than 0 or 1, the warning shows only when both lists have nothing
        // checked. For example, 3 checked ordinary items and 0 pinned items still proceed, and the
        // ids then come from rv alone.
        if (isEmpty) {
            ToastUtils.show(
                    when (type.ordinal) {
                        0 -> getString(R.string.please_select_the_unpinned_materials)
                        1 -> getString(R.string.please_select_the_top_materials)
                        else -> getString(R.string.please_select_the_material_for_the_operation)
                    }
            )
            return
        }
        // In the combined case, ordinary ids are added before pinned ids. Beans with a null id are
        // left out.
        val ids = ArrayList<String>()
        when (type.ordinal) {
            0 -> {
                e.F(binding.rv).h<AssetsBean>()
                    .forEach { bean -> bean.id?.let { ids.add(it) } }
            }
            1 -> {
                e.F(binding.rvTop).h<AssetsBean>()
                    .forEach { bean -> bean.id?.let { ids.add(it) } }
            }
            else -> {
                // Each size check skips walking a list that has nothing checked.
                if (e.F(binding.rv).r.size > 0) {
                    e.F(binding.rv).h<AssetsBean>()
                        .forEach { bean -> bean.id?.let { ids.add(it) } }
                }
                if (e.F(binding.rvTop).r.size > 0) {
                    e.F(binding.rvTop).h<AssetsBean>()
                        .forEach { bean -> bean.id?.let { ids.add(it) } }
                }
            }
        }

        // The request carries the whole AssetsOptType, not just its ordinal. Its result is handled
        // by CreationAssetsCallback with code 5.
        val liveData = requestInViewModel(getViewModel(), AssetsRequest(type, ids, true, mergeId))
        val callbackHolder = CallbackHolder()
        callbackHolder.onSuccess = CreationAssetsCallback(this@CreationEditMergeAssetsActivity, 5)
        liveData.observe(
            this,
            LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbackHolder, 7))
        )
    }

    /**
     * 刷新后根据 [selectedIds] 回填勾选状态（置顶 / 普通列表均会用到）。
     */
    fun restoreSelection(isTopList: Boolean) {
        val ids = selectedIds
        if (ids.isEmpty()) return
        // Raised before any item is re-checked and lowered after the loop, so collectSelectedIds
        // ignores the check changes made here.
        suppressCheck = true
        val adapter = e.F(if (isTopList) binding.rvTop else binding.rv)
        adapter.q?.forEachIndexed { index, o ->
            if (o is AssetsBean) {
                // Only AssetsBean rows whose non-null id is cached get checked. For example,
                // cached {a, b} with rows [a, c, b] checks positions 0 and 2. Rows are never
                // unchecked here.
                if (o.id != null && ids.contains(o.id)) {
                    o.checked = true
                    adapter.s(index, true)
                }
            }
        }
        suppressCheck = false

        // 更新【已选择】数量：置顶列表数 + 未置顶列表数
        val total = e.F(binding.rvTop).r.size + e.F(binding.rv).r.size
        binding.tvSelNum.text = getString(R.string.sel_num, total.toString())
    }

}
