/*
 * Watches touches on the pager's inner RecyclerView and shows a "no more" toast when the user
 * drags left on the last page. It never intercepts, so paging works as usual. downX holds the
 * press position between events, and the activity's lastPageToastShown limits the toast to once
 * per drag.
 */
package com.yq0101.android.ui.activity

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.yq0101.android.R
import kotlin.jvm.internal.Ref
import toast.ToastUtils

// 最后一页继续左滑时提示没有更多
class LastPageTouchListener(private val downX: Ref.FloatRef, private val activity: AssetsDetailActivity) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX.element = e.x
                activity.lastPageToastShown = false
            }
            MotionEvent.ACTION_MOVE -> {
                // x shrinking means a leftward drag. For example, a press at 500 and a move to 460
                // give 40, which is over the 30-pixel threshold.
                if (activity.currentPosition == activity.assetsList.size - 1 && downX.element - e.x > 30f) {
                    if (!activity.lastPageToastShown) {
                        activity.lastPageToastShown = true
                        ToastUtils.show(activity.getString(R.string.no_more_data2))
                    }
                }
            }
        }
        // Returning false leaves every event to the pager's own scrolling.
        return false
    }
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
