/*
 * Handles a click on an IP row. When isMulti is set, it toggles the clicked item's isSelected flag
 * and stores its id in selectIdsBuff. It then refreshes the previously selected row and the
 * clicked row, and updates selectIdx. The listener runs with the item whether or not isMulti is
 * set. selectIdx and selectIdsBuff are shared Refs, so the state lasts across clicks and is
 * visible to the code that created them.
 */
package app.ui.bind

import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.IpResponse
import app.ext.AppLogger
import kotlin.jvm.internal.Ref

/**
 * IP选择点击处理器
 *
 * 管理IP选择状态，处理IP项的点击选择逻辑。
 *
 * @param isMulti 是否启用选中状态处理
 * @param selectIdx 当前选中项索引（Ref 引用，可跨多次点击保持状态）
 * @param selectIdsBuff 当前选中的IP ID
 * @param listener 点击回调
 */
class IpSelectClickHandler(
    private val isMulti: Boolean,
    private val selectIdx: Ref.IntRef,
    private val selectIdsBuff: Ref.ObjectRef<String>,
    private val listener: (IpResponse) -> Unit
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, pos: Int) {
        val item = holder.d() as IpResponse
        if (isMulti) {
            // 切换选中状态并刷新前后选中项
            AppLogger.log(android.support.v4.media.a_2.f(selectIdx.element, holder.c(), "选择Ip：---------", "-", "}"), "tag", 2)
            item.isSelected = !item.isSelected
            // Deselecting writes an empty string rather than null.
            selectIdsBuff.element = if (item.isSelected) item.id else ""
            // A selectIdx of -1 means no row is held, so no earlier row is refreshed.
            if (selectIdx.element >= 0) {
                holder.b.notifyItemChanged(selectIdx.element)
            }
            holder.b.notifyItemChanged(holder.c())
            // selectIdx keeps the value from holder.c() while the item is selected and -1
            // otherwise, and the next click refreshes that row.
            selectIdx.element = if (item.isSelected) holder.c() else -1
        }

        listener(item)
    }
}
