package toast

import android.app.Application
import android.util.Log
import toastapi.ToastStyle

/**
 * Global toast setup: the application, the strategy that shows toasts and the style that builds
 * their views. [App] fills it in at start-up; [show] hands a toast to the strategy.
 */
object ToastCenter {
    @JvmStatic var debugMode: Boolean = false
    @JvmStatic var application: Application? = null
    @JvmStatic var strategy: ToastStrategy? = null
    @JvmStatic var style: ToastStyle? = null

    /** Shows [text] with the current style; empty text shows nothing. */
    @JvmStatic
    fun show(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        val params = ToastParams()
        params.text = text
        show(params)
    }

    /** Shows a prepared request, filling in the current style and a length-based duration. */
    @JvmStatic
    fun show(params: ToastParams) {
        val text = params.text
        if (text.isNullOrEmpty()) return
        if (params.style == null) params.style = style
        // Up to 20 characters is short (0) and longer is long (1); for example, 25 characters
        // gives long.
        if (params.duration == -1) params.duration = if (text.length <= 20) 0 else 1
        if (debugMode) Log.i("Toaster", text.toString())
        val s = strategy
        // A strategy without an application cannot build toasts, so it counts as not set up.
        if (s != null && s.application != null) {
            s.showToast(params)
        } else {
            // Not set up (yet): fall back to a plain system toast on the main thread.
            val app = application ?: return
            // Toast.makeText needs a looper thread, so the fallback is posted to the main thread.
            ToastStrategy.mainHandler.post {
                android.widget.Toast.makeText(app, text, if (params.duration == 1) 1 else 0).show()
            }
        }
    }

    /** Cancels the toast on screen, if any. */
    @JvmStatic
    fun cancel() {
        strategy?.cancelToast()
    }
}
