/*
 * Configures the merge-assets list adapter: it registers AssetsBean rows with the
 * ItemTypes.mergeAssets layout, then passes it an ItemTouchHelper built on
 * CreationEditMergeDragCallback, an EditCardDragBinder, an AssetsSelectListener for R.id.root and
 * an EditMergeAssetsCheckedListener.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.ui.activity.CreationEditMergeAssetsActivity
import com.yq0101.android.ui.activity.CreationEditMergeDragCallback
import app.ui.bind.ItemTypes

class MergeAssetsSetup(val recyclerView: RecyclerView, val activity: CreationEditMergeAssetsActivity) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, view: RecyclerView) {
        adapter.addType<AssetsBean>(ItemTypes.mergeAssets)
        // The drag callback gets the constructor's recyclerView, not the view argument of invoke.
        adapter.t(ItemTouchHelper(CreationEditMergeDragCallback(recyclerView, activity)))
        adapter.d=EditCardDragBinder()
    adapter.o(intArrayOf(R.id.root),AssetsSelectListener(adapter, activity))
    adapter.f = EditMergeAssetsCheckedListener(adapter, activity, 0)
    }
}
