/*
 * Sets up the merge list's BindingAdapter when invoked with it: MergeBean rows, an ItemTouchHelper
 * built on MergeItemMoveCallback with the constructor's recyclerView rather than the invoked one,
 * and one click handler for the root, avatar, title, delete and share-code views.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.ui.activity.CreationEditMergeActivity
import com.yq0101.android.ui.activity.MergeItemMoveCallback

class MergeAdapterSetup(
	private val recyclerView: RecyclerView,
	private val activity: CreationEditMergeActivity
) : (Any?, Any?) -> Unit {

	override fun invoke(p1: Any?, p2: Any?) {
		val adapter: BindingAdapter = p1 as BindingAdapter
		val rv: RecyclerView = p2 as RecyclerView
		adapter.addType<MergeBean>(
			MergeListSetup(0)
		)
		adapter.t(
			ItemTouchHelper(MergeItemMoveCallback(recyclerView, activity))
		)
		adapter.d = MergeItemBinder()
		adapter.o(
			intArrayOf(
				R.id.root,
				R.id.iv_avatar,
				R.id.title,
				R.id.ivDel,
				R.id.tvShareCode
			), MergeItemClickHandler(adapter, activity)
		)
		adapter.f = AdapterActivityCallback(adapter, activity, 2)
	}
}
