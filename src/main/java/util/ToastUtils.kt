package util

import android.util.Log
import com.yq0101.android.app.event.EventMessage
import com.yq0101.android.ui.uitl.EventAction
import com.yq0101.android.ui.uitl.EventBus
import toast.ToastCenter

/**
 * Toast and debug-log helpers. Toasts go through [ToastCenter] (the app's toast setup: style,
 * strategy and main-thread posting); debug toasts appear only in debug mode, logs always go to
 * logcat.
 */
object ToastUtils {
    private const val TAG = "ToastUtils"

    /** Shows [msg] as a toast; null or empty text shows nothing. */
    @JvmStatic
    fun show(msg: CharSequence?) {
        // All toast variants below end here, so styling and threading are decided in ToastCenter.
        ToastCenter.show(msg)
    }

    /**
     * Same as show.
     */
    @JvmStatic
    fun showToast(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun showSuccess(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun showWarning(msg: CharSequence?) {
        // A null message is logged as the text "null" but shows no toast.
        Log.w(TAG, msg.toString())
        show(msg)
    }

    /** Shows an error message as a toast and logs it. */
    @JvmStatic
    fun showError(msg: CharSequence?) {
        // Logged at error level before the toast is shown; null is handled as in showWarning.
        Log.e(TAG, msg.toString())
        show(msg)
    }

    /** Logs [msg], and shows it as a toast too when the app runs in debug mode. */
    @JvmStatic
    fun debug(msg: CharSequence?) {
        Log.d(TAG, msg.toString())
        // Always logged; the toast depends on ToastCenter.debugMode at the time of the call.
        if (ToastCenter.debugMode) show(msg)
    }

    @JvmStatic
    fun log(msg: Any?) {
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun logDebug(msg: Any?) {
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun logError(msg: Any?) {
        Log.e(TAG, msg.toString())
    }

    /** Attaches [suppressed] to [target] (the failure a wrapped exception stands for). */
    @JvmStatic
    fun addSuppressed(target: Throwable, suppressed: Throwable) {
        // Throwable.addSuppressed throws IllegalArgumentException when a throwable is given
        // itself, so that case is skipped.
        if (target !== suppressed) target.addSuppressed(suppressed)
    }

    /**
     * A comment was added under chapter [chapterId]: tells pages showing comment totals to
     * refresh them.
     */
    @JvmStatic
    fun onCommentAdded(chapterId: String?) {
        Log.d(TAG, "comment added, chapterId=$chapterId")
        // The chapter id is only logged; the posted event carries no id.
        EventBus.post(EventMessage(EventAction.REF_COMMENT_TOTAL))
    }
}
