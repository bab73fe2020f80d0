package xc

import android.view.View
import com.yq0101.android.R
import util.ToastUtils

/**
 * Runnable posted on a view to run a little later. Kind 1 runs after a download finished and the
 * progress bar reached 100%: it tells the user where the file was saved ([value] is the saved
 * path).
 */
class DelayedAction(private val view: View, private val value: String?, private val kind: Int) : Runnable {
    override fun run() {
        // Kinds other than 1 do nothing.
        when (kind) {
            1 -> {
                // The view may already be gone (page closed during the delay).
                if (!view.isAttachedToWindow) return
                // Read through the view's context, so the text follows its configuration.
                val saved = view.context.getString(R.string.download_saved)
                // With no path, only the bare message is shown, with no trailing colon.
                ToastUtils.show(if (value.isNullOrEmpty()) saved else "$saved: $value")
            }
        }
    }
}
