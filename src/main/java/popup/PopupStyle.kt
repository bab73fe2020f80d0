package popup

import android.content.Context
import android.view.View

/**
 * How a floating message window looks and where it sits: its view, gravity, vertical offset,
 * margins and background alpha (0-255).
 */
interface PopupStyle {
    fun createView(context: Context): View

    fun gravity(): Int

    fun offsetY(): Int

    fun horizontalMargin(): Float

    fun verticalMargin(): Float

    /**
     * 0 is fully transparent and 255 is opaque.
     */
    fun backgroundAlpha(): Int
}
