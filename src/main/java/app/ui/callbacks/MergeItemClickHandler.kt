/*
 * Handles clicks inside a row of the edit-merge list. A tap on tvShareCode leaves the selection
 * alone; after the refresh it passes the share code to f_2.h and shows a success tip only when
 * that returns true. Any other tap toggles the row's checked state through the adapter but refuses
 * to select past Constant.MAX_SELECT_LIMIT. Unless the limit stops it, the holder then runs c()
 * and the activity's selected count is updated.
 */
package app.ui.callbacks

import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.databinding.ActivityEditMergeManagementBinding
import com.yq0101.android.ireader.utils.Constant
import com.yq0101.android.ui.activity.CreationEditMergeActivity
import tip.TipHelper
import toast.ToastUtils

class MergeItemClickHandler(private val adapter: BindingAdapter, private val activity: CreationEditMergeActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override operator fun invoke(holder: BindingAdapter.BindingViewHolder, id: Int) {
        val bean = holder.getModel<MergeBean>()
        when (id) {
            R.id.tvShareCode -> {
            }
            else -> {
                // v is the state the row would switch to. Only selecting is limited; unselecting
                // always goes through.
                val v = bean.checked.not()
                //v 是 打算以下一个状态
                //如果 以下一个状态是 选中，但是当前数量已经达到最大值，提示并不再处理
                if (v) {
                    val selectedCount = com.bumptech.glide.e.F(
                        (activity.binding as ActivityEditMergeManagementBinding).rv
                    ).r.size
                    val beanId = bean.id
                    val isCurrentlySelected =
                        beanId != null && (activity.selectedIds.contains(beanId))
                    val limit = Constant.MAX_SELECT_LIMIT
                    // Example: with a limit of 9 and 9 already counted, tapping an unselected row
                    // shows the toast and returns before setChecked, c() and updateSelectedNum
                    // run. A row whose id is already in selectedIds still passes.
                    if (selectedCount >= limit && isCurrentlySelected.not()) {
                        ToastUtils.show(activity.getString(R.string.max_merge_select_limit_toast, limit))
                        return
                    }
                }
                adapter.setChecked(holder.layoutPosition, v)
            }
        }
        holder.c()
        CreationEditMergeActivity.updateSelectedNum(activity)
        if (id == R.id.tvShareCode) {
            // A null shareCode skips both the call and the tip.
            bean.shareCode?.let {
                com.bumptech.glide.f_2.h(activity, it)
                    .takeIf { it }
                    ?.also {
                        TipHelper.showSuccess(activity.getString(R.string.share_code_copy_success))
                    }
            }
        }
    }
}
