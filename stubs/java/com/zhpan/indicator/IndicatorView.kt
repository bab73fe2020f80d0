// Stands in for BannerViewPager's IndicatorView (com.zhpan.indicator): a row of page dots.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Draws [IndicatorOptions.d] rounded dots, the current one in the checked colour and width.
 * Change the options in [a] then call [a]() to redraw; feed it pages with [onPageSelected].
 */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** The options. */
    @JvmField
    val a: IndicatorOptions = IndicatorOptions()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var current = 0

    init {
        val d = resources.displayMetrics.density
        a.g = 4 * d
        a.h = 6 * d
        a.i = 6 * d
        a.j = 6 * d
    }

    /** Applies changed options: re-measures and redraws. */
    fun a() {
        if (current >= a.d) current = 0
        requestLayout()
        invalidate()
    }

    /** Marks [position] (wrapped into the page count) as the current page. */
    fun onPageSelected(position: Int) {
        current = if (a.d > 0) position % a.d else 0
        invalidate()
    }

    /**
     * Ignored here, so dots only change on onPageSelected. The library's indicator follows the
     * scroll in its sliding modes.
     */
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = a.d
        val w = if (count <= 0) 0f else a.j + (count - 1) * a.i + (count - 1) * a.g
        setMeasuredDimension(
            resolveSize((w + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((a.h + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var x = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        for (k in 0 until a.d) {
            val checked = k == current
            val width = if (checked) a.j else a.i
            paint.color = if (checked) a.f else a.e
            rect.set(x, top, x + width, top + a.h)
            val r = a.h / 2
            canvas.drawRoundRect(rect, r, r, paint)
            x += width + a.g
        }
    }
}
