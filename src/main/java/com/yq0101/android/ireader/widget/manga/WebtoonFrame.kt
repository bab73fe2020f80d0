package com.yq0101.android.ireader.widget.manga

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Tap and swipe handling of the webtoon reader. It watches the touches of the
 * [WebtoonRecyclerView] it wraps or sits beside (without taking them from the list) and turns
 * them into actions: a tap in the middle third opens the menu, a tap in the top or bottom third
 * scrolls one screen back or forward, a horizontal fling changes chapter (right to left: next),
 * and a long press goes to the long-press listener.
 */
class WebtoonFrame @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** What the taps and swipes do. */
    interface ClickActionHandler {
        fun showMenu()
        fun prevPage()
        fun nextPage()
        fun prevChapter()
        fun nextChapter()
    }

    private var actionHandler: ClickActionHandler? = null
    private var longPressListener: (() -> Unit)? = null
    private var disableMangaScale = false
    private var inZoomGesture = false
    private var recyclerView: WebtoonRecyclerView? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // The detector needs true on down to report taps, long presses and flings of the gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val rv = recyclerView
            // Thirds are measured on the list's height when a list is attached. With no height yet
            // the tap is ignored.
            val height = (rv?.height ?: this@WebtoonFrame.height).takeIf { it > 0 } ?: return false
            when {
                e.y < height / 3f -> {
                    // Scrolls three quarters of a screen, e.g. 1500 px on a 2000 px list, so part
                    // of the previous view stays visible.
                    rv?.smoothScrollBy(0, -(height * 3 / 4))
                    actionHandler?.prevPage()
                }
                e.y > height * 2 / 3f -> {
                    rv?.smoothScrollBy(0, height * 3 / 4)
                    actionHandler?.nextPage()
                }
                else -> actionHandler?.showMenu()
            }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            longPressListener?.invoke()
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // e1 can be null when the first down was not seen; then no swipe can be measured.
            val start = e1 ?: return false
            val dx = e2.x - start.x
            val dy = e2.y - start.y
            // Only clearly horizontal swipes change chapter; vertical ones are list scrolling.
            if (abs(dx) > SWIPE_DISTANCE && abs(dx) > abs(dy) * 2 && abs(velocityX) > SWIPE_VELOCITY) {
                if (dx < 0) actionHandler?.nextChapter() else actionHandler?.prevChapter()
                return true
            }
            return false
        }
    })

    private val touchObserver = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Zoom gestures are not taps or swipes.
            if (e.actionMasked == MotionEvent.ACTION_DOWN) inZoomGesture = false
            // When a second finger lands, the detector gets one cancel so a pending tap or long
            // press does not fire. The rest of the gesture is skipped until the next down.
            if (e.pointerCount > 1 && !disableMangaScale && !inZoomGesture) {
                inZoomGesture = true
                val cancel = MotionEvent.obtain(e).apply { action = MotionEvent.ACTION_CANCEL }
                gestureDetector.onTouchEvent(cancel)
                cancel.recycle()
            }
            if (inZoomGesture) return false
            gestureDetector.onTouchEvent(e)
            // Always false, so the list keeps every touch for scrolling and zooming.
            return false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Looks among its own children first, then among its siblings.
        attachTo(findRecycler(this) ?: (parent as? ViewGroup)?.let { findRecycler(it) })
    }

    override fun onDetachedFromWindow() {
        // Detaches from the list first, so the list no longer calls into this frame once it is off
        // the window.
        attachTo(null)
        super.onDetachedFromWindow()
    }

    private fun attachTo(rv: WebtoonRecyclerView?) {
        // Removes the listener from the previous list, so attaching twice never registers it
        // twice.
        recyclerView?.removeOnItemTouchListener(touchObserver)
        recyclerView = rv
        rv?.addOnItemTouchListener(touchObserver)
    }

    private fun findRecycler(group: ViewGroup): WebtoonRecyclerView? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is WebtoonRecyclerView) return child
        }
        return null
    }

    /** Sets what taps and swipes do. */
    fun setActionHandler(handler: ClickActionHandler?) {
        actionHandler = handler
    }

    /** Sets the block run on a long press. */
    fun setLongPressListener(listener: (() -> Unit)?) {
        longPressListener = listener
    }

    /** With zoom disabled, two-finger touches are treated like any other touch. */
    fun setDisableMangaScale(disable: Boolean) {
        disableMangaScale = disable
    }

    companion object {
        /**
         * Distance in pixels; velocity in pixels per second, as GestureDetector reports flings.
         */
        private const val SWIPE_DISTANCE = 120
        private const val SWIPE_VELOCITY = 600
    }
}
