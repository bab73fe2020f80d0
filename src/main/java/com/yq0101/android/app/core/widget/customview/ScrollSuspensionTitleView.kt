/*
 * FrameLayout that wraps one scrolling child and slides a title bar down over it once the child's
 * scroll offset exceeds suspensionThreshold. It slides the bar back up when the offset returns to
 * the threshold or below. init reads the text, height, colors and text size from XML attributes,
 * builds the title TextView and adds it as the first child. addView then treats the second child
 * as content and hooks its scroll callbacks for ScrollView, NestedScrollView or RecyclerView, all
 * of which feed updateSuspensionVisibility. The suspensionShown flag carries the current state
 * between callbacks, so scrolling that stays on one side of the threshold starts no new animation.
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
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.h
import com.yq0101.android.R

class ScrollSuspensionTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Compared in pixels against the scroll offset; with the default 0, the title appears as soon
     * as the content leaves its top position. It is not read from attributes, so only code can
     * change it.
     */
    var suspensionThreshold = DEFAULT_VALUE
    /**
     * Used for the title's layout height, which is fixed in init, and as the slide distance, which
     * is read on every change. A later assignment therefore alters only the slide.
     */
    var suspensionTitleHeight = h.k(48)
    private var suspensionTitle = ""
    /**
     * These three values are copied into the TextView only in init; assigning them afterwards does
     * not restyle the title.
     */
    var suspensionTitleTextColor = DEFAULT_VALUE
    var suspensionTitleBackgroundColor = DEFAULT_VALUE
    var suspensionTitleTextSize = DEFAULT_VALUE.toFloat()
    internal lateinit var suspensionTitleView: TextView
    private var contentView: View? = null
    /**
     * True from the start of a slide-in until the next slide-out begins, so each threshold
     * crossing starts exactly one animation.
     */
    private var suspensionShown = false

    init {
        // Set before the attributes are read so that getColor falls back to them when an attribute
        // is missing.
        suspensionTitleTextColor = ContextCompat.getColor(context, R.color._333)
        suspensionTitleBackgroundColor = ContextCompat.getColor(context, R.color.white)
        suspensionTitleTextSize = 16f
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.ScrollSuspensionTitleView)
            suspensionTitle =
                a.getString(R.styleable.ScrollSuspensionTitleView_suspensionTitle) ?: ""
            suspensionTitleHeight = a.getDimensionPixelSize(
                R.styleable.ScrollSuspensionTitleView_suspensionTitleHeight, h.k(48)
            )
            suspensionTitleTextColor = a.getColor(
                R.styleable.ScrollSuspensionTitleView_suspensionTitleTextColor,
                suspensionTitleTextColor
            )
            suspensionTitleBackgroundColor = a.getColor(
                R.styleable.ScrollSuspensionTitleView_suspensionTitleBackgroundColor,
                suspensionTitleBackgroundColor
            )
            // getDimension returns pixels, while the TextView textSize setter takes sp, so the
            // attribute value is converted back to sp.
            suspensionTitleTextSize = a.getDimension(
                R.styleable.ScrollSuspensionTitleView_suspensionTitleTextSize,
                16f * resources.displayMetrics.scaledDensity
            ) / resources.displayMetrics.scaledDensity
            a.recycle()
        }

        // 初始化吸附标题TextView
        suspensionTitleView = TextView(context).apply {
            text = suspensionTitle
            setTextColor(suspensionTitleTextColor)
            textSize = suspensionTitleTextSize
            setBackgroundColor(suspensionTitleBackgroundColor)
            setPadding(h.k(16))
            visibility = GONE
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                suspensionTitleHeight
            )
        }

        // The title is added first, so the content added from XML becomes child 2, which
        // addView waits for and then brings the title in front of.
        addView(suspensionTitleView) // 将标题View添加到FrameLayout中
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // Only the second child is treated as content; any later child gets no scroll listener.
        if (childCount == 2) {
            contentView = child!!
            suspensionTitleView.bringToFront()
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
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)

                            val layoutManager = recyclerView.layoutManager
                            // Estimate that assumes every item above has the first visible item's
                            // height. Example: first visible position 3, height 100 and top -40
                            // give 100 * 3 - (-40) = 340. With no visible item, the position is
                            // RecyclerView.NO_POSITION, the view lookup gives null and the result
                            // is 0. Other layout managers always give 0.
                            val scrollY = if (layoutManager is LinearLayoutManager) {
                                val firstVisibleItemPosition =
                                    layoutManager.findFirstVisibleItemPosition()
                                val firstVisibleView =
                                    layoutManager.findViewByPosition(firstVisibleItemPosition)
                                val itemHeight = firstVisibleView?.height ?: DEFAULT_VALUE
                                val itemTop = firstVisibleView?.top ?: DEFAULT_VALUE

                                // 计算 scrollY
                                itemHeight * firstVisibleItemPosition - itemTop
                            } else DEFAULT_VALUE

                            updateSuspensionVisibility(scrollY)
                        }
                    })
                }
            }
        }
    }

    private fun updateSuspensionVisibility(scrollY: Int) {
        val titleView = suspensionTitleView
        val threshold = suspensionThreshold
        val titleHeight = suspensionTitleHeight // 使用实际的标题高度

        // Slides the title from one title height above its place down to 0 over 300 ms, and makes
        // it visible at once.
        if (scrollY > threshold && !suspensionShown) {
            if (!suspensionShown) {
                ObjectAnimator.ofFloat(titleView, "translationY", -titleHeight.toFloat(), 0f)
                    .setDuration(300)
                    .apply {
                        start()
                    }
                titleView.visibility = View.VISIBLE
                suspensionShown = true
            }
        } else if (scrollY <= threshold && suspensionShown) {
            if (suspensionShown) {
                ObjectAnimator.ofFloat(titleView, "translationY", 0f, -titleHeight.toFloat())
                    .setDuration(300).apply {
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // The view is hidden only after the slide-out ends, so it stays
                                // visible while animating, and not if it was shown again meanwhile.
                                if (!suspensionShown) titleView.visibility = View.GONE
                            }
                        })
                    }
                    .start()
                // Cleared at once rather than when the slide-out ends, so scrolling back past the
                // threshold mid-animation starts a new slide-in.
                suspensionShown = false
            }
        }
    }

    // 动态设置吸附标题文本
    fun setSuspensionTitle(title: String) {
        // Keeps the stored title and the TextView in step.
        suspensionTitle = title
        suspensionTitleView.text = title
    }
}
