package toast

import toastapi.ToastStyle

/**
 * One toast request: its text, how long it stays (0 short, 1 long, -1 chosen from the text length)
 * and the style that builds its view.
 */
class ToastParams {
    @JvmField var text: CharSequence? = null
    @JvmField var duration: Int = -1
    @JvmField var style: ToastStyle? = null
}
