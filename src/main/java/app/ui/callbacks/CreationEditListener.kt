package app.ui.callbacks

import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.ui.activity.CreationEditAssetsActivity

/**
 * Checked-state listener of CreationEditAssetsActivity's asset lists: told (position, checked,
 * allChecked), it stores the checked flag on the row's AssetsBean, redraws the row, then saves the
 * selected ids and refreshes the selected count. [kind] tells which list it serves (1: the
 * unpinned list); both lists are handled the same way.
 */
class CreationEditListener(
    private val adapter: BindingAdapter,
    private val activity: CreationEditAssetsActivity,
    private val kind: Int,
) : (Int, Boolean, Boolean) -> Any? {
    override fun invoke(position: Int, checked: Boolean, allChecked: Boolean): Any? {
        // The position must refer to an AssetsBean row still in the adapter.
        val bean = adapter.i(position) as AssetsBean
        bean.checked = checked
        // Both the bean's own observers and the adapter row are notified.
        bean.notifyChange()
        adapter.notifyItemChanged(position)
        // Selected ids are saved first, then the count is refreshed from the activity.
        CreationEditAssetsActivity.saveSelected(activity)
        CreationEditAssetsActivity.updateSelectedNum(activity)
        return Unit
    }
}
