package com.yq0101.android.ui.fragment.home

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

/**
 * Touch interceptor for the horizontal IP recycler view. Once a drag moves
 * further horizontally than the touch slop and more than vertically, the
 * parent is asked not to intercept; on up or cancel the parent is released.
 */
class RvIpTouchListener(
    private val startX: Ref.FloatRef,
    private val startY: Ref.FloatRef,
    private val touchSlop: Int,
) : RecyclerView.OnItemTouchListener {

    /**
     * Always returns false, so the recycler keeps handling its own scrolling; this only changes
     * whether the parent may steal the gesture.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX.element = e.x
                startY.element = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(e.x - startX.element)
                val dy = Math.abs(e.y - startY.element)
                // Parent interception is blocked once horizontal travel exceeds the slop and is
                // greater than vertical; with slop 8, dx 10 and dy 4 block it, dx 10 and dy 12 do
                // not.
                if (dx > touchSlop && dx > dy) {
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Releasing on up and cancel keeps the parent from staying blocked after the
                // gesture ends.
                rv.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // No-op: touch handling is done in onInterceptTouchEvent
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // No-op: not overriding this behavior
    }
}
