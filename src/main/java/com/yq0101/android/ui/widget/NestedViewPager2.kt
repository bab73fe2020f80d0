/*
 * Wraps a ViewPager2 in a FrameLayout and forwards its adapter, current item, offscreen limit and
 * orientation, so the pager can sit inside another scrolling parent. dispatchTouchEvent records
 * the down point and, once movement passes the touch slop, locks the gesture as horizontal or
 * vertical. A vertical lock turns off the pager's own swiping for the rest of that gesture.
 * onInterceptTouchEvent then reads the same lock to decide whether the parent may take the
 * gesture, and it releases the gesture only when a horizontal drag pushes past the first or last
 * page.
 */
package com.yq0101.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class NestedViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val viewPager: ViewPager2 = ViewPager2(context)

    private var startX = 0f
    private var startY = 0f
    /**
     * This is null until the gesture passes the slop, true for horizontal and false for vertical.
     * It is cleared on down, up and cancel.
     */
    private var directionLock: Boolean? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * While this is false, dispatchTouchEvent skips direction tracking and the pager's own input
     * stays off.
     */
    var userInputEnabled: Boolean = true
        set(value) {
            field = value
            viewPager.isUserInputEnabled = value
        }

    init {
        viewPager.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(viewPager)
    }

    // 提供给外部设置 Adapter
    var adapter: RecyclerView.Adapter<*>?
        get() = viewPager.adapter
        set(value) {
            viewPager.adapter = value
        }

    // 提供当前位置的读取/设置
    var currentItem: Int
        get() = viewPager.currentItem
        set(value) {
            viewPager.currentItem = value
        }

    // 提供缓存页数设置
    var offscreenPageLimit: Int
        get() = viewPager.offscreenPageLimit
        set(value) {
            viewPager.offscreenPageLimit = value
        }

    // 提供切换方向
    var orientation: Int
        get() = viewPager.orientation
        set(value) {
            viewPager.orientation = value
        }

    // 暴露 ViewPager2 实例
    fun getViewPager2(): ViewPager2 = viewPager

    /**
     * super.dispatchTouchEvent is what calls onInterceptTouchEvent, so startX, startY and
     * directionLock are already updated for the same event when the intercept check reads them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!userInputEnabled) {
            return super.dispatchTouchEvent(ev)
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                directionLock = null
                // Each gesture starts with the pager enabled, which undoes a vertical lock left
                // over from the previous gesture.
                viewPager.isUserInputEnabled = true
            }

            MotionEvent.ACTION_MOVE -> {
                if (directionLock == null) {
                    val dx = abs(ev.x - startX)
                    val dy = abs(ev.y - startY)
                    if (dx > touchSlop || dy > touchSlop) {
                        // The direction is decided once per gesture. With a slop of 8, a move to
                        // dx 12, dy 3 locks horizontal, while dx 2, dy 10 locks vertical. A tie
                        // such as dx 9, dy 9 counts as vertical.
                        directionLock = dx > dy
                        if (!directionLock!!) {
                            viewPager.isUserInputEnabled = false
                        }
                    }
                }
            }

            // Paging is restored for the next gesture whether it ended normally or was cancelled.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                viewPager.isUserInputEnabled = true
                directionLock = null
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 确保父容器不拦截事件
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (directionLock == true) {
                    // 如果是水平滑动，需要判断是否在边界
                    val deltaX = ev.x - startX
                    // With no adapter there is no edge check, and the parent stays blocked.
                    val adapter = viewPager.adapter
                    if (adapter != null) {
                        val currentItem = viewPager.currentItem
                        val itemCount = adapter.itemCount

                        // 在第一个或最后一个页面时，允许父容器处理滑动
                        if ((currentItem == 0 && deltaX > 0) || 
                            (currentItem == itemCount - 1 && deltaX < 0)) {
                            parent.requestDisallowInterceptTouchEvent(false)
                            return false
                        }
                    }
                    // For a horizontal drag between pages, the parent is kept from stealing the
                    // swipe.
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (directionLock == false) {
                    // 如果是垂直滑动，同样禁止父容器拦截
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
