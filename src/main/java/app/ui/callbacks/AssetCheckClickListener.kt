/*
 * Turns a tap on an asset row into a flip of its checked state in the adapter. It refuses only a
 * new selection, and only when the rows already counted have reached the cap. The count adds the
 * sizes of the r lists that e.F returns for both rv and rvTop, so the two lists share one limit.
 * Unchecking a row always goes ahead.
 */
package app.ui.callbacks

import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.databinding.ActivityEditAssetsManagementBinding
import com.yq0101.android.ireader.utils.Constant
import com.yq0101.android.ui.activity.CreationEditMergeAssetsActivity
import util.ToastUtils

/**
 * 资产选择点击处理器
 */
class AssetCheckClickListener(
    private val adapter: BindingAdapter,
    private val activity: CreationEditMergeAssetsActivity
) : (Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any): Any {
        val vh = (p1 as BindingAdapter.BindingViewHolder)
        // toggle is the state the row would take: true means the tap is selecting it, false means
        // it is clearing it.
        val toggle = !((vh).d<AssetsBean>().checked)
        if (toggle) {
            val size = com.bumptech.glide.e.F((activity.binding as ActivityEditAssetsManagementBinding).rv).r.size
            val size2 = com.bumptech.glide.e.F((activity.binding as ActivityEditAssetsManagementBinding).rvTop).r.size
            val total = size + size2
            // The limit counts the items in both lists together. For example, 5 in rv plus 4
            // in rvTop with a limit of 9 blocks a further selection.
            if (total >= Constant.MAX_SELECT_LIMIT) {
                // Nothing is checked here; the toast names the limit through the string's format
                // argument.
                ToastUtils.showToast(
                    activity.getString(
                        R.string.max_assets_select_limit_toast,
                        Constant.MAX_SELECT_LIMIT
                    )
                )
            } else {
                // The layout position tells the adapter which row to mark at the moment of the
                // click.
                adapter.setChecked(vh.getLayoutPosition(), toggle)
            }
        } else {
            // A deselect bypasses the limit, so the user can always lower the count even when it
            // is at or over the cap.
            adapter.setChecked(vh.getLayoutPosition(), toggle)
        }
        return Unit
    }
}
