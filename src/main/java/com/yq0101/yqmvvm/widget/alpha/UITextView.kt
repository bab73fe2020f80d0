package com.yq0101.yqmvvm.widget.alpha

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that dims itself while it is pressed and restores full opacity on release. It can also
 * draw a border ([setBorderColor], [setBorderWidth]) and round its corners ([setRadius]).
 */
open class UITextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var borderColor = 0
    private var borderWidth = 0
    private var radius = 0
    /**
     * Stroke style, so the border outlines the view and never fills over the text.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val borderRect = RectF()

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // Only a clickable view is dimmed, so plain decoration never flickers with its parent.
        alpha = if (pressed && (isClickable || isLongClickable)) PRESSED_ALPHA else NORMAL_ALPHA
    }

    /** Colour of the border; a 0 (transparent) colour draws none. */
    fun setBorderColor(color: Int) {
        borderColor = color
        invalidate()
    }

    /** Width of the border in px; 0 draws none. */
    fun setBorderWidth(width: Int) {
        borderWidth = width
        invalidate()
    }

    /** Corner radius in px; the view (background included) is clipped to it, 0 gives square corners. */
    fun setRadius(radius: Int) {
        this.radius = radius
        if (radius > 0) {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // Reads the radius field and view size each time the outline is built, so
                    // later setRadius calls and resizes apply after invalidateOutline.
                    outline.setRoundRect(0, 0, view.width, view.height, this@UITextView.radius.toFloat())
                }
            }
            clipToOutline = true
        } else {
            // Puts back the default provider, which takes the outline from the background
            // drawable.
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = false
        }
        // Makes the view ask the provider again; without it the old radius stays clipped.
        invalidateOutline()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A zero or negative width, or a zero colour, draws no border.
        if (borderWidth <= 0 || borderColor == 0) return
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth.toFloat()
        // The stroke is centred on the rect, so it is inset by half its width to stay inside.
        val half = borderWidth / 2f
        // The canvas is translated by the scroll offset, so it is added to keep the border fixed
        // to the view. Example: width 100, border 4 gives half 2 and a rect from 2 to 98; the
        // stroke covers 0 to 100.
        borderRect.set(scrollX + half, scrollY + half, scrollX + width - half, scrollY + height - half)
        // A radius of 0 draws square corners that match an unclipped view.
        canvas.drawRoundRect(borderRect, radius.toFloat(), radius.toFloat(), borderPaint)
    }

    companion object {

        const val DEFAULT_VALUE = 0

        /** Opacity while a finger is down on the view. */
        const val PRESSED_ALPHA = 0.5f

        const val NORMAL_ALPHA = 1f
    }
}
