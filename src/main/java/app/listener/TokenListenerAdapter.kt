package app.listener

import android.util.Log
import app.ext.ActivityStack
import auth.TokenParser
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener

/**
 * Token listener of the one-key login started from the phone login screen (kind 26): once the
 * environment check passes ("600024") the SDK's authorization page is opened; the access token of
 * a successful login ("600000") goes to [onToken], any failure to [onFailure] as (code, message).
 */
class TokenListenerAdapter(
    private val helper: PhoneNumberAuthHelper,
    private val onToken: (Any?) -> Any?,
    private val kind: Int,
    private val onFailure: (Any?, Any?) -> Any?,
) : TokenResultListener {

    override fun onTokenSuccess(rawData: String?) {
        // Unparsable results and unknown codes are ignored.
        val result = TokenParser.parse(rawData) ?: return
        when (result.code) {
            // The check passed, so the token is requested through the authorization page with an
            // 8000 ms timeout.
            CODE_ENV_OK -> helper.getLoginToken(ActivityStack.getTopActivity(), TIMEOUT_MS)
            // The page is shown; the token arrives in a later success call.
            CODE_PAGE_SHOWN -> Unit
            CODE_TOKEN -> {
                val token = result.token
                // A success code without a token is reported as failure "-2".
                if (token.isNullOrBlank()) {
                    onFailure("-2", "AccessCode parse failed")
                } else {
                    onToken(token)
                }
            }
        }
    }

    override fun onTokenFailed(rawData: String?) {
        val result = TokenParser.parse(rawData)
        Log.w(TAG, "one-key login failed: $rawData")
        // A result that cannot be parsed is reported as "-1" with the raw text.
        onFailure(result?.code ?: "-1", result?.msg ?: rawData.orEmpty())
    }

    private companion object {
        const val TAG = "AliAuthManager"
        const val CODE_ENV_OK = "600024"
        const val CODE_PAGE_SHOWN = "600001"
        const val CODE_TOKEN = "600000"
        const val TIMEOUT_MS = 8000
    }
}
