/*
 * Lets a ConstraintLayout take over mostly horizontal drags from its children and report them to a
 * GestureListener. onInterceptTouchEvent records the down point in raw screen coordinates and
 * claims the gesture once it passes the touch slop with more horizontal than vertical travel.
 * onTouchEvent then passes the horizontal offset to onSwipe on each move, calls onDrag on release
 * with the final offset and a click flag, and calls onRelease on cancel.
 */
package com.yq0101.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs
import app.ui.widget.GestureListener

class SwipeInterceptLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Only onInterceptTouchEvent sets this true, once a move is judged horizontal. onTouchEvent
     * reads it to rule out a click.
     */
    private var isDragging = false
    private var downRawX = 0f
    private var downRawY = 0f
    private var swipeListener: GestureListener? = null
    private var downTime = 0L

    fun getSwipeListener(): GestureListener? = swipeListener

    fun setSwipeListener(listener: GestureListener?) {
        swipeListener = listener
    }

    /**
     * Returning true on a move makes the children receive a cancel, and all later events of the
     * gesture go to onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = ev.rawX
                downRawY = ev.rawY
                downTime = System.currentTimeMillis()
                isDragging = false
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.rawX - downRawX
                val dy = ev.rawY - downRawY
                if (!isDragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    // With a slop of 8, dx 20, dy 5 claims the gesture, while dx 3, dy 20 leaves
                    // it false. Because the check runs again on each move while false, a later,
                    // more horizontal move can still claim it.
                    isDragging = abs(dx) > abs(dy)
                }
                return isDragging
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                return false
            }
        }
        return false
    }

    /**
     * Returns true for every action it handles, so the rest of the gesture keeps arriving here.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // This branch runs only when no child consumed the down. When the drag was intercepted
            // instead, the values recorded in onInterceptTouchEvent are used.
            MotionEvent.ACTION_DOWN -> {
                downRawX = ev.rawX
                downRawY = ev.rawY
                downTime = System.currentTimeMillis()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.rawX - downRawX
                val dy = ev.rawY - downRawY
                // 通知外部拖动进度
                swipeListener?.onSwipe(ev, dx)
                return true
            }

            MotionEvent.ACTION_UP -> {
                val dx = ev.rawX - downRawX
                val dy = ev.rawY - downRawY
                val duration = System.currentTimeMillis() - downTime

                // For example, with a slop of 8, a release after 300 ms at dx 2, dy 3 with no drag
                // is a click. The same touch held for 600 ms, or moved 10 px, is not.
                val isClick =
                    !isDragging && abs(dx) < touchSlop && abs(dy) < touchSlop && duration < 500
                swipeListener?.onDrag(dx, isClick, ev)
                isDragging = false
                return true
            }

            // A cancel reports onRelease instead of onDrag, so no offset or click flag is passed.
            MotionEvent.ACTION_CANCEL -> {
                swipeListener?.onRelease()
                isDragging = false
                return true
            }
        }
        return super.onTouchEvent(ev)
    }
}
