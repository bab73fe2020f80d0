/*
 * Sets up the BindingAdapter passed as p1 for the add-assets-to-merge screen; p2 is ignored. It
 * registers AssetsBean rows with their layout and attaches an item-touch helper tied to the given
 * recycler view. It then installs a binder and two handlers that share the same adapter and
 * activity.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.ui.activity.CreationAddAssetsToMergeActivity
import com.yq0101.android.ui.activity.CreationAddAssetsToMergeActivity.AssetsItemTouchCallback

/**
 * Assets列表适配器初始化处理器
 */
class AssetsAdapterSetup(
    private val recyclerView: RecyclerView,
    private val activity: CreationAddAssetsToMergeActivity
) : (Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any): Any {
        (p1 as BindingAdapter).apply {
            addType<AssetsBean> { R.layout.item_edit_crad_img }
            // The ItemTouchHelper wraps an AssetsItemTouchCallback built on the same recyclerView
            // this setup was given.
            t(ItemTouchHelper(AssetsItemTouchCallback(recyclerView)))
            val type = EditCardImgBinder3()
            this.d = type
            val viewIds = intArrayOf(R.id.root)
            val listener = AssetsSelectListener2(this, activity)
            // Only clicks on the R.id.root view are sent to AssetsSelectListener2.
            o(viewIds, listener)
            // MergeCheckedListener is built with kind 1 and stored in the adapter's f property.
            val click = MergeCheckedListener(this, activity, 1)
            this.f = click
        }
        return Unit
    }
}
