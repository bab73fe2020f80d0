/*
 * Configures the merge list adapter in one pass. It registers a CommentAdapterSetup in mode 1 as
 * the item-type resolver for MergeBean rows, enables drag through an ItemTouchHelper, and sets
 * MergeItemBinder as the row binder. It also sends clicks on five view ids to
 * MergeItemClickHandler and assigns a GalleryDragCallback bound to the fragment.
 */
package app.creation

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.ui.fragment.creative.MergeFragment
import com.yq0101.android.ui.fragment.creative.MergeItemDragCallback
import app.reader.ui.CommentAdapterSetup
import functions.BinaryCallback
import java.lang.reflect.Modifier

// ---- 合并列表 ----

class MergeAdapterSetup(
    val isOfficial: Boolean,
    val mergeKey: String,
    val recyclerView: RecyclerView,
    val fragment: MergeFragment
) : BinaryCallback {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val adapter = p1 as BindingAdapter
        p2 as RecyclerView
        val itemType = CommentAdapterSetup(1, mergeKey, isOfficial)
        // 接口类型与普通类型分别登记
        if (Modifier.isInterface(MergeBean::class.java.modifiers)) {
            adapter.i.put(MergeBean::class, itemType)
        } else {
            adapter.h.put(MergeBean::class, itemType)
        }

        // 设置拖动
        val callback = MergeItemDragCallback(recyclerView)
        // The drag callback is built on the constructor's recyclerView field, while the p2 list is
        // only cast and not used further.
        val touchHelper = ItemTouchHelper(callback)
        adapter.t(touchHelper)

        adapter.d = MergeItemBinder(isOfficial, mergeKey)

        // 条目点击事件
        adapter.o(
            intArrayOf(R.id.root, R.id.iv_avatar, R.id.title, R.id.ivDel, R.id.tvShareCode),
            MergeItemClickHandler(adapter, fragment)
        )

        adapter.f = GalleryDragCallback(adapter, fragment, 0)

        return Unit
    }
}
