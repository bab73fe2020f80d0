package toast

import toastapi.ToastStyle

/**
 * One toast request: its text, how long it stays (0 short, 1 long, -1 chosen from the text length)
 * and the style that builds its view.
 */
class ToastParams {
    @JvmField var text: CharSequence? = null
    /**
     * -1 means ToastCenter picks short or long from the text length before showing.
     */
    @JvmField var duration: Int = -1
    /**
     * Null takes ToastCenter's current style when the toast is shown.
     */
    @JvmField var style: ToastStyle? = null

    /** How the toast is shown; null takes the default strategy. */
    @JvmField var strategy: toaster.ToastStrategy? = null

    /** Sees the request before it is shown; null takes the default interceptor. */
    @JvmField var interceptor: toaster.ToastInterceptor? = null

    /** Hears about the toast; null takes the default callback. */
    @JvmField var callback: toaster.ToastCallback? = null
}
