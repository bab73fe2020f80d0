/*
 * Builds a bottom-sheet episode catalog for one work and passes a tapped row back to the caller.
 * The extension creates an anonymous BottomPopupView and shows it straight away. Its onCreate
 * binds the layout, sets the title and hides the order checkbox. It then sets up a linear list
 * with one row type and finally submits the episodes.
 */
package com.yq0101.android.ui.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bumptech.glide.e
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.yq0101.android.R
import com.yq0101.android.data.model.EpisodeModel
import com.yq0101.android.data.model.Novel
import com.yq0101.android.databinding.ItemVideoEpisodeBinding
import com.yq0101.android.databinding.PopupVideoCatalogDrawerBinding
import recycler.RecyclerHelper

/**
 * Shows [novelInfo]'s [episodes] in a bottom sheet under the work's title, one row each
 * ("第N集：title"); a tap on a row closes the sheet and hands that episode to [onEpisodeClick].
 */
fun Context.showEpisodeListPopup(
    novelInfo: Novel,
    episodes: List<EpisodeModel>,
    onEpisodeClick: (EpisodeModel) -> Unit
) {
    val context = this
    XPopup.Builder(context).asCustom(object : BottomPopupView(context) {
        override fun getImplLayoutId() = R.layout.popup_video_catalog_drawer

        // The sheet is 70% of the screen height in pixels, so a 2400 px screen gives a 1680 px
        // sheet.
        override fun getPopupHeight(): Int = (context.resources.displayMetrics.heightPixels * 0.7).toInt()

        override fun onCreate() {
            val binding = PopupVideoCatalogDrawerBinding.bind(getPopupImplView())
            binding.root.findViewById<TextView>(R.id.tvTitle).text = novelInfo.title
            binding.cbOrder.visibility = View.GONE
            RecyclerHelper.linear(binding.rvEpisodes)
            e.h0(binding.rvEpisodes) {
                addType<EpisodeModel>(R.layout.item_video_episode)
                onBind {
                    val episode = d() as EpisodeModel
                    // The row binding is created on a row's first bind and kept for its later
                    // binds, so recycled rows skip a second bind call.
                    val row = (d ?: ItemVideoEpisodeBinding.bind(itemView).also { d = it }) as ItemVideoEpisodeBinding
                    row.title.text = context.getString(R.string.chapter_video_index, episode.episodeNumber.toString()) + episode.title
                }
                onClick(R.id.root) {
                    // The sheet is dismissed before the callback runs, so the callback acts after
                    // the sheet has started closing.
                    dismiss()
                    onEpisodeClick(d() as EpisodeModel)
                }
            }
            // toMutableList gives the list a new copy, so later changes to the caller's episodes
            // do not reach the list.
            e.F(binding.rvEpisodes).u(episodes.toMutableList())
        }
    }).show()
}
