// Stands in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * A rounded line under the selected tab that slides with the pager. [mode]: MODE_MATCH_EDGE
 * spans the title, MODE_WRAP_CONTENT its text, MODE_EXACTLY is [lineWidth] wide.
 */
class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    var mode: Int = MODE_MATCH_EDGE
    var lineHeight: Float = 3 * context.resources.displayMetrics.density
    var lineWidth: Float = 10 * context.resources.displayMetrics.density
    var roundRadius: Float = 0f
    var xOffset: Float = 0f
    var yOffset: Float = 0f
    var startInterpolator: Interpolator = LinearInterpolator()
    var endInterpolator: Interpolator = LinearInterpolator()

    private var colors: List<Int> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var positions: List<PositionData> = emptyList()
    private val evaluator = ArgbEvaluator()

    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
    }

    fun getColors(): List<Int> = colors

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }

    private fun bounds(data: PositionData): Pair<Float, Float> = when (mode) {
        MODE_WRAP_CONTENT -> (data.contentLeft + xOffset) to (data.contentRight - xOffset)
        MODE_EXACTLY -> {
            val center = data.left + data.width() / 2f
            (center - lineWidth / 2) to (center + lineWidth / 2)
        }
        else -> (data.left + xOffset) to (data.right - xOffset)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        // This stub clamps positions outside the list to the end tabs. The library imitates a tab
        // one width past the end, so the line still slides there.
        val current = positions[position.coerceIn(0, positions.size - 1)]
        val next = positions[(position + 1).coerceIn(0, positions.size - 1)]
        val (cl, cr) = bounds(current)
        val (nl, nr) = bounds(next)
        rect.left = cl + (nl - cl) * startInterpolator.getInterpolation(positionOffset)
        rect.right = cr + (nr - cr) * endInterpolator.getInterpolation(positionOffset)
        rect.top = height - lineHeight - yOffset
        rect.bottom = height - yOffset
        if (colors.isNotEmpty()) {
            val c1 = colors[position.mod(colors.size)]
            val c2 = colors[(position + 1).mod(colors.size)]
            paint.color = evaluator.evaluate(positionOffset, c1, c2) as Int
        }
        invalidate()
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }
}
