package app.ui.callbacks

import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.databinding.ItemUploadBinding
import com.yq0101.android.ui.activity.UploadProgressActivity

/**
 * Clicks on a row of the upload list: the delete button of the swipe menu closes the menu and
 * removes the row's media from the list; a tap on the row itself closes an open menu.
 */
class UploadItemClickHandler(private val activity: UploadProgressActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Any? {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int): Any? {
        val binding = holder.getBindingOrNull<ItemUploadBinding>()
        when (viewId) {
            R.id.ivDel -> {
                // The menu is closed first, while the holder still shows this row.
                binding?.root?.quickClose()
                // layoutPosition is the row's position as currently laid out.
                activity.removeItem(holder.layoutPosition)
            }
            else -> binding?.root?.smoothClose()
        }
        return Unit
    }
}
