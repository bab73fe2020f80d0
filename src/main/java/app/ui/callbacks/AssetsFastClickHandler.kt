/*
 * Toggles an asset row's checked state when it is clicked in CreationAddAssetsToMergeActivity, and
 * refuses a new check once selectedAssets holds Constant.MAX_SELECT_LIMIT2 entries.
 */
package app.ui.callbacks

import functions.BinaryCallback
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.ireader.utils.Constant
import com.yq0101.android.ui.activity.CreationAddAssetsToMergeActivity
import util.ToastUtils

class AssetsFastClickHandler(
    private val adapter: BindingAdapter,
    private val activity: CreationAddAssetsToMergeActivity
) : BinaryCallback {
    /**
     * p1 is the clicked BindingViewHolder. The row is changed at vh.layoutPosition through the
     * adapter given to the constructor.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val vh = p1 as BindingAdapter.BindingViewHolder
        val position = p2 as Int
        val any: Any? = vh.d()
        val assets = any as AssetsBean
        val check = !assets.checked
        if (check) {
            val isExist = assets.id?.let {
                activity.selectedAssets.containsKey(it)
            } ?: false
            // With the limit reached, an asset whose id is already a key may still be checked, and
            // any other asset only gets the toast. A null id counts as new, and unchecking is
            // never limited.
            if (activity.selectedAssets.size >= Constant.MAX_SELECT_LIMIT2 && !isExist) {
                //超过选择限制且 不是已经选择过了
                ToastUtils.show(
                    activity.getString(
                        R.string.max_assets_select_limit_toast, Constant.MAX_SELECT_LIMIT2
                    )
                )
            } else {
                adapter.setChecked(vh.layoutPosition, check)
            }
        } else {
            //取消
            adapter.setChecked(vh.layoutPosition, check)
        }
    }
}
