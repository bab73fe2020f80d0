/*
 * Sets up a BindingAdapter for the gallery's MergeBean list each time it is invoked with the
 * adapter and its RecyclerView. In order, it registers the layout selector, the touch helper built
 * on the RecyclerView given at construction, the row binder, clicks on five child views and a drag
 * callback. The selector and binder get the same editMode flag.
 */
package app.comment.ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.ui.fragment.ip.IpGalleryFragment
import app.creation.GalleryDragCallback
import com.yq0101.android.ui.fragment.creative.MergeItemDragCallback
import java.lang.reflect.Modifier

/**
 * 画廊适配器配置
 * - 配置多类型布局选择器
 * - 配置拖拽排序
 * - 注册点击监听器
 */
class GalleryAdapterSetup(
    private val editMode: Boolean,
    private val recyclerView: RecyclerView,
    private val fragment: IpGalleryFragment
) : (BindingAdapter, RecyclerView) -> Unit {
    
    /**
     * The view parameter is not used; drag support is built from the recyclerView passed to the
     * constructor instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(adapter: BindingAdapter, view: RecyclerView) {
        
        // 配置多类型布局选择器（接口类型与普通类型分别登记）
        val typeSelector = MergeAddTypeSelector(editMode)
        // Whether MergeBean is a Java interface is checked by reflection on its class modifiers,
        // and that result decides whether the selector is registered under adapter.i or adapter.h.
        if (Modifier.isInterface(MergeBean::class.java.modifiers)) {
            // The unchecked cast succeeds at runtime because both types are two-argument
            // functions, but the selector still casts its first argument to MergeBean when called.
            adapter.i[MergeBean::class] = typeSelector as Any.(Int) -> Int
        } else {
            adapter.h[MergeBean::class] = typeSelector as Any.(Int) -> Int
        }
        
        // 配置拖拽排序
        adapter.t(ItemTouchHelper(MergeItemDragCallback(recyclerView)))
        
        // 配置数据绑定
        adapter.d = MergeItemBinder(editMode)
        
        // 注册点击事件监听器
        adapter.o(
            intArrayOf(R.id.root, R.id.iv_avatar, R.id.title, R.id.ivDel, R.id.tvShareCode),
            GalleryItemClickListener(adapter, fragment)
        )
        
        // 配置拖拽回调
        adapter.f = GalleryDragCallback(adapter, fragment, 1)
    }
}
