package com.yq0101.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A FrameLayout hosting a [ViewPager2] whose fling is limited to one page per gesture: a fast
 * swipe settles on the neighbouring page instead of skipping several (used by the vertical
 * episode player, where every page holds a video player).
 */
class LimitedViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The hosted pager. */
    val viewPager: ViewPager2 = ViewPager2(context)

    /** The pager's inner RecyclerView, or null if it has none. */
    val recyclerView: RecyclerView?
        get() = viewPager.getChildAt(0) as? RecyclerView

    /**
     * Page shown when the current gesture began; the clamp after release allows only this page and
     * its two neighbours.
     */
    private var pageAtDown = 0

    init {
        // The pager fills the frame, so this layout's size is the pager's size.
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    var adapter: RecyclerView.Adapter<*>?
        get() = viewPager.adapter
        set(value) {
            viewPager.adapter = value
        }

    var currentItem: Int
        get() = viewPager.currentItem
        set(value) {
            viewPager.currentItem = value
        }

    var orientation: Int
        get() = viewPager.orientation
        set(value) {
            viewPager.orientation = value
        }

    var offscreenPageLimit: Int
        get() = viewPager.offscreenPageLimit
        set(value) {
            viewPager.offscreenPageLimit = value
        }

    var isUserInputEnabled: Boolean
        get() = viewPager.isUserInputEnabled
        set(value) {
            viewPager.isUserInputEnabled = value
        }

    fun setCurrentItem(item: Int, smoothScroll: Boolean) = viewPager.setCurrentItem(item, smoothScroll)

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) =
        viewPager.registerOnPageChangeCallback(callback)

    fun unregisterOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) =
        viewPager.unregisterOnPageChangeCallback(callback)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Recorded before dispatching the down, so it is the page from before any scrolling in
            // this gesture.
            MotionEvent.ACTION_DOWN -> pageAtDown = viewPager.currentItem
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The pager handles the release first and starts settling; the clamp runs
                // afterwards.
                val handled = super.dispatchTouchEvent(ev)
                // After the gesture the pager may be flinging past the neighbour: pin the target
                // to at most one page away from where the gesture began.
                post {
                    val current = viewPager.currentItem
                    // Gesture began on page 3 and the pager settles towards 5: the range is 2..4,
                    // so it is redirected to 4. The range is never empty because pageAtDown - 1 <
                    // pageAtDown + 1.
                    val limited = current.coerceIn(pageAtDown - 1, pageAtDown + 1)
                    // Only a target outside the range is re-set, so a normal one-page swipe is not
                    // restarted.
                    if (limited != current) viewPager.setCurrentItem(limited, true)
                }
                // The release was already dispatched once above, so its result is returned here
                // rather than dispatching it again.
                return handled
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
