/*
 * Handles clicks on one asset preview item, picking the action by the kind fixed at construction.
 * Kind 0 sends a follow request for the asset's creator and observes the returned LiveData. Any
 * other kind starts a download of the asset into the item's download text view.
 */
package app.ui.callbacks

import android.view.View
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.databinding.ItemAssetsDetailPreviewTaBinding
import com.yq0101.android.ui.activity.AssetsDetailActivity
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver

class AssetsPreviewHandler(
    private val date: AssetsDetailActivity.bindVPItemDate,
    private val bean: AssetsBean,
    private val binding: ItemAssetsDetailPreviewTaBinding,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Inside apply, outer and startDownload resolve against date, so the item binder supplies
        // both the view model and the lifecycle owner.
        date.apply {
                when (kind) {
    0 -> {
                val it = p1 as View
                val account = bean.creator?.id
                val v = binding.ivFollow
                account?.let {
                    // Here `it` is the creator id string, shadowing the clicked View. A null or
                    // empty id sends no request.
                    if (it.isNotEmpty()) {
                        // The second argument comes from the follow button's selection: an
                        // unselected button sends 1 and a selected one sends 0.
                        val data = (outer.getViewModel() as ReqBaseViewModel).followMember(it, if (!v.isSelected) 1 else 0, null, "")
                        val holder = CallbackHolder()
                        holder.onSuccess = androidx.compose.runtime.composer.gapbuffer.changelist.b(v, outer, 8)
                        data.observe(outer, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7)))
                    }
                }
            }
    else -> {
                val it = p1 as View
                startDownload(bean, binding.tvDown)
            }
}
            }
    }
}
