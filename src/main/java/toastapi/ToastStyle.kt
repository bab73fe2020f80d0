package toastapi

import android.content.Context
import android.view.View

/**
 * How a toast looks and where it sits: builds the toast's view and gives its gravity, offsets and
 * margins. Read by the toast strategy each time a toast is shown.
 */
interface ToastStyle {
    /** Builds the toast's view; the text is later set on its android.R.id.message TextView. */
    fun createView(context: Context): View

    /**
     * Gravity and offsets go to setGravity; the margins go to setMargin, as fractions of the
     * screen size.
     */
    fun getGravity(): Int

    fun getXOffset(): Int

    fun getYOffset(): Int

    fun getHorizontalMargin(): Float

    fun getVerticalMargin(): Float
}
