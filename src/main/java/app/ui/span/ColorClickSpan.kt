package app.ui.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Clickable text span in a fixed [color] without underline; a click runs [onClick].
 */
class ColorClickSpan(private val color: Int, private val onClick: (View) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = onClick.invoke(widget)

    /**
     * Replaces ClickableSpan's default link colour and underline with the fixed colour and no
     * underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
