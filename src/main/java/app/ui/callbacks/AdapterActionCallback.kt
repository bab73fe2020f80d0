/*
 * Bundles five unrelated adapter callbacks into one two-argument function, with kind choosing the
 * branch. target and config are cast per branch to the screen object and to the adapter, view or
 * function that branch needs. The branches cover: picking a position in the assets detail list,
 * item-type and click setup for IpSeriesResponse rows, comment sort selection, an episode click in
 * the video catalog popup, and chapter selection in the catalog fragment. Every branch returns
 * Unit.
 */
package app.ui.callbacks

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.comment.CommentController
import app.data.upload.DispatchingLambda
import app.data.upload.IdLambda
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.IpSeriesResponse
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ui.activity.AssetsDetailActivity
import com.yq0101.android.ui.popup.VideoCatalogDrawerPopup
import com.yq0101.android.ui.popup.fragment.CatalogFragment
import java.lang.reflect.Modifier

/**
 * Nothing ties config and target to kind at construction; a mismatched pairing fails only when the
 * branch casts.
 */
class AdapterActionCallback(
    val target: Any,
    val config: Any,
    val kind: Int
) : (Any?, Any?) -> Any {

    override fun invoke(arg1: Any?, arg2: Any?): Any {
        val container = Unit
        val adapter = config
        val activity = target
        when (kind) {
            0 -> {
                val holder = arg1 as BindingAdapter.BindingViewHolder
                val clickedAdapter = adapter as BindingAdapter
                val detailActivity = activity as AssetsDetailActivity
                val clickedIndex = holder.c()
                // Tapping the already current position does nothing.
                if (clickedIndex != detailActivity.currentPosition) {
                    detailActivity.selectPosition(clickedIndex, clickedAdapter)
                }
                return container
            }

            1 -> {
                val bind = arg1 as BindingAdapter
                val recyclerView = arg2 as RecyclerView
                // Register the item layout for IpSeriesResponse in the matching type pool
                val itemLayout = IdLambda(13)
                if (Modifier.isInterface(IpSeriesResponse::class.java.modifiers)) {
                    bind.i[IpSeriesResponse::class] = itemLayout
                } else {
                    bind.h[IpSeriesResponse::class] = itemLayout
                }
                bind.d = androidx.compose.runtime.composer.gapbuffer.changelist.b(
                    bind,
                    activity as com.bumptech.glide.u_2,
                    16
                )
                // In this branch config is used as a one-argument function wrapped in
                // DispatchingLambda for R.id.root, not as an adapter.
                bind.n(
                    intArrayOf(R.id.root),
                    DispatchingLambda(
                        adapter as (Any?) -> Any?,
                        10
                    )
                )
                return container
            }

            2 -> {
                val sequenceNumber = arg1 as Int
                val label = arg2 as String
                val commentController = activity as CommentController
                commentController.sortIndex = sequenceNumber
                (adapter as TextView).setText(label)
                // Any index other than 0, 1 or 2 keeps this empty keyword while sortIndex still
                // stores the raw index. Example: index 1 sets keyword "time" and refreshes with
                // it.
                commentController.keyword = ""
                when (sequenceNumber) {
                    0 -> commentController.keyword = ""
                    1 -> commentController.keyword = "time"
                    2 -> commentController.keyword = "like"
                }
                val refreshKey: String = commentController.keyword
                commentController.refreshComments(false, null, refreshKey)
                return container
            }

            3 -> {
                val holder = arg1 as BindingAdapter.BindingViewHolder
                VideoCatalogDrawerPopup.onEpisodeClick(
                    activity as VideoCatalogDrawerPopup,
                    adapter as BindingAdapter,
                    holder
                )
                return container
            }

            else -> {
                val holder = arg1 as BindingAdapter.BindingViewHolder
                val selectedIndex = (holder.d() as BookChapterBean).index
                val catalogFragment = activity as CatalogFragment
                // A chapter index of -1 clears the selection. Otherwise the holder position is
                // used as is when hasCoverItem is true and reduced by one when it is false.
                // Example: not reversed, hasCoverItem false, position 4 gives selectedPosition 3.
                // In reversed order the position is subtracted from e.J(episodes).
                if (selectedIndex == -1) {
                    catalogFragment.selectedPosition = -1
                } else {
                    val position = if (catalogFragment.hasCoverItem) {
                        holder.c()
                    } else {
                        holder.c() - 1
                    }
                    if (catalogFragment.reversed) {
                        catalogFragment.selectedPosition = (com.bumptech.glide.e.J(catalogFragment.episodes) - position)
                    } else {
                        catalogFragment.selectedPosition = position
                    }
                }
                (adapter as BindingAdapter).notifyDataSetChanged()
                catalogFragment.onItemSelected(catalogFragment.selectedPosition)
                return container
            }
        }
    }
}
