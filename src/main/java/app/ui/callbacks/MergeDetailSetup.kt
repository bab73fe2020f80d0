/*
 * Supplies the two-argument hooks for MergeDetailActivity's collection list and sort filter,
 * chosen by a numeric kind. Kind 0 configures a BindingAdapter with three hooks: a kind-2 layout
 * chooser, MergeDetailCallback kind 6 for binding, and a cover click handled by the fallback kind.
 * Kind 1 applies a filter choice, and kind 2 returns a layout id. Every kind except 2 returns
 * Unit.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.ui.activity.MergeDetailActivity
import com.yq0101.android.ui.fragment.creative.MergeChildFragment

class MergeDetailSetup(val activity: MergeDetailActivity, val kind: Int) :
    (Any?, Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                // binding must not be null, because !! throws otherwise. The RecyclerView argument
                // is unused.
                val binding = p1 as BindingAdapter?
                val recyclerView = p2 as RecyclerView?
                binding!!.addType<MergeBean>(MergeDetailSetup(activity, 2) as MergeBean.(Int) -> Int)
                binding.onBind(MergeDetailCallback(activity, 6))
                binding.onClick(
                    R.id.ivCover,
                    block = MergeDetailSetup(activity, 3) as BindingAdapter.BindingViewHolder.(Int) -> Unit
                )
            }

            1 -> {
                // FilterPop hands over (title, position).
                val position = p2 as Int
                // A position other than 0 or 1 leaves pageNumber and the label unchanged, but the
                // children are still updated and reloaded.
                when (position) {
                    0 -> {
                        activity.pageNumber = 1
                        activity.binding.tvFilter.text = com.bumptech.glide.g.z(R.string.hot)

                    }

                    1 -> {
                        activity.pageNumber = 2
                        activity.binding.tvFilter.text = com.bumptech.glide.g.z(R.string.latest)
                    }
                }

                // Children get an empty title here, while the cover-click path passes the merge
                // title. Afterwards, the fragment on the current page must be a
                // MergeChildFragment, or the as cast throws ClassCastException.
                for (it in activity.cachedItems) {
                    if (it is MergeChildFragment) {
                        it.updateArguments(
                            activity.pageNumber.toString(),
                            activity.mergeId,
                            ""
                        )
                    }
                }

                (activity.cachedItems[activity.binding.vp.currentItem] as MergeChildFragment).run()
            }

            2 -> {
                val list = p1 as MergeBean?
                val mergeBean = p2 as Int
                // Both arguments are unused; only isOfficial picks the row layout.
                return if (activity.isOfficial) {
                    R.layout.item_merge_detail_collection_top2
                } else {
                    R.layout.item_merge_detail_collection_top
                }
            }

            else -> {
                val mergeBean = p1 as BindingAdapter.BindingViewHolder
                // Tapping the cover that is already selected does nothing. Otherwise the
                // selection, mergeId (a null id becomes "") and the title are updated first.
                if (activity.selectedIndex != mergeBean.modelPosition) {
                    activity.selectedIndex = mergeBean.modelPosition
                    val data = mergeBean.getModel<MergeBean>()
                    activity.mergeId = data.id ?: ""
                    activity.binding.tvTitle.text = data.title

                    // Every row rebinds, so MergeDetailCallback can move the selected styling from
                    // the old row to the new one.
                    @Suppress("NotifyDataSetChanged")
                    mergeBean.adapter.notifyDataSetChanged()

                    // The pager returns to its first page and the sort to hot (pageNumber 1)
                    // before the children receive the new arguments.
                    activity.binding.vp.currentItem = 0
                    activity.pageNumber = 1
                    activity.binding.tvFilter.text = com.bumptech.glide.g.z(R.string.hot)
                    // Every child fragment gets the new merge id, and each attached one reloads.
                    for (it in activity.cachedItems) {
                        if (it is MergeChildFragment) {
                            it.updateArguments(
                                activity.pageNumber.toString(),
                                activity.mergeId,
                                data.title ?: ""
                            )
                        }
                    }
                }
            }
        }
        return Unit
    }
}
