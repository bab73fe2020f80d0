package app.util

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import appcontext.AppContext
import android.content.pm.ApplicationInfo

/**
 * Toast and debug-log helpers. Toasts are always shown on the main thread; debug helpers
 * only log (and show a toast only in debug builds).
 */
object ToastUtils {
    private const val TAG = "ToastUtils"
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Shows a short toast; null or empty text is ignored. */
    @JvmStatic
    fun show(msg: CharSequence?) {
        // Empty text is dropped before any thread switch.
        if (msg.isNullOrEmpty()) return
        val text = msg.toString()
        // Toasts are created on the main thread. From any other thread the toast is posted to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show() }
        }
    }

    @JvmStatic
    fun showToast(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun showShort(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun showMessage(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun showTip(msg: CharSequence?) = show(msg)

    /** Shows the error message of a failed request, or nothing when there is none. */
    @JvmStatic
    fun reportError(msg: String?) {
        // The error is logged even when msg is null or empty, although no toast follows.
        Log.e(TAG, "error: $msg")
        show(msg)
    }

    /** Logs the message, and in debug builds shows it as a toast as well. */
    @JvmStatic
    fun debug(msg: Any?) {
        Log.d(TAG, msg.toString())
        // toString() turns null into "null", so debug builds show a "null" toast for a null
        // message.
        if (isDebuggable()) show(msg.toString())
    }

    /**
     * This reads the installed app's debuggable flag at run time, not a build-time constant.
     */
    private fun isDebuggable(): Boolean =
        AppContext.get().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    @JvmStatic
    fun log(msg: Any?) {
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun logMessage(msg: Any?) = log(msg)

    /** Records that a comment was posted on the given chapter. */
    @JvmStatic
    fun onCommentSubmitted(chapterId: String) {
        Log.d(TAG, "comment submitted, chapterId=$chapterId")
    }

    /** Message for an index outside 0..size. */
    @JvmStatic
    fun formatIndexMessage(index: Int, size: Int, name: String): String =
        "$name ($index) must not be negative or greater than size ($size)"
}
