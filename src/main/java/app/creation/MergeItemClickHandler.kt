/*
 * Reacts to clicks inside a merge row, branching on the id of the clicked view. A root click
 * starts MergeAssetsActivity directly when fromTo names CreativeSpaceMainActivity; otherwise it
 * hands the query state and the list's current rows to MergeSelectionHelper.openMergeDetail. A
 * share-code click copies the code and shows a toast on success. A title click may open a rename
 * popup whose result goes to MergeNameCallback in mode 0. Any other id, such as iv_avatar or
 * ivDel, returns without doing anything.
 */
package app.creation

import android.content.Context
import android.content.Intent
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.IncludeRecyclerviewBinding
import com.yq0101.android.ui.activity.CreativeSpaceMainActivity
import com.yq0101.android.ui.activity.MergeAssetsActivity
import com.yq0101.android.ui.fragment.creative.MergeFragment
import com.yq0101.android.ui.popup.CreateMergePop
import app.account.AccountManager
import app.ext.ActivityStack
import app.task.MergeSelectionHelper
import toast.Toaster
import functions.BinaryCallback
import java.util.ArrayList

class MergeItemClickHandler(
    adapter: BindingAdapter,
    val fragment: MergeFragment
) : BinaryCallback {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val itemView = p1 as BindingAdapter.BindingViewHolder
        // p2 carries the clicked view's id, which is compared against the R.id values below.
        val clickType = (p2 as Number).toInt()
        val bean = itemView.d<MergeBean>()
        itemView.c()
        when {
            clickType == R.id.root -> {
                if (fragment.fromTo == CreativeSpaceMainActivity::class.simpleName) {
                    // With no signed-in user the USER_ID extra is an empty string. With no top
                    // activity the click is dropped.
                    val userId = AccountManager.getCurrentUser()?.id ?: ""
                    val mergeId = bean.id ?: ""
                    val title = bean.title ?: ""
                    val isOfficial = fragment.isOfficial
                    val context: Context? = ActivityStack.getTopActivity()
                    if (context != null) {
                        val intent = Intent(context, MergeAssetsActivity::class.java)
                        com.bumptech.glide.g.K(
                            intent,
                            *arrayOf(
                                Pair("USER_ID", userId),
                                Pair("MERGE_ID", mergeId),
                                Pair("title", title),
                                Pair("isOfficial", isOfficial)
                            )
                        )
                        context.startActivity(intent)
                    }
                } else {
                    MergeSelectionHelper.openMergeDetail(
                        (fragment.viewModel as CreativeSpaceViewModel).userId,
                        (fragment.viewModel as CreativeSpaceViewModel).keyword,
                        (fragment.viewModel as CreativeSpaceViewModel).sortType,
                        fragment.fromTo,
                        com.bumptech.glide.e.F((fragment.binding as IncludeRecyclerviewBinding).recyclerView).q as ArrayList<MergeBean>,
                        fragment.userId,
                        bean.id ?: "",
                        bean.title ?: "",
                        fragment.isOfficial
                    )
                }
            }

            clickType == R.id.tvShareCode -> {
                // A row with no share code does nothing, and the toast appears only when f_2.h
                // returns true.
                bean.shareCode?.let {
                    if (com.bumptech.glide.f_2.h(fragment.mActivity, it)) {
                        Toaster.show(fragment.getString(R.string.share_code_copy_success))
                    }
                }
            }

            clickType == R.id.title -> {
                // The popup opens only when the list is not official, isViewTaPage is false and
                // fromTo equals "CreativeSpaceMainActivity". If any one of these fails, the title
                // click does nothing.
                if (!fragment.isOfficial && !fragment.isViewTaPage && fragment.fromTo == "CreativeSpaceMainActivity") {
                    CreateMergePop(
                        fragment.mActivity, true, bean.title ?: "", { MergeNameCallback(fragment, bean, 0).invoke(it) }
                    ).show()
                }
            }
        }
        return Unit
    }
}
