package widget

import androidx.appcompat.app.AppCompatActivity
import com.yq0101.yqmvvm.ext.view.dismissAllLoading
import com.yq0101.yqmvvm.ext.view.showLoadingExt
import kotlinx.coroutines.CoroutineScope

/**
 * Shows and closes the app's loading popup (see DialogExt): one popup per activity, and closing
 * it cancels the given coroutine scope.
 */
object LoadingHelper {
    /** Shows the loading popup with [message] on [activity], replacing an earlier one. */
    @JvmStatic
    fun show(activity: AppCompatActivity, message: String, scope: CoroutineScope?) {
        // The popup closes through dismiss, which also cancels [scope] when one is given.
        activity.showLoadingExt(message, scope)
    }

    /** Closes every loading popup that is showing. */
    @JvmStatic
    fun dismiss() {
        // Takes no activity: popups on every activity close together.
        dismissAllLoading()
    }
}
