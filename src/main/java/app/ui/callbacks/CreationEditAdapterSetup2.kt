/*
 * Configures the BRV adapter for the creation edit screen. It registers AssetsBean with the card
 * image layout and attaches an ItemTouchHelper built on CreationEditItemTouchCallback. The adapter
 * and activity are then handed to a select click handler on R.id.root and to a
 * CreationEditListener with case 1.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.callback.BinaryCallback
import app.ui.bind.LayoutTypeResolver
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.ui.activity.CreationEditAssetsActivity
import com.yq0101.android.ui.activity.CreationEditItemTouchCallback

/**
 * CreationEditAssetsActivity 的 BRV adapter 配置：注册条目类型、拖拽排序、绑定与点击回调。
 */
internal class CreationEditAdapterSetup2(
    private val recyclerView: RecyclerView,
    private val activity: CreationEditAssetsActivity,
) : BinaryCallback {

    override fun invoke(second: Any?, third: Any?) {
        val adapter = second as BindingAdapter
        val recyclerView = third as RecyclerView
        run {
            adapter.addType<AssetsBean>(LayoutTypeResolver.editCardImgType)
            // this.recyclerView is the constructor's RecyclerView, not the one passed to invoke,
            // which the local val shadows.
            adapter.t(ItemTouchHelper(CreationEditItemTouchCallback(this.recyclerView, activity)))
        }
        adapter.d = EditImageBinder()
        adapter.o(intArrayOf(R.id.root), AssetsSelectClickHandler(adapter, activity))
        adapter.f = CreationEditListener(adapter, activity, 1)
    }
}
