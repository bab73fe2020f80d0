package app.ui.callbacks

import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.ui.activity.CreationEditMergeActivity

/**
 * Check-change listener of the merge edit list (kind 2): the row's [MergeBean] takes the new
 * checked state and is redrawn, then the activity's selected count and ids are refreshed.
 * Arguments: position, checked, whether all rows are checked.
 */
class AdapterActivityCallback(
    private val adapter: BindingAdapter,
    private val activity: CreationEditMergeActivity,
    private val kind: Int,
) : (Int, Boolean, Boolean) -> Any? {
    override fun invoke(position: Int, checked: Boolean, allChecked: Boolean): Any? {
        // Rows that are not a MergeBean are ignored.
        val item = adapter.i(position) as? MergeBean ?: return Unit
        // The row is redrawn only on a real change, so repeating the same state causes no extra
        // redraw.
        if (item.checked != checked) {
            item.checked = checked
            adapter.notifyItemChanged(position)
        }
        // The count is refreshed even when the state did not change.
        CreationEditMergeActivity.updateSelectedNum(activity)
        return Unit
    }
}
