/*
 * Handles a tap on a work in the merge-adding list by toggling its checked state through the
 * adapter. A new check is refused with a toast once the activity's selectedAssets map holds
 * Constant.MAX_SELECT_LIMIT2 entries or more.
 */
package app.ui.callbacks

import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.ireader.utils.Constant
import com.yq0101.android.ui.activity.CreationAddAssetsToMergeActivity
import toast.ToastUtils

/**
 * [CreationAddAssetsToMergeActivity] 中 item 的选中点击
 */
class AssetsSelectListener2(
    private val adapter: BindingAdapter,
    private val activity: CreationAddAssetsToMergeActivity
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        val data = p1.layoutPosition
        val item = p1.getModel<AssetsBean>()
        // Unchecking is never limited: a checked item is unchecked at once and nothing else is
        // read.
        val click = !item.checked
        if (!click) {
            adapter.setChecked(data, click)
            return
        }
        val alreadySelectId = item.id
        //是否已选择过
        val isAlreadyAdd = alreadySelectId != null && activity.selectedAssets.containsKey(alreadySelectId)
        //合集最多可选个数
        if (activity.selectedAssets.size >= Constant.MAX_SELECT_LIMIT2) {
            if (!isAlreadyAdd) {
                //已选择达到上限
                ToastUtils.show(activity.getString(R.string.max_assets_select_limit_toast, Constant.MAX_SELECT_LIMIT2))
                return
            }
        }
        adapter.setChecked(data, click)
    }
}
