package tip

import toast.ToastCenter

/**
 * Short feedback tips.
 */
object TipHelper {
    /** Shows a success tip. */
    @JvmStatic
    fun showSuccess(text: CharSequence?) {
        // Uses the current toast style; null or empty text shows nothing.
        ToastCenter.show(text)
    }
}
