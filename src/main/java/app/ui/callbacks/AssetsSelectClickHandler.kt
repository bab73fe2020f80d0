/*
 * Click callback for a selectable asset list. It negates the tapped AssetsBean's checked flag and
 * passes that value, with the row's layoutPosition, to adapter.s. Only a request to select is
 * limited; deselecting goes straight through.
 */
package app.ui.callbacks

import app.callback.BinaryCallback
import app.util.ToastUtils
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.databinding.ActivityEditAssetsManagementBinding
import com.yq0101.android.ireader.utils.Constant
import com.yq0101.android.ui.activity.CreationEditAssetsActivity

/** 资源选择列表点击: 切换选中状态, 两个列表已选总数达到上限时只提示. */
class AssetsSelectClickHandler(
    val adapter: BindingAdapter,
    val activity: CreationEditAssetsActivity,
) : BinaryCallback {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val holder = p1 as BindingAdapter.BindingViewHolder
        @Suppress("UNUSED_VARIABLE")
        val viewId = (p2 as Number).toInt()
        val item = holder.d() as AssetsBean
        val accounts = !item.checked
        if (accounts) {
            val topCount = com.bumptech.glide.e.F((activity.binding as ActivityEditAssetsManagementBinding).rvTop).r.size
            val listCount = com.bumptech.glide.e.F(activity.binding.rv).r.size
            // The two counts come from the rvTop and rv lists of the activity binding. With counts
            // 3 and 2 and a limit of 5, the sum 5 already meets the limit because the test is >=,
            // so the tap only shows the toast.
            if (topCount + listCount >= Constant.MAX_SELECT_LIMIT) {
                ToastUtils.showToast(activity.getString(R.string.max_assets_select_limit_toast, Constant.MAX_SELECT_LIMIT))
                return Unit
            }
        }
        adapter.s(holder.layoutPosition, accounts)
        return Unit
    }
}
