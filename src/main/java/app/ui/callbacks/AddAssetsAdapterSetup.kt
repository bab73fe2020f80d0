/*
 * Sets up a BindingAdapter for CreationAddAssetsToMergeActivity: once invoked, it registers the
 * AssetsBean layout and attaches a touch helper and handlers built from the adapter and the held
 * activity.
 */
package app.ui.callbacks

import com.yq0101.android.ui.activity.CreationEditItemTouchCallback
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.app.callback.BinaryCallback
import app.ui.bind.LayoutTypeResolver
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.ui.activity.CreationAddAssetsToMergeActivity

class AddAssetsAdapterSetup(
    val recyclerView: RecyclerView,
    val activity: CreationAddAssetsToMergeActivity
) : BinaryCallback<BindingAdapter, RecyclerView> {

    override fun invoke(adapter: BindingAdapter, view: RecyclerView) {
        adapter.addType<AssetsBean>(LayoutTypeResolver.editCardImgType)
        // The touch callback uses the recyclerView passed to the constructor, not the invoke
        // parameter view.
        adapter.t(ItemTouchHelper(CreationEditItemTouchCallback(recyclerView)))
        adapter.d = AddAssetsItemListener()
        // Bound only to views with id R.id.root.
        adapter.o(intArrayOf(R.id.root), AssetsFastClickHandler(adapter, activity))
        adapter.f = MergeCheckedListener(adapter, activity, 0)
    }
}
