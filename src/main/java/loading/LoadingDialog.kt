package loading

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import java.lang.ref.WeakReference

/**
 * The app-wide blocking loading indicator: [show] puts a modal spinner over an activity,
 * [dismiss] removes it (safe to call when nothing is shown).
 */
object LoadingDialog {
    /**
     * Held weakly, so a dialog left showing does not keep its activity alive.
     */
    private var current: WeakReference<Dialog>? = null

    @JvmStatic
    @JvmOverloads
    fun show(activity: Activity, cancelable: Boolean = false) {
        // Only one dialog exists at a time, because any earlier one is closed first.
        dismiss()
        // A dialog shown over a finishing or destroyed activity would fail to attach its window.
        if (activity.isFinishing || activity.isDestroyed) return
        val dialog = Dialog(activity)
        dialog.setContentView(ProgressBar(activity))
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        current = WeakReference(dialog)
    }

    @JvmStatic
    fun dismiss() {
        val dialog = current?.get()
        // Cleared before dismissing, so a failed dismiss leaves no stale reference behind.
        current = null
        if (dialog != null && dialog.isShowing) {
            try {
                dialog.dismiss()
            } catch (ignored: IllegalArgumentException) {
                // The window was already detached with its activity.
            }
        }
    }
}
