package com.yq0101.yqmvvm.widget.alpha

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView that dims itself while it is pressed and restores full opacity on release.
 */
open class UIImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Created once and reused in every onDraw, so drawing allocates nothing.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    /** Colour of the frame drawn around the image; fully transparent (the default) draws none. */
    var borderColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            // Redraws so the new colour shows at once.
            invalidate()
        }

    /** Width of the frame in pixels (2 dp by default). */
    var borderWidth: Float = 2f * resources.displayMetrics.density
        set(value) {
            field = value
            // Redraws so the new width shows at once.
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // The frame is drawn after the image, so it lies on top of it.
        super.onDraw(canvas)
        // Any colour with zero alpha, or a width of 0 or less, draws no frame.
        if (Color.alpha(borderColor) == 0 || borderWidth <= 0f) return
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth
        // The stroke is centred on the rectangle, so it is inset by half its width to stay inside.
        val half = borderWidth / 2f
        // Example: a 100 px wide view with a 4 px border draws the rect from 2 to 98, so the
        // stroke covers 0 to 100.
        canvas.drawRect(half, half, width - half, height - half, borderPaint)
    }

    override fun setPressed(pressed: Boolean) {
        // Calling super first keeps the pressed state set before alpha changes.
        super.setPressed(pressed)
        // Only a clickable view is dimmed, so plain decoration never flickers with its parent.
        alpha = if (pressed && (isClickable || isLongClickable)) PRESSED_ALPHA else NORMAL_ALPHA
    }

    companion object {

        /**
         * 0 means no default style attribute is taken from the theme.
         */
        const val DEFAULT_VALUE = 0

        /** Opacity while a finger is down on the view. */
        const val PRESSED_ALPHA = 0.5f

        const val NORMAL_ALPHA = 1f
    }
}
