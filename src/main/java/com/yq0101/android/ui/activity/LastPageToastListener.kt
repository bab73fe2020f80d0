package com.yq0101.android.ui.activity

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import app.util.ToastUtils
import com.bumptech.glide.g
import com.yq0101.android.R
import kotlin.jvm.internal.Ref

/**
 * Touch listener on the asset detail pager's inner RecyclerView: a swipe towards the next page
 * while the last asset is shown and nothing more can be loaded shows a "no more" toast, once per
 * gesture. [downX] keeps the x where the gesture started.
 */
class LastPageToastListener(
    private val downX: Ref.FloatRef,
    private val activity: AssetsDetailActivity
) : RecyclerView.SimpleOnItemTouchListener() {

    /**
     * Reset on each ACTION_DOWN, so the toast shows at most once per gesture.
     */
    private var shown = false

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX.element = e.x
                shown = false
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val dx = e.x - downX.element
                // The finger must travel three times the system slop to the left (negative dx,
                // towards the next page) before this counts.
                val slop = ViewConfiguration.get(rv.context).scaledTouchSlop * 3
                // An empty list gives -1, so no toast is shown.
                val lastIndex = activity.assetsList.size - 1
                if (!shown && dx < -slop && lastIndex >= 0 &&
                    activity.currentPosition >= lastIndex && !activity.hasMore
                ) {
                    shown = true
                    ToastUtils.show(g.z(R.string.no_more_bottom))
                }
            }
        }
        // Never intercepts, so the pager still receives every event.
        return false
    }
}
