package com.yq0101.android.ui.widget.recyclertablayout

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Horizontal tab strip built on a RecyclerView and bound to a [ViewPager2]: the tab adapter
 * ([Adapter]) knows the pager, the strip follows the pager's selected page (marking the tab and
 * scrolling it to the middle), and tabs move the pager when tapped (done by the adapter).
 */
class RecyclerTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** Base of the tab adapters: holds the pager and the selected tab position. */
    abstract class Adapter<VH : ViewHolder>(val viewPager: ViewPager2) : RecyclerView.Adapter<VH>() {
        /** Adapter position of the selected tab. */
        var currentIndicatorPosition: Int = 0

        /** Adapter position of the tab that shows pager page [page]. */
        open fun tabPositionOfPage(page: Int): Int = page
    }

    /** The pager the strip follows, once [setUpWithAdapter] ran. */
    var viewPager: ViewPager2? = null

    /** The listener registered on [viewPager]. */
    var pageChangeListener: ViewPager2.OnPageChangeCallback? = null

    /** The tab adapter. */
    var tabAdapter: Adapter<*>? = null

    private val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    init {
        layoutManager = linearLayoutManager
        // No item animator, so rebinding the old and new tab on a selection change does not
        // crossfade.
        itemAnimator = null
    }

    /** Shows [adapter]'s tabs and follows its pager from now on. */
    fun setUpWithAdapter(adapter: Adapter<*>) {
        val oldPager = viewPager
        val oldListener = pageChangeListener
        // Detaches from the previous pager, so calling this again leaves only the new pager
        // driving the strip.
        if (oldPager != null && oldListener != null) oldPager.unregisterOnPageChangeCallback(oldListener)
        tabAdapter = adapter
        this.adapter = adapter
        val pager = adapter.viewPager
        viewPager = pager
        val listener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A page change from the pager scrolls the strip smoothly.
                setCurrentItem(adapter.tabPositionOfPage(position), true)
            }
        }
        pageChangeListener = listener
        pager.registerOnPageChangeCallback(listener)
        // Syncs to the page already shown, without animation.
        setCurrentItem(adapter.tabPositionOfPage(pager.currentItem), false)
    }

    /** Marks tab [position] selected and scrolls it to the middle of the strip. */
    fun setCurrentItem(position: Int, smoothScroll: Boolean) {
        val adapter = tabAdapter ?: return
        // Positions outside the tab list are ignored, including any position when there are no
        // tabs.
        if (position < 0 || position >= adapter.itemCount) return
        val old = adapter.currentIndicatorPosition
        adapter.currentIndicatorPosition = position
        // Both the old and the new tab are rebound so only one shows as selected. If they are the
        // same, that tab is rebound twice.
        adapter.notifyItemChanged(old)
        adapter.notifyItemChanged(position)
        if (smoothScroll) {
            smoothScrollToPosition(position)
            // Centring waits a frame. If the tab has no view yet, centerOn does nothing.
            post { centerOn(position) }
        } else {
            // Puts the tab at the start first so its view exists after layout, then centres it.
            linearLayoutManager.scrollToPositionWithOffset(position, 0)
            post { centerOn(position) }
        }
    }

    private fun centerOn(position: Int) {
        val view = linearLayoutManager.findViewByPosition(position) ?: return
        // Strip 1080px and tab 200px give an offset of 440px from the left edge. A tab wider than
        // the strip gets a negative offset.
        val offset = (width - view.width) / 2
        linearLayoutManager.scrollToPositionWithOffset(position, offset)
    }
}
