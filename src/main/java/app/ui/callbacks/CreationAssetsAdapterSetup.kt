/*
 * Configures a BindingAdapter for the asset-editing list: invoke registers AssetsBean rows with
 * the editCardImgType layout, wires drag support and click handling on R.id.root, and returns Unit
 * so it fits a (Any?, Any?) -> Any callback slot.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.bind.LayoutTypeResolver
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.ui.activity.CreationEditAssetsActivity
import com.yq0101.android.ui.activity.CreationEditAssetsItemTouchCallback

/** Sets up the creation assets adapter. */
class CreationAssetsAdapterSetup(val recyclerView: RecyclerView, val activity: CreationEditAssetsActivity) :
    (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Both casts throw ClassCastException when invoke gets anything but a BindingAdapter and a
        // RecyclerView.
        val rv = p1 as BindingAdapter;val view = p2 as RecyclerView;
        rv.addType<AssetsBean>(LayoutTypeResolver.editCardImgType)
        rv.t(ItemTouchHelper(CreationEditAssetsItemTouchCallback(recyclerView, activity)))
        rv.d = EditCardImgBinder()

        rv.o(intArrayOf(R.id.root), AssetsSelectToggle(rv, activity))
        rv.f = CreationEditListener(rv, activity, 0)
        return Unit
    }
}
