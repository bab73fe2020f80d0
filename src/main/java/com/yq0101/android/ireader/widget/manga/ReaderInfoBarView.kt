package com.yq0101.android.ireader.widget.manga

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * One-line info bar at the bottom of the manga reader (chapter name, page number, chapter and
 * reading progress); the reader builds the text and passes it to [update].
 */
class ReaderInfoBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        setTextColor(Color.WHITE)
        setShadowLayer(2f, 0f, 0f, Color.BLACK)
        maxLines = 1
        // 8 dp in pixels, e.g. 24 px at density 3. Vertical padding is half of it.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        gravity = Gravity.CENTER
    }

    /** Aligns the text horizontally: [alignment] is Gravity.START, CENTER or END (or LEFT/RIGHT). */
    fun setTextInfoAlignment(alignment: Int) {
        // Only the horizontal bits are kept, and none falls back to centre. Vertical centring is
        // always added.
        gravity = (alignment and Gravity.HORIZONTAL_GRAVITY_MASK).let {
            if (it == 0) Gravity.CENTER_HORIZONTAL else it
        } or Gravity.CENTER_VERTICAL
    }

    /** Shows [text] in the bar. */
    fun update(text: String) {
        this.text = text
    }
}
