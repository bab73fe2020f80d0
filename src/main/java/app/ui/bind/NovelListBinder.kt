/*
 * Entry points that attach BRV adapters to RecyclerViews, each built with a Glide RequestManager
 * tied to the view's context. Mutable Ref holders let the setup lambdas and click handlers share
 * query and selection state. removeCancelledItem is the row-removal step that
 * CancelCollectionResult calls.
 */
package app.ui.bind

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.data.upload.DispatchingLambda
import app.popup.callback.DefaultClickAction
import app.ui.adapter.ListAdapterSetup
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import kotlin.jvm.internal.Ref

/**
 * 小说列表数据绑定工具类
 */
object NovelListBinder {

    /**
     * 使用 Glide 请求管理器为 RecyclerView 设置适配器
     */
    fun setupGlide(recyclerView: RecyclerView) {
        // Glide.with on the view's context ties image loading to that context's lifecycle.
        val requestManager = Glide.with(recyclerView.context)
        recyclerView.setup(DispatchingLambda(requestManager, 7))
    }

    /**
     * 设置小说列表
     * 支持普通点击和选中状态管理
     * @param recyclerView RecyclerView 实例
     * @param useCoverLayout 是否使用封面布局
     * @param useSelectedState 是否使用选中状态
     * @param initialIpId 初始选中的 IP ID
     * @param onItemClick 点击回调
     */
    fun setupNovelList(
        recyclerView: RecyclerView,
        useCoverLayout: Boolean,
        useSelectedState: Boolean,
        initialIpId: String,
        onItemClick: (Any?) -> Unit
    ): BindingAdapter {
        val requestManager = Glide.with(recyclerView.context)
        val selectedIndex = Ref.IntRef()
        // -1 is not a valid adapter position, so no row starts out selected.
        selectedIndex.element = -1
        val query = Ref.ObjectRef<String>()
        // The value is wrapped in a Ref so that later writes by the handlers are seen by every
        // holder of the same reference.
        query.element = initialIpId
        // The configured adapter is returned so callers can assign models to it.
        return recyclerView.setup(
            BookListSetup(useCoverLayout, requestManager, useSelectedState, query, selectedIndex, onItemClick)
        )
    }

    /**
     * 设置列表布局（普通列表）
     * @param recyclerView RecyclerView 实例
     * @param onItemClick 点击回调
     */
    fun setupList(
        recyclerView: RecyclerView,
        onItemClick: (Any?) -> Unit
    ) {
        val requestManager = Glide.with(recyclerView.context)
        recyclerView.setup(ListAdapterSetup(requestManager, onItemClick, 1))
    }

    /**
     * 设置收藏列表（处理取消收藏和回调）
     * @param recyclerView RecyclerView 实例
     * @param query 查询条件
     * @param fragmentTag Fragment 标签（为 "CollectionChildFragment" 时处理取消收藏）
     * @param onRetry 重试回调
     */
    fun setupCollectionList(
        recyclerView: RecyclerView,
        query: String = "",
        fragmentTag: String = "",
        onRetry: () -> Unit = DefaultClickAction(2)
    ){
        val onlyFollowed: Boolean? = false
        // NovelListSetup, its type binders and ItemClickHandler all receive this one reference.
        val mQuery: Ref.ObjectRef<String> = Ref.ObjectRef()
        mQuery.element = query

        if (onlyFollowed == true && mQuery.element == "1") {
            mQuery.element = 5.toString()
        }
        val requestManager = Glide.with(recyclerView.context)
        recyclerView.setup(NovelListSetup(mQuery, onRetry, requestManager, fragmentTag, recyclerView))
    }

    /**
     * 移除被取消的小说项
     * @param intent 操作结果的 Intent
     * @param recyclerView RecyclerView 实例
     * @param holder ViewHolder 实例
     */
    fun removeCancelledItem(
        intent: Intent?,
        recyclerView: RecyclerView,
        holder: BindingAdapter.BindingViewHolder
    ) {
        // The extra is checked again here, so a direct call with any other intent changes nothing.
        if (intent?.getBooleanExtra("isCancelCollection", false) == true) {
            // If the adapter is not a BindingAdapter or its models are not a mutable list, the
            // size falls back to 0 and the range check rejects every position.
            val adapter = recyclerView.adapter as? BindingAdapter
            @Suppress("UNCHECKED_CAST")
            val modelsList = adapter?.models as? MutableList<Any?>
            // Positions outside the current models, such as a stale holder, are skipped instead of
            // making removeAt throw.
            if (holder.layoutPosition in 0 until (modelsList?.size ?: 0)) {
                modelsList?.removeAt(holder.layoutPosition)
                adapter?.notifyItemRemoved(holder.layoutPosition)
                // Example: with 5 models and position 2, one is removed, leaving 4, so curSize = 4
                // - 2 = 2 and positions 2 to 3 are rebound.
                val curSize = (modelsList?.size ?: 0) - holder.layoutPosition
                // When the last row was removed, curSize is 0 and no range notification is sent.
                if (curSize > 0) adapter?.notifyItemRangeChanged(holder.layoutPosition, curSize)
            }
        }
    }


}
