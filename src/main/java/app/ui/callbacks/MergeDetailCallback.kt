/*
 * Drives MergeDetailActivity's merge detail screen by reading and writing its fields according to
 * a numeric kind. Kind 1 builds the tab list with one fragment per tab and routes page changes to
 * a kind-2 instance, which reruns the newly shown fragment. Kinds 3 and 4 call loadMerges. Kind 5
 * opens the sort filter, whose choice MergeDetailSetup kind 1 handles. Any other kind binds one
 * collection row, using selectedIndex to style it. isOfficial decides the tabs, colours and row
 * styling throughout.
 */
package app.ui.callbacks

import android.graphics.Typeface
import android.view.View
import app.util.platform.FragmentFactory
import app.handler.Callback2
import app.image.loadImage
import app.tabs.bindViewPager2
import app.tabs.init
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.data.model.entity.TagResponse
import com.yq0101.android.databinding.ItemMergeDetailCollectionTopBinding
import com.yq0101.android.ui.activity.MergeDetailActivity
import com.yq0101.android.ui.fragment.ip.IpWorksFragment
import com.yq0101.android.ui.popup.FilterPop

class MergeDetailCallback(val activity: MergeDetailActivity, val kind: Int) :
    app.callback.UnaryCallback {
    companion object {
        private const val ALL = "-99"
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // p1 may be null. items and cachedItems are emptied first, so running this again
                // rebuilds the tabs instead of appending to them.
                @Suppress("UNCHECKED_CAST")
                val tagResponses = p1 as ArrayList<TagResponse>?
                activity.items.clear()
                activity.cachedItems.clear()

                if (tagResponses != null && activity.isOfficial) {
                    // items now refers to the passed list itself, so the "all" tab inserted next
                    // also lands in the caller's list. When the merge is not official, the tags
                    // are ignored and only the "all" tab remains.
                    activity.items = tagResponses
                }

                // The "all" tab always comes first
                activity.items.add(
                    0,
                    TagResponse(ALL, activity.getString(R.string.all))
                )

                // Fragments are created in tab order, so cachedItems[i] matches items[i]. For tags
                // [A, B] on an official merge, items becomes [all, A, B], three fragments are
                // built and the first gets the ALL id. A null tab id is passed as "".
                for ((index, tabItem) in activity.items.withIndex()) {
                    activity.cachedItems.add(
                        FragmentFactory.create(
                            activity.userId,
                            tabItem.id ?: "",
                            activity.fromTo,
                            activity.mergeId,
                            activity.mTitle,
                            activity.isOfficial
                        )
                    )
                }

                activity.binding.vp.init(
                    activity,
                    activity.cachedItems
                )

                // The kind-2 instance given here receives the selected page index, which that
                // branch casts to Int.
                bindViewPager2(
                    activity.binding.magicIndicator,
                    activity.binding.vp,
                    activity.items,
                    null,
                    MergeDetailCallback(activity, 2)
                )

                activity.binding.ivBack.imageTintList = activity.getColorStateList(
                    if (activity.isOfficial)
                        R.color.white
                    else
                        R.color._333
                )
                activity.binding.tvTitle.setTextColor(
                    com.bumptech.glide.g.u(
                        if (activity.isOfficial)
                            R.color.white
                        else
                            R.color._333
                    )
                )

                // Tabs and the filter button appear only for official merges; otherwise the single
                // "all" page stands alone.
                activity.binding.magicIndicator.visibility =
                    if (activity.isOfficial) View.VISIBLE else View.GONE
                activity.binding.tvFilter.visibility =
                    if (activity.isOfficial) View.VISIBLE else View.GONE

                if (activity.isOfficial) {
                    activity.binding.vp.setBackgroundResource(R.drawable.gradient_bg2)
                } else
                    activity.binding.vp.setBackgroundColor(com.bumptech.glide.g.u(R.color.F5F5F5))
            }

            2 -> {
                val index = p1 as Int
                // Selecting the page that is already current does nothing, so only a change of
                // page can trigger a rerun.
                if (index != activity.lastIndex) {
                    val fragment = activity.cachedItems[index]
                    when (fragment) {
                        is Callback2 -> {
                            // Only attached fragments that implement Callback2 are rerun, but
                            // lastIndex is updated in every case.
                            if (fragment.isAdded) {
                                fragment.run()
                            }
                        }
                    }

                    activity.lastIndex = index
                }
            }

            3 -> {
                // The PageRefreshLayout argument is unused. Kind 3 passes true to loadMerges and
                // kind 4 passes false.
                val pageRefreshLayout = p1 as PageRefreshLayout?
                activity.loadMerges(true)
            }

            4 -> {
                val pageRefreshLayout = p1 as PageRefreshLayout?
                activity.loadMerges(false)
            }

            5 -> {
                // pageNumber holds 1 for hot and 2 for latest (see MergeDetailSetup kind 1), so
                // pageNumber - 1 gives the popup's preselected position, 0 or 1.
                val view = p1 as View?
                FilterPop.showFilter(
                    FilterPop(
                        activity,
                        arrayListOf(
                            com.bumptech.glide.g.z(R.string.hot),
                            com.bumptech.glide.g.z(R.string.latest)
                        ),
                        activity.pageNumber - 1,
                        MergeDetailSetup(activity, 1) as (String, Int) -> Unit
                    ), activity.binding.tvFilter
                )
            }

            else -> {
                val viewHolder = p1 as BindingAdapter.BindingViewHolder
                viewHolder.getBindingOrNull<ItemMergeDetailCollectionTopBinding>()?.apply {
                    val collection =
                        viewHolder.getModel<MergeBean>()
                    // IpWorksFragment callers and official merges use the avatar as the cover.
                    // Otherwise the first top asset's thumbnail is used, or an empty url when
                    // there are no top assets.
                    val url = if (activity.fromTo == IpWorksFragment::class.simpleName ||
                        activity.isOfficial
                    )
                        collection.avatarImgUrl
                    else if (collection.topAssets.isNotEmpty())
                        collection.topAssets[0].thumbUrl
                    else
                        ""

                    cover.loadImage(url, R.drawable.pic_def_1_1, R.drawable.pic_def_1_1)

                    // Each bind with a non-empty ipName also overwrites the screen title, so the
                    // last such row bound decides it.
                    collection.title.let {
                        name.text = it
                        if (!collection.ipName.isNullOrEmpty()) {
                            activity.binding.tvTitle.text = collection.ipName
                        }
                    }

                    // MergeDetailSetup's click handler changes selectedIndex before it rebinds all
                    // rows, which moves this selected state to the tapped row.
                    val select = viewHolder.modelPosition == activity.selectedIndex
                    if (activity.isOfficial) {
                        name.setTypeface(
                            null,
                            if (select)
                                Typeface.BOLD
                            else
                                Typeface.NORMAL
                        )
                        coverSelView.borderColor =
                            com.bumptech.glide.g.u(
                                if (select)
                                    R.color.white
                                else
                                    R.color.transparent
                            )
                    } else {
                        coverSelView.borderColor =
                            com.bumptech.glide.g.u(
                                if (select)
                                    R.color._181818
                                else
                                    R.color.transparent
                            )
                        name.setTextColor(
                            com.bumptech.glide.g.u(
                                if (select)
                                    R.color._333
                                else
                                    R.color._999
                            )
                        )
                    }

                    // This runs after both branches, so for official rows it replaces the typeface
                    // set above with the default face, bold when selected.
                    name.typeface = if (select)
                        Typeface.DEFAULT_BOLD
                    else
                        Typeface.DEFAULT
                    indicator.visibility = if (select) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
