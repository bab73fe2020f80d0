package login

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener

/**
 * Process-wide state of the one-key (phone number) login: the SDK helper once created, the token
 * listener handed to it, and the screen listener/callback of the login flow in progress (cleared
 * once login completes).
 */
object AuthSession {
    /** The SDK helper; null until the SDK has been set up. */
    @JvmField
    var helper: PhoneNumberAuthHelper? = null

    /** Receives the SDK's token results. */
    @JvmField
    var authListener: TokenResultListener? = null

    /** Listener of the login screen currently waiting for a result. */
    @JvmField
    var listener: Any? = null

    /** Callback to run with the login result. */
    @JvmField
    var callback: Any? = null
}
