package app.ui.tips

import app.util.ToastUtils

/**
 * Short success/info tips shown to the user as a toast.
 */
object Tips {
    /**
     * Null or empty text shows nothing. It can be called from any thread.
     */
    @JvmStatic
    fun show(msg: CharSequence?) = ToastUtils.show(msg)
}
