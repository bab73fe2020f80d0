/*
 * Handles the delete icon on an upload list item. A position with a stored task id sends a
 * BatchRequest and, on success, runs a callback built from the activity and that position, while a
 * position with no entry is removed straight away.
 */
package app.ui.callbacks

import com.drake.brv.BindingAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.yq0101.android.R
import com.yq0101.android.data.vm.BatchRequest
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.ui.activity.UploadProgressActivity
import com.yq0101.yqmvvm.core.data.requestInViewModel
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import java.util.ArrayList

/**
 * Delete click on an upload item. When a task id is stored for the position it is sent
 * for deletion; otherwise the position goes to [UploadProgressActivity.removeItem].
 */
class UploadProgressDeleteHandler(
    @JvmField val activity: UploadProgressActivity
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, clickedId: Int) {
        val media = holder.d() as LocalMedia?
        val position = holder.c()

        // Clicks on any other view id are ignored.
        if (clickedId == R.id.ivDel) {
            // A key mapped to null does neither: no request is sent and the item is not removed.
            if (activity.taskMap.containsKey(position)) {
                // BatchRequest takes a list, so the one task id is wrapped in a one-element list.
                val taskIds = ArrayList<String>()
                val taskId = activity.taskMap[position]
                if (taskId != null) {
                    taskIds.add(taskId)
                    val res = requestInViewModel(
                        activity.mViewModel,
                        BatchRequest(taskIds, 1),
                    )
                    val cb = CallbackHolder()
                    cb.onSuccess = androidx.compose.runtime.snapshots.f_2(activity, position, 3)
                    res.observe(
                        activity,
                        LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(cb, 7))
                    )
                }
            } else {
                activity.removeItem(position)
            }
        }
    }
}
