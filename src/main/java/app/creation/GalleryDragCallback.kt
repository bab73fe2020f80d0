package app.creation

import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.ui.fragment.ip.IpGalleryFragment

/**
 * Check-change listener of a merge list (the IP gallery's, kind 1; the creation space's, kind 0):
 * the row's [MergeBean] takes the new checked state and is redrawn. Arguments: position, checked, whether all rows are checked.
 */
class GalleryDragCallback(
    private val adapter: BindingAdapter,
    private val fragment: androidx.fragment.app.Fragment,
    private val kind: Int,
) : (Int, Boolean, Boolean) -> Any? {
    override fun invoke(position: Int, checked: Boolean, allChecked: Boolean): Any? {
        // A row whose model is not a MergeBean is left alone.
        val item = adapter.i(position) as? MergeBean ?: return Unit
        // Only a real change redraws the row, so repeated events for the same state do nothing.
        if (item.checked != checked) {
            item.checked = checked
            adapter.notifyItemChanged(position)
        }
        return Unit
    }
}
