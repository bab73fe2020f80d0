/*
 * Handles deleting merge entries on the merge edit screen as a chain of three kinds. Kind 0 reacts
 * to the delete click and passes a kind 1 instance to the confirmation it opens. Kind 1 gathers
 * ids from the list items and sends one DEl_MERGE request for all of them. It observes that
 * request with a kind 2 instance. The final step resets the selection count, scroll position and
 * list, then posts REF_MERGE_LIST for other screens.
 */
package app.ui.callbacks

import android.view.View
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.data.vm.AssetsRequest
import com.yq0101.android.ui.activity.CreationEditMergeActivity
import com.yq0101.android.ui.uitl.AssetsOptType
import com.yq0101.android.ui.uitl.EventAction
import com.yq0101.android.ui.uitl.EventBus
import com.yq0101.yqmvvm.core.data.requestInViewModel
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import app.toast.ToastUtils
import com.yq0101.android.app.event.EventMessage
import java.util.ArrayList

class MergeEditHandler(private val activity: CreationEditMergeActivity, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val b = activity
        when (kind) {
    0 -> {
                val it = p1 as View
                // When r is empty, a toast is shown and no confirmation opens.
                if (com.bumptech.glide.e.F(b.getBinding().rv).r.size == 0) {
                    ToastUtils.show(b.getString(R.string.please_select_the_material_for_the_operation2))
                } else {
                    // 弹出删除确认对话框
                    com.bumptech.glide.d.M(
                        b,
                        b.getString(R.string.del_merge),
                        b.getString(R.string.confirm_del_merge, com.bumptech.glide.e.F(b.getBinding().rv).r.size.toString()),
                        b.getString(R.string.confirm_del), b.getString(R.string.cancel),
                        MergeEditHandler(b, 1),
                        368
                    )
                }
            }
    1 -> {
                val it = p1 as View
                val requestType = AssetsOptType.DEl_MERGE
                val mergeIds = ArrayList<String>()
                if (com.bumptech.glide.e.F(b.getBinding().rv).r.size > 0) {
                    val mergeBeans = com.bumptech.glide.e.F(b.getBinding().rv).h<MergeBean>() as ArrayList<MergeBean>
                    mergeBeans.forEach {
                        // Entries with a null id are skipped, so mergeIds can be shorter than the
                        // item list. If r is empty, mergeIds stays empty.
                        it.id?.let { id ->
                            mergeIds.add(id)
                        }
                    }
                }
                val data = requestInViewModel(b.getViewModel(),
                    AssetsRequest(requestType, mergeIds, true, ""))
                val holder = CallbackHolder()
                holder.onSuccess = MergeEditHandler(b, 2)
                data.observe(b, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7)))
            }
    else -> {
                val t = p1 as String?
                b.selectedIds.clear()
                // The count text is reset to "0" to match the cleared selectedIds, and the list
                // reloads from position 0.
                b.getBinding().tvSelNum.setText(b.getString(R.string.sel_num, "0"))
                b.getBinding().sv.smoothScrollTo(0, 0)
                b.loadMergeList(0, true)
                // 发送事件，刷新组合列表
                EventBus.post(EventMessage(EventAction.REF_MERGE_LIST))
            }
}
    }
}
