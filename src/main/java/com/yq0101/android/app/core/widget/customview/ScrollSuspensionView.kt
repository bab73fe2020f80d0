/*
 * FrameLayout that wraps one scrolling child and slides a separately supplied view in from above
 * when the child's scroll offset passes suspensionThreshold. It slides the view back out when the
 * offset returns to the threshold or below. addView takes the first child as content and hooks
 * ScrollView, NestedScrollView or RecyclerView scrolling into updateSuspensionVisibility. That
 * method does nothing until setSuspensionView has supplied the floating view. Calls must follow
 * this order: setSuspensionView on a layout with no child yet would make the floating view the
 * first child, and so the content.
 */
package com.yq0101.android.app.core.widget.customview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.yq0101.android.R
import kotlin.math.max

class ScrollSuspensionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Pixel distance read from the suspensionThreshold dimension attribute, or 0 when absent, in
     * which case any scroll away from the top shows the view.
     */
    var suspensionThreshold = DEFAULT_VALUE
    private var suspensionView: View? = null
    private var contentView: View? = null
    private var suspensionShown = false

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.ScrollSuspensionView)
            suspensionThreshold =
                a.getDimensionPixelSize(R.styleable.ScrollSuspensionView_suspensionThreshold, 0)
            a.recycle()
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // Only the first child is wired; the floating view added later is the second child and
        // gets no listener.
        if (childCount == 1 && child != null) {
            contentView = child
            when (child) {
                is ScrollView -> {
                    child.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                        updateSuspensionVisibility(scrollY)
                    }
                }

                is NestedScrollView -> {
                    child.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                        updateSuspensionVisibility(scrollY)
                    }
                }

                is RecyclerView -> {
                    child.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        // Running offset kept by this listener, since RecyclerView reports only
                        // deltas. Example: dy 120 then -200 would give -80, which is clamped to 0.
                        var scrollOffset = DEFAULT_VALUE
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            scrollOffset += dy
                            scrollOffset = max(0, scrollOffset)
                            updateSuspensionVisibility(scrollOffset)
                        }
                    })
                }
            }
        }
    }

    private fun updateSuspensionVisibility(scrollY: Int) {
        suspensionView?.let {
            if (scrollY > suspensionThreshold && !suspensionShown) {
                if (!suspensionShown) {
                    // Slides by the view's own height. On the first show the view has been GONE
                    // and not yet laid out, so its height is 0 and it appears without sliding.
                    ObjectAnimator.ofFloat(it, "translationY", -it.height.toFloat(), 0f)
                        .setDuration(300)
                        .apply {
                            start()
                        }
                    it.visibility = View.VISIBLE
                    suspensionShown = true
                }
            } else if (scrollY <= suspensionThreshold && suspensionShown) {
                if (suspensionShown) {
                    ObjectAnimator.ofFloat(it, "translationY", 0f, -it.height.toFloat())
                        .setDuration(300).apply {
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    if (!suspensionShown) it.visibility = View.GONE
                                }
                            })
                        }
                        .start()
                    // Cleared immediately, so onAnimationEnd hides the view only if no new
                    // slide-in has begun in the meantime.
                    suspensionShown = false
                }
            }
        }
    }

    // 动态设置吸附View
    fun setSuspensionView(view: View) {
        suspensionView?.let { removeView(it) }
        suspensionView = view
        view.visibility = View.GONE // 初始化为不可见
        // Added after the content, so FrameLayout draws it on top.
        addView(view)
    }
}
