package com.yq0101.android.ui.widget.swipemenulayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller
import kotlin.math.abs

/**
 * List row with swipe-to-reveal menu buttons: the first child is the row content (full width),
 * the other children are menu buttons laid out to its right. Dragging left reveals them; on
 * release the menu snaps open or closed. Only one row's menu is open at a time, and touching
 * another row closes the open one.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /** Whether swiping is allowed. */
    var isSwipeEnable: Boolean = true

    /**
     * A horizontal move must exceed this before it counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val maxVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
    private val scroller = OverScroller(context)
    private var velocityTracker: VelocityTracker? = null
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false
    /**
     * Sum of the visible menu widths; scrollX stays within 0..menuWidth.
     */
    private var menuWidth = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var contentHeight = 0
        var maxWidth = 0
        menuWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // Only the content is measured here; it sets the row's width and height.
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                contentHeight = child.measuredHeight
                maxWidth = child.measuredWidth
            }
        }
        val width = resolveSize(maxWidth + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(contentHeight + paddingTop + paddingBottom, heightMeasureSpec)
        // Menu buttons are forced to the row's inner height.
        val menuHeightSpec = MeasureSpec.makeMeasureSpec(height - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            child.measure(getChildMeasureSpec(widthMeasureSpec, 0, child.layoutParams.width), menuHeightSpec)
            menuWidth += child.measuredWidth
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // The content always takes the full inner width. The menus follow off-screen to the
            // right: width 1080 with two 200px buttons places them at 1080..1480, revealed by
            // scrollX 0..400.
            val w = if (i == 0) measuredWidth - paddingLeft - paddingRight else child.measuredWidth
            child.layout(left, paddingTop, left + w, paddingTop + child.measuredHeight)
            left += w
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // A down on any other row closes the open menu. openMenu is shared by all rows.
            val open = openMenu
            if (open != null && open !== this) {
                open.smoothClose()
                openMenu = null
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Without menus, or with swiping off, children get every touch.
        if (!isSwipeEnable || menuWidth == 0) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                dragging = false
                // A down during the snap animation stops the row where it is.
                if (!scroller.isFinished) scroller.abortAnimation()
                // A tap on the content of an open row closes it instead of clicking the content.
                if (scrollX > 0 && ev.x < width - scrollX) {
                    smoothClose()
                    // Taking the gesture here routes the release to onTouchEvent, where the close
                    // check keeps this closing animation.
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                // A drag starts only when the move passes the slop and is more horizontal than
                // vertical.
                if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    dragging = true
                    lastX = ev.x
                    // Stops the list from scrolling while the row is dragged.
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isSwipeEnable || menuWidth == 0) return super.onTouchEvent(ev)
        // Created on first use and recycled at the end of each gesture.
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                // Consuming the down keeps the rest of the gesture here when no child took it.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Covers gestures that reach here directly, without passing the intercept check.
                if (!dragging && abs(ev.x - downX) > touchSlop) dragging = true
                if (dragging) {
                    // Moving left raises scrollX. The value is clamped so the row never scrolls
                    // past its content or its menus.
                    val target = (scrollX + (lastX - ev.x)).toInt().coerceIn(0, menuWidth)
                    scrollTo(target, 0)
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                lastX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Velocity in pixels per second, capped at the system maximum fling velocity.
                tracker.computeCurrentVelocity(1000, maxVelocity.toFloat())
                val vx = tracker.xVelocity
                when {
                    // Leaves a close started by a tap on the open content to finish, instead of
                    // snapping again.
                    !dragging && !scroller.isFinished && scroller.finalX == 0 -> {}
                    // A fling faster than 1000 px/s decides the result regardless of position.
                    vx < -1000 -> smoothExpand()
                    vx > 1000 -> smoothClose()
                    // Otherwise the menu opens past half its width: a 400px menu opens when
                    // scrollX > 200.
                    scrollX > menuWidth / 2 -> smoothExpand()
                    else -> smoothClose()
                }
                tracker.recycle()
                velocityTracker = null
                dragging = false
            }
        }
        return true
    }

    /** Opens the menu with an animation. */
    fun smoothExpand() {
        // Recorded before animating, so the next down on another row closes this one.
        openMenu = this
        scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0, 200)
        postInvalidateOnAnimation()
    }

    /** Closes the menu with an animation. */
    fun smoothClose() {
        // Clears the shared slot only when this row holds it.
        if (openMenu === this) openMenu = null
        scroller.startScroll(scrollX, 0, -scrollX, 0, 200)
        postInvalidateOnAnimation()
    }

    /** Closes the menu at once (e.g. when the row is rebound). */
    fun quickClose() {
        if (openMenu === this) openMenu = null
        // Stops any snap animation so it cannot move the row after the reset.
        if (!scroller.isFinished) scroller.abortAnimation()
        scrollTo(0, 0)
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Advances the snap animation one frame at a time until the scroller finishes.
            scrollTo(scroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        if (openMenu === this) openMenu = null
        // Resets the scroll so a reused row starts closed.
        quickClose()
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Held weakly, so the slot shared by every row does not keep a detached row alive.
         */
        private var openRef: java.lang.ref.WeakReference<SwipeMenuLayout>? = null

        /** The row whose menu is open, if any (held weakly). */
        private var openMenu: SwipeMenuLayout?
            get() = openRef?.get()
            set(value) {
                openRef = value?.let { java.lang.ref.WeakReference(it) }
            }
    }
}
