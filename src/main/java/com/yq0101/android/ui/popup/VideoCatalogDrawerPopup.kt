/*
 * Shows a drawer popup with one row per chapter of the given novel, plus a checkbox that switches
 * between natural and reversed order. The selected episode is held as a natural-order index.
 * Binding, clicking and scrolling each convert it with the same e.J(episodes) minus index
 * expression when reversed, and because that expression undoes itself it converts in both
 * directions. refreshList rebuilds the adapter's rows in the current order. A row click stores the
 * new index, passes it to the callback and dismisses the popup.
 */
package com.yq0101.android.ui.popup

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.comment.ui2.EpisodeSelectCallback
import com.bumptech.glide.e
import com.drake.brv.BindingAdapter
import com.bumptech.glide.g
import com.lxj.xpopup.core.DrawerPopupView
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.databinding.ItemEpisodeBinding
import com.yq0101.android.databinding.PopupVideoCatalogDrawerBinding
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.yqmvvm.util.decoration.DefaultDecoration
import com.yq0101.yqmvvm.util.decoration.DividerOrientation
import recycler.RecyclerHelper

/**
 * Drawer popup listing the episodes of a video.
 */
@SuppressLint("ViewConstructor")
class VideoCatalogDrawerPopup(
    activity: FragmentActivity,
    private val novel: NovelResponse,
    private var selectedIndex: Int,
    private val onEpisodeSelected: EpisodeSelectCallback,
) : DrawerPopupView(activity) {

    /**
     * Every other method here reads this lateinit binding, so onCreate must assign it before any
     * of them runs.
     */
    private lateinit var binding: PopupVideoCatalogDrawerBinding

    /**
     * Read from the novel again on each access, and a null chapter list gives no rows.
     */
    private val episodes: List<BookChapterBean> get() = novel.creationChapterList ?: emptyList()

    /** true when the episodes are listed in reverse order */
    private var reversed = false

    override fun getImplLayoutId() = R.layout.popup_video_catalog_drawer

    override fun onCreate() {
        binding = PopupVideoCatalogDrawerBinding.bind(b.getChildAt(0))

        // Set drawer width to the maximum width
        val params = binding.root.layoutParams
        // Sets the drawer to the width returned by getMaxWidth.
        params.width = getMaxWidth()
        binding.root.layoutParams = params

        // Sort toggle
        reversed = binding.cbOrder.isChecked
        updateOrderText()

        // Episode list
        val recyclerView = binding.rvEpisodes
        RecyclerHelper.linear(recyclerView)
        // Add line dividers between items for better separation
        recyclerView.addItemDecoration(DefaultDecoration(recyclerView.context).apply {
            orientation = DividerOrientation.VERTICAL
            divider = ColorDrawable(g.u(R.color.D5D8C7))
            size(1, true)
        })
        e.h0(recyclerView) {
            addType<BookChapterBean>(R.layout.item_episode)
            onBind {
                val holder = this
                val chapter = holder.d() as BookChapterBean
                // Initialize the binding if not already done
                val binding = (holder.d ?: ItemEpisodeBinding.bind(holder.itemView).also {
                    holder.d = it
                }) as ItemEpisodeBinding
                
                val title = chapter.getVideoTitleStr()
                binding.tvTitle.text = title

                // selectedIndex is in natural order, so when reversed it is mirrored into
                // displayed order before it is compared with this row.
                val actualSelectedIndex = if (!reversed) selectedIndex else e.J(episodes) - selectedIndex
                // The flag is written onto the chapter object itself and then drives both the
                // marker icon and the title colour below.
                chapter.isPlayIng = (actualSelectedIndex == holder.c())

                binding.ivReadIn.visibility = if (chapter.isPlayIng) View.VISIBLE else View.GONE

                // Highlight selected episode with green color
                binding.tvTitle.setTextColor(if (chapter.isPlayIng) 
                    holder.a.getColor(R.color._07C160) else 
                    holder.a.getColor(R.color.white))
            }
            onClick(R.id.ll_item) {
                // Mirrors the clicked row back to natural order, the inverse of the mapping used
                // in onBind.
                val clickedIndex = if (!reversed) c() else e.J(episodes) - c()
                selectedIndex = clickedIndex
                // Redraws every row so the old highlight clears and the new one appears.
                notifyDataSetChanged()
                onEpisodeSelected(selectedIndex)
                dismiss()
            }
        }
        // Rows are filled before scrollToSelected so the target position exists in the adapter.
        refreshList()

        // Scroll to selected position
        scrollToSelected()

        // Sort toggle
        binding.cbOrder.visibility = View.VISIBLE
        // Toggling only swaps the order and rebuilds the rows, and selectedIndex stays in natural
        // order, so the highlight stays on the same episode.
        binding.cbOrder.setOnCheckedChangeListener { _, isChecked ->
            reversed = isChecked
            updateOrderText()
            refreshList()
        }
    }

    private fun scrollToSelected() {
        val list = if (!reversed) episodes else episodes.reversed()
        val actualIndex = if (!reversed) selectedIndex else e.J(episodes) - selectedIndex
        // An index outside the list, including every index when there are no episodes, leaves the
        // scroll position unchanged.
        if (actualIndex in list.indices) {
            binding.rvEpisodes.scrollToPosition(actualIndex)
        }
    }

    private fun refreshList() {
        val list = if (!reversed) episodes else episodes.reversed()
        // The adapter gets a fresh mutable copy, so reversing never reorders the novel's own
        // chapter list.
        e.F(binding.rvEpisodes).u(list.toMutableList())
    }

    private fun updateOrderText() {
        // While reversed the label shows proper_order, otherwise reverse_order.
        binding.cbOrder.text = if (reversed) g.z(R.string.proper_order) else g.z(R.string.reverse_order)
    }

    override fun dismiss() {
        super.dismiss()
        // destroy follows every dismiss, including the one that comes after a row click.
        destroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * A click on an episode row of [popup]'s list ([adapter], row [holder]): the row is mapped
         * back to natural order and becomes the selected episode, the rows are redrawn, the
         * callback gets the natural-order index and the popup closes.
         */
        @JvmStatic
        fun onEpisodeClick(popup: VideoCatalogDrawerPopup, adapter: BindingAdapter, holder: BindingAdapter.BindingViewHolder) {
            val clickedIndex = if (!popup.reversed) holder.c() else e.J(popup.episodes) - holder.c()
            popup.selectedIndex = clickedIndex
            adapter.notifyDataSetChanged()
            popup.onEpisodeSelected(popup.selectedIndex)
            popup.dismiss()
        }
    }
}
