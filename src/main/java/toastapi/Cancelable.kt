package toastapi

import android.view.View

/**
 * One toast on screen (system, notification or window backed). The strategy keeps a weak
 * reference to the last one so it can cancel it before showing the next.
 */
interface Cancelable {
    fun setView(view: View?)

    fun setText(text: String?)

    fun setDuration(duration: Int)

    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int)

    fun setMargin(horizontalMargin: Float, verticalMargin: Float)

    /**
     * The strategy calls these on the main thread, after setView and setText.
     */
    fun show()

    fun cancel()
}
