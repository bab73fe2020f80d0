package app.ui.callbacks

import com.bumptech.glide.d
import com.bumptech.glide.e
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.databinding.ActivityEditMergeManagementBinding
import com.yq0101.android.ui.activity.CreationEditMergeActivity
import com.yq0101.android.data.model.entity.ApiPagerResponse

/**
 * Receives a page of the merge editor's list (kind 1): a first load ([refresh]) replaces the list,
 * a later page is appended; rows the user had checked stay checked, and the selection count is
 * updated.
 */
class MergeListCallback(
    private val refresh: Boolean,
    private val activity: CreationEditMergeActivity,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // A null page leaves the list as it is.
        val data = arg as ApiPagerResponse<*>? ?: return Unit
        data.refresh = refresh
        val binding = activity.binding as ActivityEditMergeManagementBinding
        val adapter = e.F(binding.rv)
        d.z(data, adapter, binding.refresh, R.layout.nodata_layout, 0, activity, 0x10)
        // Checked state is kept by id, so it survives reloads.
        val selected = activity.selectedIds
        if (selected.isNotEmpty()) {
            // The flag is set only while the loop below restores checks.
            activity.isUpdatingSelection = true
            adapter.models?.forEachIndexed { index, model ->
                if (model is MergeBean && model.id in selected && !model.checked) {
                    // Only unchecked rows in the selection change; nothing is unchecked here.
                    model.checked = true
                    adapter.notifyItemChanged(index)
                }
            }
            activity.isUpdatingSelection = false
        }
        // The count is refreshed even when no row was selected.
        CreationEditMergeActivity.updateSelectedNum(activity)
        return Unit
    }
}
