/*
 * Dispatches the batch-edit actions of the asset editing screen by the type it was built with: pin
 * to top, unpin, move to bottom, delete, confirmed delete, or, for any other type, reset and
 * reload. Deletion takes two steps. Type 3 only opens a confirm dialog, and the dialog's positive
 * action is a new instance of this class with type 4, which runs the actual delete.
 */
package app.ui.callbacks

import com.yq0101.android.R
import com.yq0101.android.ui.activity.CreationEditAssetsActivity
import com.yq0101.android.ui.uitl.AssetsOptType
import functions.UnaryCallback
import util.ToastUtils

internal class AssetsEditClick(private val activity: CreationEditAssetsActivity, private val type: Int):
    UnaryCallback {
    override fun invoke(arg: Any?) {
        when(type){
            0 -> {//置顶
                activity.performBatchOperation(AssetsOptType.TOP)
            }
            1 -> {//取消置顶
                activity.performBatchOperation(AssetsOptType.CANCEL_TOP)
            }
            2 -> {//移到底部
                activity.performBatchOperation(AssetsOptType.BOTTOM)
            }
            3 -> {//删除
                // The dialog opens only when r of either list is non-empty, yet the count in its
                // message comes from rv alone.
                if (com.bumptech.glide.e.F(activity.binding.rv).r.size == 0 && com.bumptech.glide.e.F(activity.binding.rvTop).r.size == 0){
                    ToastUtils.showToast(activity.getString(R.string.please_select_the_material_for_the_operation))
                }else{
                    com.bumptech.glide.d.M(activity,activity.getString(R.string.del_assets),
                        activity.getString(R.string.confirm_del_assets,com.bumptech.glide.e.F(activity.binding.rv).r.size.toString()),
                        activity.getString(R.string.confirm_del),activity.getString(R.string.cancel),AssetsEditClick(activity,4), 368)
                }
            }
            4 -> {//确认删除
                activity.performBatchOperation(AssetsOptType.DEl)
            }
            else -> {
                // The reset path clears the selected ids, shows a count of 0 and scrolls back to
                // the top. It then reloads from page 0 with the pinned query, passing true for
                // refresh.
                activity.selectedIds.clear()
                activity.binding.tvSelNum.text = activity.getString(R.string.sel_num, "0")
                activity.binding.sv.smoothScrollTo(0, 0)
                activity.loadAssets(0, activity.topFlag, true)
            }
        }
    }
}
