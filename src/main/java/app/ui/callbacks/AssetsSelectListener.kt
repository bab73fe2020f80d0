/*
 * Handles a tap on an asset row by reading its AssetsBean from the view holder and flipping its
 * checked state at the holder's layout position, but refuses a new selection once the combined cap
 * is reached.
 */
package app.ui.callbacks

import app.util.ToastUtils
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.ireader.utils.Constant
import com.yq0101.android.ui.activity.CreationEditMergeAssetsActivity

class AssetsSelectListener(val adapter: BindingAdapter, val activity: CreationEditMergeAssetsActivity)
    : (Any, Any) -> Any {

    override fun invoke(v: Any, position: Any): Any {
        val holder = v as BindingAdapter.BindingViewHolder
        (position as Number).toInt()
        val assetsBean = holder.d() as AssetsBean
        val isSelected = assetsBean.checked
        // Only selecting is capped, so deselecting always goes through, and a full selection can
        // still be reduced.
        if (isSelected == false) {
            val size1 = com.bumptech.glide.e.F(activity.binding.rvTop).r.size
            val size = com.bumptech.glide.e.F(activity.binding.rv).r.size + size1
            // Sizes from the top list and the main list are added, so with a limit of 9, for
            // example, 3 plus 6 already blocks the tap and shows the toast.
            if (size >= Constant.MAX_SELECT_LIMIT) {
                ToastUtils.show(
                    activity.getString(
                        R.string.max_assets_select_limit_toast,
                        Constant.MAX_SELECT_LIMIT
                    )
                )
                return Unit
            }
            adapter.s(holder.layoutPosition, !isSelected)
        } else {
            adapter.s(holder.layoutPosition, !isSelected)
        }
        return Unit
    }
}
