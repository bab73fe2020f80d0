package cover

import android.app.Activity
import android.util.Log
import com.mobile.auth.gatewayauth.PreLoginResultListener

/**
 * Result listener of the one-key login page warm-up (kind 14): success or failure is handed to
 * [callback] as true/false on [activity]'s UI thread. With [finishOnFailure] a failed warm-up also
 * finishes the activity.
 */
class CoverCallback(
    private val kind: Int,
    private val activity: Activity,
    private val finishOnFailure: Boolean,
    private val callback: (Boolean) -> Any?,
) : PreLoginResultListener {

    override fun onTokenSuccess(vendor: String?) {
        deliver(true)
    }

    override fun onTokenFailed(vendor: String?, ret: String?) {
        Log.w("CoverCallback", "login page warm-up failed ($kind): $vendor $ret")
        deliver(false)
    }

    private fun deliver(success: Boolean) {
        // Both outcomes are delivered on the UI thread, whichever thread the listener is called
        // on.
        activity.runOnUiThread {
            callback(success)
            // The callback always runs before finishing, and an activity that is already finishing
            // is not finished again.
            if (!success && finishOnFailure && !activity.isFinishing) activity.finish()
        }
    }
}
