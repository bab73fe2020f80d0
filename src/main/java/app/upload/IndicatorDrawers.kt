package app.upload

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.zhpan.indicator.IndicatorOptions

/**
 * Draws a page indicator from [options]: [IndicatorOptions.d] slots in a row, slot [current] in
 * the checked colour and width, the others in the normal ones.
 */
abstract class BaseDrawer(@JvmField val options: IndicatorOptions) {
    /** The page shown now. */
    @JvmField
    var current: Int = 0

    @JvmField
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * One rect is reused for every slot, so drawing allocates nothing. drawSlot must not keep a
     * reference to it.
     */
    private val rect = RectF()

    fun onDraw(canvas: Canvas) {
        // Slots run left to right from x = 0, separated by the gap. For example, with normal width
        // 8, checked width 16, gap 4 and current 0, slots start at 0, 20 and 32.
        var x = 0f
        for (slot in 0 until options.d) {
            // A current outside the slot range leaves every slot unchecked.
            val checked = slot == current
            val width = if (checked) options.j else options.i
            paint.color = if (checked) options.f else options.e
            rect.set(x, 0f, x + width, options.h)
            drawSlot(canvas, rect)
            x += width + options.g
        }
    }

    /** Draws one slot filling [bounds]. */
    protected abstract fun drawSlot(canvas: Canvas, bounds: RectF)
}

/** Round dots (style circle and any style without its own drawer). */
class DefaultDrawer(options: IndicatorOptions) : BaseDrawer(options) {
    override fun drawSlot(canvas: Canvas, bounds: RectF) {
        // The radius is half the height, so a slot wider than it is tall still draws a circle, not
        // an oval.
        val radius = bounds.height() / 2
        canvas.drawCircle(bounds.left + bounds.width() / 2, bounds.centerY(), radius, paint)
    }
}

/** Rectangular slots: [variant] 0 draws plain dashes, 1 rounded rectangles. */
class VariantDrawer(options: IndicatorOptions, @JvmField val variant: Int) : BaseDrawer(options) {
    override fun drawSlot(canvas: Canvas, bounds: RectF) {
        if (variant == 0) {
            canvas.drawRect(bounds, paint)
        } else {
            val radius = bounds.height() / 2
            canvas.drawRoundRect(bounds, radius, radius, paint)
        }
    }
}
