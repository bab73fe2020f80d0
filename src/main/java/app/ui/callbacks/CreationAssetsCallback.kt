/*
 * Maps a numeric kind to one action on a CreationEditMergeAssetsActivity each time the function is
 * invoked, and ignores its argument. Kinds 0, 1, 2 and 4 pass an AssetsOptType to
 * performOperation. Kind 3 checks the selection first and then hands a new kind-4 instance onward,
 * so DEl runs only through that instance. Any other kind resets the selection and reloads the
 * list.
 */
package app.ui.callbacks

import com.yq0101.android.app.event.EventMessage
import app.toast.ToastUtils
import com.yq0101.android.R
import com.yq0101.android.ui.activity.CreationEditMergeAssetsActivity
import com.yq0101.android.ui.uitl.AssetsOptType
import com.yq0101.android.ui.uitl.EventAction
import com.yq0101.android.ui.uitl.EventBus

class CreationAssetsCallback(val activity: CreationEditMergeAssetsActivity, val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                activity.performOperation(AssetsOptType.TOP)
            }
            1 -> {
                activity.performOperation(AssetsOptType.CANCEL_TOP)
            }
            2 -> {
                activity.performOperation(AssetsOptType.BOTTOM)
            }
            3 -> {
                activity.apply {
                    // The toast shows only when the checkedCount of both lists is zero, so one
                    // checked item in either list is enough to continue.
                    if (com.bumptech.glide.e.F(binding.rv).checkedCount == 0
                        && com.bumptech.glide.e.F(binding.rvTop).checkedCount == 0
                    ) {
                        ToastUtils.showToast(getString(R.string.please_select_the_material_for_the_operation))
                        // Because apply is inline, this return leaves invoke itself, so
                        // com.bumptech.glide.d.M is never reached.
                        return
                    }

                    com.bumptech.glide.d.M(
                        this,
                        getString(R.string.remove_assets),
                        getString(
                            R.string.confirm_remove_assets,
                            com.bumptech.glide.e.F(binding.rv).checkedCount.toString()
                        ),
                        getString(R.string.confirm_remove),
                        getString(R.string.cancel),
                        CreationAssetsCallback(this, 4),
                        368
                    )
                }
            }
            4 -> {
                activity.performOperation(AssetsOptType.DEl)
            }
            else -> {
                activity.apply {
                    // Every kind above 4 lands here. The label goes back to 0 along with
                    // selectedIds, and the view scrolls to the top before the reload. A
                    // REF_MERGE_LIST event is posted last.
                    selectedIds.clear()
                    binding.tvSelNum.text =
                        getString(R.string.sel_num, "0")

                    binding.sv.smoothScrollTo(0,0)
                    loadAssets(TOP_FLAG,true,false)
                    EventBus.post(EventMessage(EventAction.REF_MERGE_LIST))
                }
            }
        }
    }
}
