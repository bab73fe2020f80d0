/*
 * Configures a BindingAdapter for the merge-assets edit screen. It registers the AssetsBean item
 * layout, attaches a drag-to-reorder touch helper, sets the item binder and a click listener on
 * the root view, and installs the checked-state listener.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.bind.LayoutTypeResolver as ItemLayouts
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.ui.activity.CreationEditMergeAssetsActivity
import com.yq0101.android.ui.activity.CreationEditMergeDragCallback
import java.lang.reflect.Modifier

class CreationEditAdapterSetup(
    @JvmField val recyclerView: RecyclerView,
    @JvmField val activity: CreationEditMergeAssetsActivity,
) : Function2<BindingAdapter, RecyclerView, Unit> {
    /**
     * The drag callback is built from the constructor's recyclerView, not from the rv argument
     * passed in.
     */
    override fun invoke(adapter: BindingAdapter, rv: RecyclerView) {
        // Register the AssetsBean item type; interfaces go into a separate map
        val itemType = ItemLayouts.editCardImgType
        // AssetsBean is checked by reflection on every call, and the result only decides which map
        // receives the type.
        if (Modifier.isInterface(AssetsBean::class.java.modifiers)) {
            adapter.i[AssetsBean::class] = itemType
        } else {
            adapter.h[AssetsBean::class] = itemType
        }

        // Drag to reorder
        val touchHelper = ItemTouchHelper(CreationEditMergeDragCallback(recyclerView, activity))
        adapter.t(touchHelper)

        adapter.d = AssetsItemBinder()

        adapter.o(intArrayOf(R.id.root), AssetCheckClickListener(adapter, activity))

        adapter.f = EditMergeAssetsCheckedListener(adapter, activity, 1)
    }
}
