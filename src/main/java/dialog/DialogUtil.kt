package dialog

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.yq0101.yqmvvm.ext.view.dismissLoadingExt
import com.yq0101.yqmvvm.ext.view.showLoadingExt

/**
 * The loading dialog of an activity: [show] opens it with a message, [dismiss] closes it, and
 * [prepare] closes every popup of the activity before a new dialog opens.
 */
object DialogUtil {

    /** Shows the loading dialog on [activity] with [message] (replacing one already showing). */
    @JvmStatic
    fun show(activity: Activity, message: String, cancelable: Boolean) {
        // Nothing is shown on a finishing activity.
        if (activity.isFinishing) return
        // A non-AppCompat activity gets no loading dialog, and the call simply returns.
        val host = activity as? AppCompatActivity ?: return
        host.showLoadingExt(message)
    }

    /** Closes the loading dialog of [activity], if one is showing. */
    @JvmStatic
    fun dismiss(activity: Activity) {
        dismissLoadingExt(activity as? AppCompatActivity)
    }

    /** Closes the loading dialog and any other registered popup of [activity]. */
    @JvmStatic
    fun prepare(activity: Activity) {
        dismiss(activity)
        // The loading dialog closes first, then every other popup registered for the activity.
        app.dialog.DialogUtil.prepareFor(activity)
    }
}
