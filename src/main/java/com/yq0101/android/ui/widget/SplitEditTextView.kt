package com.yq0101.android.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import app.task.ScheduledRunnable

/**
 * Verification-code input drawn as [contentLength] separate boxes, one digit per box, with a
 * blinking cursor in the box being typed. [OnInputListener.onInputFinished] fires once all boxes
 * are filled.
 */
class SplitEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Called while typing and when the code is complete. */
    interface OnInputListener {
        /**
         * Called on every change that leaves exactly contentLength characters, so it can fire
         * again if the full text is replaced.
         */
        fun onInputFinished(content: String)
        /**
         * Called on every change, including clearing, and before onInputFinished.
         */
        fun onInputChanged(text: String) {}
    }

    /**
     * The LengthFilter in init is built from the value held at construction.
     */
    var contentLength = 6
        private set

    /** Paint of the cursor; its alpha is toggled to blink. */
    @JvmField
    val cursorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        strokeWidth = dp(2f)
    }

    /** Blink interval of the cursor in milliseconds. */
    @JvmField
    var cursorFlashTime: Long = 500L

    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#DDDDDD")
        strokeWidth = dp(1f)
    }
    /**
     * Copy of boxPaint (stroke style and width) in black; marks the box that takes the next digit.
     */
    private val activeBoxPaint = Paint(boxPaint).apply { color = Color.BLACK }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22f, resources.displayMetrics)
    }
    private val boxRect = RectF()
    private val boxSpacing = dp(10f)
    private val cornerRadius = dp(6f)
    private val blinkTask = ScheduledRunnable(this, 26)
    private var inputListener: OnInputListener? = null

    init {
        // The field's own background, caret and glyphs are hidden because onDraw draws the boxes,
        // digits and cursor itself.
        setBackgroundColor(Color.TRANSPARENT)
        isCursorVisible = false
        setTextColor(Color.TRANSPARENT)
        inputType = InputType.TYPE_CLASS_NUMBER
        // Caps the text at contentLength, so no digit falls outside the boxes.
        filters = arrayOf(InputFilter.LengthFilter(contentLength))
        isLongClickable = false
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                invalidate()
                inputListener?.onInputChanged(text)
                // Checked after onInputChanged, so a listener sees the last digit there first.
                if (text.length == contentLength) inputListener?.onInputFinished(text)
            }
        })
    }

    fun setOnInputListener(listener: OnInputListener?) {
        inputListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Under an UNSPECIFIED width spec, the screen width is used.
        val width = MeasureSpec.getSize(widthMeasureSpec).takeIf {
            MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
        } ?: resources.displayMetrics.widthPixels
        // Square boxes: width 1080px, spacing 30px (10dp at 3x), 6 boxes gives (1080 - 150) / 6 =
        // 155px. The view is one box tall.
        val boxSize = (width - boxSpacing * (contentLength - 1)) / contentLength
        // At least 1px, because spacing alone can exceed a narrow width.
        setMeasuredDimension(width, boxSize.toInt().coerceAtLeast(1))
    }

    override fun onDraw(canvas: Canvas) {
        val text = text?.toString().orEmpty()
        // Same formula as onMeasure, using the real width, so the boxes fill the view.
        val boxSize = (width - boxSpacing * (contentLength - 1)) / contentLength
        // Inset by half the stroke so the outline is not clipped at the view's edges.
        val half = boxPaint.strokeWidth / 2
        for (i in 0 until contentLength) {
            val left = i * (boxSize + boxSpacing)
            boxRect.set(left + half, half, left + boxSize - half, height - half)
            // The active box is the one at index text.length. When all boxes are filled, none is
            // active.
            canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, if (i == text.length) activeBoxPaint else boxPaint)
            if (i < text.length) {
                // Centres the glyph vertically. Ascent is negative, so subtracting half of
                // (descent + ascent) moves the baseline down from the centre.
                val baseline = boxRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
                canvas.drawText(text[i].toString(), boxRect.centerX(), baseline, textPaint)
            } else if (i == text.length && hasFocus()) {
                val cursorHeight = boxRect.height() / 3
                canvas.drawLine(boxRect.centerX(), boxRect.centerY() - cursorHeight / 2,
                    boxRect.centerX(), boxRect.centerY() + cursorHeight / 2, cursorPaint)
            }
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The caret always stays after the last digit.
        val length = text?.length ?: 0
        // Any other caret or selection is forced back to the end. The resulting setSelection call
        // comes back here with length and length, and then reaches super.
        if (selStart != length || selEnd != length) setSelection(length) else super.onSelectionChanged(selStart, selEnd)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first blink tick comes one interval after attaching.
        postDelayed(blinkTask, cursorFlashTime)
    }

    override fun onDetachedFromWindow() {
        // Removed before detaching so no tick runs on a detached view.
        removeCallbacks(blinkTask)
        super.onDetachedFromWindow()
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
