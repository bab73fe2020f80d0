package com.yq0101.android.app.core.widget.viewpager

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.image.ImageLoader
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.IpResponse
import com.yq0101.android.databinding.ItemScaleTabBinding
import com.yq0101.android.ui.widget.recyclertablayout.RecyclerTabLayout

/**
 * Tabs of the IP home pager (item_scale_tab: the IP avatar and name). The selected tab is shown
 * larger with a border in [thumbnailBorderColor]; tapping a tab moves the pager to its IP. With
 * more than five IPs the pager loops (its page count is endless and page % size is the IP), and
 * so does the strip, which then starts at [startPosition].
 */
class ScaleRecyclerTabAdapter(
    viewPager: ViewPager2,
    private val list: List<IpResponse>,
    private val startPosition: Int
) : RecyclerTabLayout.Adapter<ScaleRecyclerTabAdapter.TabHolder>(viewPager) {

    /** Border color of the selected tab, as "#RRGGBB" ("" for none). */
    var thumbnailBorderColor: String = ""

    /**
     * Looping needs more than LOOP_THRESHOLD IPs; with exactly five or fewer the strip holds one
     * tab per IP.
     */
    private val looping: Boolean get() = list.size > LOOP_THRESHOLD

    init {
        // A looping strip opens on startPosition; a fixed strip always opens on its first tab.
        currentIndicatorPosition = if (looping) startPosition else 0
    }

    class TabHolder(val binding: ItemScaleTabBinding) : RecyclerView.ViewHolder(binding.root) {
        val icon: ImageView = binding.root.findViewById(R.id.tab_icon)
        val text: TextView = binding.root.findViewById(R.id.tab_text)
    }

    override fun getItemCount(): Int = when {
        list.isEmpty() -> 0
        // The looping strip is endless, and a tab position modulo list.size picks its IP.
        looping -> Int.MAX_VALUE
        else -> list.size
    }

    override fun tabPositionOfPage(page: Int): Int {
        if (!looping || list.isEmpty()) return page
        // Keep the selected tab on the lap nearest to the one shown now.
        val n = list.size
        val index = page % n
        val current = currentIndicatorPosition
        // Take the copy of index on the current lap, then move one lap either way if that is
        // nearer. Example: n 8, current 17, page 23 gives index 7, target 16 + 7 = 23, and 23 - 17
        // = 6 > 4, so the result is 15.
        var target = current - current % n + index
        if (target - current > n / 2) target -= n
        if (current - target > n / 2) target += n
        // A nearest lap can fall below the first one near the start; the result is never negative.
        return target.coerceAtLeast(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder =
        TabHolder(ItemScaleTabBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        // Positions of the looping strip run past list.size, so they are folded back; an empty
        // list has no items to bind.
        val ip = list[position % list.size]
        // Only the tab at exactly currentIndicatorPosition is drawn selected, not the same IP on
        // other laps.
        val selected = position == currentIndicatorPosition
        ImageLoader.load(holder.icon, ip.avatarImgUrl)
        holder.text.text = ip.name
        holder.icon.scaleX = if (selected) SELECTED_SCALE else 1f
        holder.icon.scaleY = if (selected) SELECTED_SCALE else 1f
        holder.text.isSelected = selected
        holder.icon.background = if (selected) borderDrawable(holder.icon) else null
        holder.itemView.setOnClickListener {
            // The position is read at click time because the holder may have moved or been rebound
            // since this bind.
            val pos = holder.bindingAdapterPosition
            // The holder is being removed or its position is not laid out yet.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            viewPager.setCurrentItem(pageOfTab(pos), true)
        }
    }

    /** The pager page nearest to the current one that shows the IP of tab [tab]. */
    private fun pageOfTab(tab: Int): Int {
        // Without looping, tab and page numbers are the same.
        if (!looping) return tab
        val n = list.size
        val index = tab % n
        // Laps are counted from the page the pager shows now, so the scroll covers at most half a
        // lap. Example: n 8, current 9, tab 15 gives index 7, target 15, and 15 - 9 = 6 > 4, so
        // the result is 7.
        val current = viewPager.currentItem
        var target = current - current % n + index
        if (target - current > n / 2) target -= n
        if (current - target > n / 2) target += n
        return target.coerceAtLeast(0)
    }

    private fun borderDrawable(view: ImageView): GradientDrawable? {
        val color = try {
            // A blank color means no border. The return leaves the function, so no drawable is
            // built.
            if (thumbnailBorderColor.isBlank()) return null
            Color.parseColor(thumbnailBorderColor)
        } catch (e: IllegalArgumentException) {
            // parseColor rejects strings it cannot read, and the tab is then drawn with no border.
            return null
        }
        val density = view.resources.displayMetrics.density
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.TRANSPARENT)
            // The stroke is 2dp turned into pixels, e.g. 6px at density 3.
            setStroke((2 * density).toInt(), color)
        }
    }

    companion object {
        /** More IPs than this make the pager and the strip loop. */
        const val LOOP_THRESHOLD = 5
        private const val SELECTED_SCALE = 1.2f
    }
}
