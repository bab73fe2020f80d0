package auth

import android.app.Activity
import android.content.Context
import android.util.Log
import com.mobile.auth.gatewayauth.PreLoginResultListener

/**
 * Front end of the carrier one-key login for the login screen: warms up the authorization page
 * and runs a login whose access token is handed to the caller.
 */
object AliAuthManager {
    private const val TAG = "AliAuthManager"
    /**
     * startLogin takes this in seconds; the pre-load receives it as milliseconds (8 × 1000 =
     * 8000).
     */
    private const val TIMEOUT_SECONDS = 8

    /** True once the authorization page has been pre-loaded successfully. */
    @JvmStatic
    var isAccelerated: Boolean = false
        private set

    /** Pre-loads the authorization page; [onResult] gets whether that worked. */
    @JvmStatic
    fun accelerateLoginPage(context: Context, onResult: (Boolean) -> Unit) {
        val helper = AuthSession.helper
        // Without a helper, onResult(false) is called at once and isAccelerated keeps its previous
        // value.
        if (helper == null) {
            Log.w(TAG, "not initialised, cannot accelerate (${context.javaClass.simpleName})")
            onResult(false)
            return
        }
        helper.accelerateLoginPage(TIMEOUT_SECONDS * 1000, object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String?) {
                // Nothing here sets this back to false, even when a later pre-load fails.
                isAccelerated = true
                onResult(true)
            }

            override fun onTokenFailed(vendor: String?, ret: String?) {
                Log.w(TAG, "accelerateLoginPage failed: $vendor $ret")
                onResult(false)
            }
        })
    }

    /**
     * Shows the one-key login page and hands the access token to [onToken]; failures close the
     * page and are logged.
     */
    @JvmStatic
    fun oneKeyLogin(activity: Activity, onToken: (String) -> Unit) {
        // On failure onToken is never called, so the caller gets no signal beyond the closed page.
        AuthSession.startLogin(
            activity,
            true,
            null,
            { token ->
                AuthSession.helper?.quitLoginPage()
                AuthSession.helper?.hideLoginLoading()
                // The login page is closed before onToken runs.
                onToken(token.toString())
            },
            { code, msg ->
                Log.w(TAG, "one-key login failed: $code $msg")
                AuthSession.helper?.quitLoginPage()
                AuthSession.helper?.hideLoginLoading()
            },
            TIMEOUT_SECONDS,
        )
    }
}
