package com.yq0101.android.ireader.widget.page

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * The novel page: draws the current page that its [PageLoader] renders into a bitmap, and turns
 * pages on touch. A tap in the middle of the page calls [TouchListener.center] (menu); a tap
 * on the left third or a swipe to the right goes back a page, a tap on the right third or a
 * swipe to the left goes forward. Except in PageMode.NONE the new page slides in.
 */
class PageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** Page touch events; [onTouch] false means the page ignores the touch. */
    interface TouchListener {
        fun onTouch(): Boolean
        fun center()
        fun prePage()
        fun nextPage()
        fun cancel()
    }

    /** The loader drawing into this view; set by the PageLoader when it is created. */
    var pageLoader: PageLoader? = null
        internal set

    private var touchListener: TouchListener? = null
    private var curBitmap: Bitmap? = null
    private var prevBitmap: Bitmap? = null
    private var animator: ValueAnimator? = null
    /**
     * The x at which the current page is drawn during a slide. At 0 no slide is running and only
     * the current page is drawn.
     */
    private var animOffset = 0f
    private var downX = 0f
    private var downY = 0f
    private var moved = false
    /**
     * Set on ACTION_DOWN when the listener's onTouch returns false. The matching ACTION_UP then
     * turns no page.
     */
    private var ignoreTouch = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /** True once the view has a size and its page bitmap. */
    val isPrepare: Boolean
        get() = curBitmap != null

    fun setTouchListener(listener: TouchListener?) {
        touchListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Bitmap.createBitmap throws on a zero or negative size, and the view can be laid out at
        // 0x0.
        if (w <= 0 || h <= 0) return
        // Both bitmaps match the view size, and a resize replaces them with new blank ones.
        // RGB_565 has no alpha and uses half the memory of ARGB_8888.
        curBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
        prevBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
        pageLoader?.prepareDisplay(w, h)
    }

    /**
     * Renders the current page again; [isUpdate] true only refreshes the status line (battery,
     * time) without starting a page animation.
     */
    fun drawCurPage(isUpdate: Boolean) {
        val bitmap = curBitmap ?: return
        pageLoader?.drawPage(bitmap, isUpdate)
        postInvalidate()
    }

    /** Draws the page that just became current, sliding it in from [fromRight] (or the left). */
    private fun turnTo(fromRight: Boolean) {
        val cur = curBitmap ?: return
        val prev = prevBitmap ?: return
        // Copy the outgoing page first. drawPage below overwrites cur, and prev is what stays
        // underneath while the new page slides in.
        Canvas(prev).drawBitmap(cur, 0f, 0f, null)
        pageLoader?.drawPage(cur, false)
        // Only one animator may write animOffset, so a turn during a slide cuts the running slide
        // short.
        animator?.cancel()
        // No animation: the new page appears in place at once.
        if (pageLoader?.pageMode == PageMode.NONE || width == 0) {
            animOffset = 0f
            invalidate()
            return
        }
        // Forward slides in from the right edge, back from the left. For example, at width 1080 a
        // forward turn runs the offset from 1080 to 0 over 250 ms.
        val start = if (fromRight) width.toFloat() else -width.toFloat()
        animator = ValueAnimator.ofFloat(start, 0f).apply {
            duration = 250
            addUpdateListener {
                animOffset = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val cur = curBitmap ?: return
        // While sliding, the old page is drawn fixed and the new one is drawn shifted by
        // animOffset over it.
        if (animOffset != 0f) {
            prevBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
            canvas.drawBitmap(cur, animOffset, 0f, null)
        } else {
            canvas.drawBitmap(cur, 0f, 0f, null)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                moved = false
                // Only an explicit false mutes the gesture. With no listener, null == false is
                // false, so touches still turn pages.
                ignoreTouch = touchListener?.onTouch() == false
            }
            MotionEvent.ACTION_MOVE -> {
                // Past the slop on either axis the gesture counts as a move for good, even if the
                // finger comes back.
                if (abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop) moved = true
            }
            MotionEvent.ACTION_UP -> {
                if (ignoreTouch) return true
                if (!moved) {
                    // The centre is the middle third both ways. For example, at 1080x1920 it is x
                    // in (360, 720) and y in (640, 1280).
                    val inCenterX = event.x > width / 3f && event.x < width * 2 / 3f
                    val inCenterY = event.y > height / 3f && event.y < height * 2 / 3f
                    when {
                        inCenterX && inCenterY -> touchListener?.center()
                        // Any other tap turns by which half of the width it hits: the left half
                        // goes back, the right half goes forward.
                        event.x < width / 2f -> prev()
                        else -> next()
                    }
                } else {
                    val dx = event.x - downX
                    // A swipe needs more horizontal than vertical travel, and more than the slop
                    // horizontally. Anything else is reported as cancel.
                    if (abs(dx) > abs(event.y - downY) && abs(dx) > touchSlop) {
                        // A negative dx means the finger moved left, which goes forward.
                        if (dx < 0) next() else prev()
                    } else {
                        touchListener?.cancel()
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> touchListener?.cancel()
        }
        return true
    }

    private fun prev() {
        // The listener hears of the turn first. The slide runs only when the loader really changed
        // page.
        touchListener?.prePage()
        if (pageLoader?.prev() == true) turnTo(fromRight = false)
    }

    private fun next() {
        touchListener?.nextPage()
        if (pageLoader?.next() == true) turnTo(fromRight = true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops update callbacks from invalidating a view that is no longer attached.
        animator?.cancel()
        animator = null
    }
}
