/*
 * Click handler that flips an AssetsBean's checked state through the adapter, refusing to check a
 * new item once the combined selection count from the two lists reaches Constant.MAX_SELECT_LIMIT.
 */
package app.ui.callbacks

import app.util.ToastUtils
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.ireader.utils.Constant
import com.yq0101.android.ui.activity.CreationEditAssetsActivity

class AssetsSelectToggle(
    val adapter: BindingAdapter,
    val activity: CreationEditAssetsActivity
) : (Any?, Any?) -> Any {
    override fun invoke(arg1: Any?, arg2: Any?): Any {
        val container = Unit
        val holder = arg1 as BindingAdapter.BindingViewHolder
        val itemModel = holder.d() as AssetsBean
        val targetState = !itemModel.checked
        // Unchecking always goes through. Checking is blocked when the sizes read from rvTop and
        // rv already sum to the limit; for example, with a limit of 9 and 5 + 4 selected, the
        // toast shows and the item stays unchecked.
        if (!itemModel.checked) {
            val existingSelections =
                com.bumptech.glide.e.F(activity.binding.rvTop).r.size + com.bumptech.glide.e.F(activity.binding.rv).r.size
            if (existingSelections >= Constant.MAX_SELECT_LIMIT.toInt()) {
                ToastUtils.show(
                    activity.getString(
                        R.string.max_assets_select_limit_toast,
                        Constant.MAX_SELECT_LIMIT
                    )
                )
                return container
            } else {
                adapter.s(holder.getLayoutPosition(), targetState)
                return container
            }
        } else {
            adapter.s(holder.getLayoutPosition(), targetState)
            return container
        }
    }
}
