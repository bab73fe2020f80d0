package app.toast

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import appcontext.AppContext

/** Toast helpers (short and long toasts, always shown on the main thread) and error logging. */
object ToastUtils {
    private const val TAG = "ToastUtils"
    /**
     * The handler is created on first use.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private fun toast(msg: CharSequence?, duration: Int) {
        // Null or empty text shows nothing, on any thread.
        if (msg.isNullOrEmpty()) return
        val text = msg.toString()
        // Toasts need a looper thread; from any other thread the show is posted to the main
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContext.get(), text, duration).show()
        } else {
            mainHandler.post { Toast.makeText(AppContext.get(), text, duration).show() }
        }
    }

    /** Shows a short toast; null or empty text is ignored. */
    @JvmStatic
    fun show(msg: CharSequence?) = toast(msg, Toast.LENGTH_SHORT)

    /**
     * Same as show.
     */
    @JvmStatic
    fun showToast(msg: CharSequence?) = toast(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShort(msg: CharSequence?) = toast(msg, Toast.LENGTH_SHORT)

    /** Shows a long toast. */
    @JvmStatic
    fun showLong(msg: CharSequence?) = toast(msg, Toast.LENGTH_LONG)

    /** Logs an error message (no toast). */
    @JvmStatic
    fun logError(msg: String?) {
        Log.e(TAG, msg ?: "null")
    }
}
