package androidx.compose.runtime.snapshots

import com.drake.brv.utils.bindingAdapter
import com.yq0101.android.ui.adapter.VideoEpisodeAdapter

/**
 * Kind-switch callback (kept under this package by the build) bound to one list [position] of
 * [target]:
 * - 5: [target] is the episode adapter; the player of that position finished playing, so the
 *   position is marked completed (a rebind clears the mark so the episode can play again).
 * - 2: [target] is the message list screen; the message at [position] was deleted, so its row goes.
 * - 4: binds a row of a series' tag list ([target] is that list); the list starts with the
 *   series' [position] categories (IpSeriesResponse.tags2), which are shown in bold.
 * - 3: [target] is the upload progress screen; the upload task of that row was deleted on the
 *   server, so the row goes.
 */
class f_2(@JvmField val target: Any?, @JvmField val position: Int, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        when (kind) {
            4 -> {
                val holder = p as com.drake.brv.BindingAdapter.BindingViewHolder
                val tag = holder.itemView as android.widget.TextView
                tag.text = holder.getModel<String>()
                // modelPosition counts models, not adapter rows. With position 2, models 0 and 1
                // are bold and the rest are normal.
                val isCategory = holder.modelPosition < position
                // The typeface is set on every bind because a recycled view would otherwise keep a
                // category row's bold.
                tag.setTypeface(null, if (isCategory) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
            }
            2 -> {
                val list = (target as com.yq0101.android.ui.activity.MsgCommListActivity).binding.recyclerView
                // The model is removed before notifyItemRemoved, so the adapter's count already
                // matches when the removal is announced. position must still be the row's current
                // index.
                list.bindingAdapter.mutable.removeAt(position)
                list.bindingAdapter.notifyItemRemoved(position)
            }
            5 -> (target as VideoEpisodeAdapter).clearedPositions.add(position)
            3 -> (target as com.yq0101.android.ui.activity.UploadProgressActivity).removeItem(position)
            else -> throw IllegalArgumentException("f_2: unknown kind $kind")
        }
        return Unit
    }
}
