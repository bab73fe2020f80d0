package toast

/**
 * Entry point for showing a toast by text (same as [ToastCenter.show]).
 */
object Toaster {
    @JvmStatic
    fun show(text: CharSequence?) {
        // Null or empty text shows nothing.
        ToastCenter.show(text)
    }
}
