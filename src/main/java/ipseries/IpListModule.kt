package ipseries

import androidx.recyclerview.widget.RecyclerView
import app.ui.bind.NovelListBinder
import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.IpResponse

/**
 * Sets this list up for IP rows (IpResponse models) through [NovelListBinder.setupNovelList]:
 * [showCover] picks the row layout with the cover, [selectable] highlights the row whose id is
 * [selectedId] and moves the highlight on tap. Every tap calls [onItemClick] with the row's IP
 * and its position in the list.
 */
fun RecyclerView.initListModule(
    showCover: Boolean,
    selectable: Boolean,
    selectedId: String?,
    onItemClick: (IpResponse, Int) -> Unit,
): BindingAdapter {
    val list = this
    // A null selectedId is passed on as empty text.
    return NovelListBinder.setupNovelList(list, showCover, selectable, selectedId ?: "") { item ->
        val ip = item as IpResponse
        // The position is looked up at tap time in the current models; it is -1 when the adapter
        // or the model is missing.
        val position = (list.adapter as? BindingAdapter)?.models?.indexOf(ip) ?: -1
        onItemClick(ip, position)
    }
}
